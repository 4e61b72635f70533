package org.zaltador.ftintelligentservicelibrary.replugin.utils;

import android.content.Context;

/**
 * RePlugin 插件中给 WebView 补 Chrome 资源；本应用不是插件，WebView 资源由系统提供，无需处理
 */
public class WebViewResourceHelper {

    public static boolean addChromeResourceIfNeeded(Context context) {
        return false;
    }
}
