// Stand-in for the Facebook Android SDK's ShareDialog. No Facebook app is on this device: the dialog can be shown;
// with nobody signed in (no access token handed in) the user leaves it without sharing (onCancel), else the user posts
// it and the callback gets the new post's id ("<user id>_<n>"); on the main thread.
package com.facebook.share.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;

public class ShareDialog {

    private static int posts;

    private FacebookCallback<Sharer.Result> callback;

    public ShareDialog(Activity activity) {
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        this.callback = callback;
    }

    public boolean canShow(ShareContent content) {
        return content != null;
    }

    public void show(ShareContent content) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AccessToken user = AccessToken.getCurrentAccessToken();
                if (callback != null && user == null) {
                    callback.onCancel();
                } else if (callback != null) {
                    callback.onSuccess(new Sharer.Result(user.getUserId() + "_" + (++posts)));
                }
            }
        });
    }
}
