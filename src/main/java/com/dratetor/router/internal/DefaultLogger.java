/*
 * Android-backed Logger singleton that writes through android.util.Log. The untagged methods reuse
 * the tagged ones with Debugger.LOG_TAG. Every write is skipped unless Debugger's enable flag is
 * on and the message is non-empty.
 */
package com.dratetor.router.internal;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * <pre>
 *     @desc 默认行为的日志系统
 * </pre>
 */
public enum DefaultLogger implements Debugger.Logger{

    INSTANCE;

    /**默认的TAG*/
    private final String DEFAULT_TAG = "Ft_Logger";


    @Override
    public void d(String msg, Object... args) {
        // Untagged calls funnel into the tagged path with the shared LOG_TAG, so the enable check
        // and formatting live in one place.
        debug(Debugger.LOG_TAG, msg, args);
    }

    @Override
    public void i(String msg, Object... args) {
        info(Debugger.LOG_TAG, msg, args);
    }

    @Override
    public void w(String msg, Object... args) {
        warn(Debugger.LOG_TAG, msg, args);
    }

    @Override
    public void e(String msg, Object... args) {
        error(Debugger.LOG_TAG, msg, args);
    }

    @Override
    public void debug(String tag, String msg, Object... args) {
        if(Debugger.isEnableLog()) {
            // Null or empty messages produce no output, even when logging is enabled.
            if(msg != null && msg.length() > 0) {
                Log.d(tag, format(msg, args));
            }
        }
    }

    @Override
    public void info(String tag, String msg, Object... args) {
        if(Debugger.isEnableLog()) {
            if(msg != null && msg.length() > 0) {
                Log.i(tag, format(msg, args));
            }
        }
    }

    @Override
    public void warn(String tag, String msg, Object... args) {
        if(Debugger.isEnableLog()) {
            if(msg != null && msg.length() > 0) {
                Log.w(tag, format(msg, args));
            }
        }
    }

    @Override
    public void error(String tag, String msg, Object... args) {
        if(Debugger.isEnableLog()) {
            if(msg != null && msg.length() > 0) {
                Log.e(tag, format(msg, args));
            }
        }
    }

    @Override
    public void exception(Throwable e) {
        if(Debugger.isEnableLog()) {
            if(e != null) {
                // The stack trace is rendered into a string so it is logged as one entry, under
                // DEFAULT_TAG rather than LOG_TAG.
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                try {
                    e.printStackTrace(pw);
                    Log.e(DEFAULT_TAG, sw.toString());
                } finally {
                    pw.close();
                }
            }
        }
    }

    protected String format(String msg, Object... args){
        String format = msg;
        // Formatting happens only when arguments are given. A bare message such as "100%" is
        // therefore logged as-is instead of being parsed as a pattern.
        if(args != null && args.length > 0) {
            try {
                format = String.format(msg, args);
            }catch (Exception e){
                // On a bad pattern, such as "%d" with a String argument, the exception message
                // goes to the info log and the unformatted text is returned. When this instance is
                // the logger, that call passes no arguments, so it cannot fail here again.
                Debugger.i(e.getMessage());
            }
        }
        return format;
    }
}
