/*
 * Logs under the tag PushLog. Appending "" turns a null message into the text null.
 */
package com.bravivia.push.util;

import android.util.Log;

public class PushLog {
    private final static String TAG = "PushLog";

    public static void i(String message) {
        Log.i(TAG, message + "");
    }

    public static void d(String message) {
        Log.d(TAG, message + "");
    }
}
