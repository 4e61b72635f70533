package com.obbedex.ft_logger;

import android.util.Log;

/**
 * SDK 日志：调试模式或测试环境下输出
 */
public class LogProxy {

    private static boolean debugMode = true;

    private LogProxy() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * 预发布环境（preState 为 "1"）打开日志
     */
    public static void setIsOpenLogEnv(String preState, String area) {
        if ("1".equals(preState)) {
            debugMode = true;
        }
        d("LogProxy", "log env : " + preState + " area : " + area);
    }

    public static void d(String tag, String msg) {
        if (debugMode) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (debugMode) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (debugMode) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
