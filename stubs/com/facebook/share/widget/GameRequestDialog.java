// Stand-in for the Facebook Android SDK's GameRequestDialog: with no Facebook user on this device nothing is sent.
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.share.model.GameRequestContent;

public class GameRequestDialog {

    public GameRequestDialog(Activity activity) {
    }

    public void show(GameRequestContent content) {
    }
}
