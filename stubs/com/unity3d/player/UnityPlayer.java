// Stand-in for Unity's UnityPlayer (the engine's view and its message bridge). No engine runs here:
// UnitySendMessage logs each message and keeps it so that a caller (the example, a test) can read it.
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class UnityPlayer extends FrameLayout {

    public static Activity currentActivity;

    private static final List<String> MESSAGES = new CopyOnWriteArrayList<>();

    public UnityPlayer(Context context) {
        super(context);
    }

    public static void UnitySendMessage(String gameObject, String method, String message) {
        String line = "UnitySendMessage(\"" + gameObject + "\",\"" + method + "\"," + message + ")";
        Log.i("Unity", line);
        MESSAGES.add(line);
    }

    /** Every message sent to the game so far, oldest first. */
    public static List<String> getMessages() {
        return MESSAGES;
    }

    public boolean injectEvent(KeyEvent event) {
        return false;
    }

    public boolean injectEvent(MotionEvent event) {
        return false;
    }

    public void configurationChanged(Configuration config) {
    }

    public void windowFocusChanged(boolean hasFocus) {
    }

    public void lowMemory() {
    }

    public void start() {
    }

    public void resume() {
    }

    public void pause() {
    }

    public void stop() {
    }

    public void quit() {
    }
}
