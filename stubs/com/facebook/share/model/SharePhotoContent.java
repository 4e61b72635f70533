// Stand-in for the Facebook Android SDK's SharePhotoContent.
package com.facebook.share.model;

public class SharePhotoContent extends ShareContent {

    private SharePhotoContent() {
    }

    public static class Builder {
        public Builder addPhoto(SharePhoto photo) {
            return this;
        }

        public SharePhotoContent build() {
            return new SharePhotoContent();
        }
    }
}
