// Stand-in for the Facebook Android SDK 4.x AppInviteDialog: app invites are no longer offered (canShow false).
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.model.AppInviteContent;

public class AppInviteDialog {

    public AppInviteDialog(Activity activity) {
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Result> callback) {
    }

    public boolean canShow(AppInviteContent content) {
        return false;
    }

    public void show(AppInviteContent content) {
    }

    public static class Result {
    }
}
