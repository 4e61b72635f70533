package com.dratetor.proxy.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕信息工具
 */
public class ScreenUtil {

    private ScreenUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 分辨率，格式 宽*高
     */
    public static String getScreen(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels + "*" + dm.heightPixels;
    }
}
