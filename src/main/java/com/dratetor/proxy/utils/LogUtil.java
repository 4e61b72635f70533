package com.dratetor.proxy.utils;

import com.dratetor.router.internal.Debugger;

/**
 * 日志工具，交给路由日志系统输出
 */
public class LogUtil {

    private LogUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void i(String msg) {
        Debugger.info(Debugger.LOG_TAG, msg);
    }

    public static void i(String tag, String msg) {
        Debugger.info(tag, msg);
    }
}
