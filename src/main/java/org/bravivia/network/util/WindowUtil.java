package org.bravivia.network.util;

import android.app.Activity;

/**
 * 检测窗口所在的 Activity 窗口工具，检测窗口不需要改动 Activity 窗口，保持原样
 */
public class WindowUtil {
    private final Activity activity;

    public WindowUtil(Activity activity) {
        this.activity = activity;
    }
}
