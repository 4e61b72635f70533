package com.dratetor.proxy.utils;

import android.content.Context;
import android.os.Handler;

import com.dratetor.router.helper.ToolHelper;

/**
 * 应用级工具：主线程执行、退出游戏、代理信息存取
 */
public class ApplicationUtil {

    private ApplicationUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void runOnMain(Context context, Runnable runnable) {
        runOnMainDelayed(context, runnable, 0);
    }

    public static void runOnMainDelayed(Context context, Runnable runnable, int delayMillis) {
        new Handler(context.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    public static void exitGame(Context context) {
        ToolHelper.projectTool().exitGame();
    }

    public static void saveProxyInfo(Context context, String key, String value) {
        ToolHelper.projectTool().saveProxyInfo(key, value);
    }

    public static String getProxyInfoByKey(Context context, String key) {
        return ToolHelper.projectTool().getProxyInfoByKey(key);
    }
}
