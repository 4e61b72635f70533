/*
 * Holds debug settings for a WebView demo and a helper that turns WebView remote debugging on or
 * off.
 */
package org.zaltador.ftintelligentservicelibrary.replugin.env;

import android.os.Build;
import android.webkit.WebView;

import java.lang.reflect.Method;

public class Env {

    public static final boolean DEBUG = true;

    /**
     * 默认TAG
     */
    public static final String TAG = "webview_demo";

    /**
     * WebView debugging 支持
     */
    private static void setWebContentsDebuggingEnabled(boolean enabled) {
        // The static WebView method exists from API 19 on, so older versions return early.
        if (Build.VERSION.SDK_INT < 19) {
            return;
        }

        try {
            // Reflection keeps the call off the compile-time API; the method is static, so the
            // target is null, and failures are only printed.
            Method method = WebView.class.getMethod("setWebContentsDebuggingEnabled", new Class[]{Boolean.TYPE});
            method.invoke((Object) null, new Object[]{enabled});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
