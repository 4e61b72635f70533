// Stand-in for the Facebook Android SDK's SharePhoto.
package com.facebook.share.model;

import android.graphics.Bitmap;

public class SharePhoto {

    private SharePhoto() {
    }

    public static class Builder {
        public Builder setBitmap(Bitmap bitmap) {
            return this;
        }

        public SharePhoto build() {
            return new SharePhoto();
        }
    }
}
