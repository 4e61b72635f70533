/*
 * Turns WebView remote debugging on or off by calling setWebContentsDebuggingEnabled through
 * reflection, only from API 19, with any lookup or call failure printed and ignored.
 */
package com.dralanix.uniwebview.replugin.env;

import android.os.Build;
import android.webkit.WebView;

import java.lang.reflect.Method;

public class Env {

    public static final String TAG = "webview_demo";
    public static final boolean DEBUG = true;

    private static void setWebContentsDebuggingEnabled(boolean enable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Method method = WebView.class.getMethod(
                        "setWebContentsDebuggingEnabled",
                        boolean.class);
                // The receiver is null because the looked-up method is static.
                method.invoke(null, enable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
