// Stand-in for the Facebook Android SDK 4.x AppInviteContent.
package com.facebook.share.model;

public class AppInviteContent {

    private AppInviteContent() {
    }

    public static class Builder {
        public Builder setApplinkUrl(String applinkUrl) {
            return this;
        }

        public Builder setPreviewImageUrl(String previewImageUrl) {
            return this;
        }

        public AppInviteContent build() {
            return new AppInviteContent();
        }
    }
}
