/*
 * Static logging front end. Callers log through its static methods, which forward to a single
 * pluggable Logger set by setLogger. Until a logger is set, every call is silently dropped. The
 * enable flag is only stored and exposed here; the logger implementation decides whether to
 * consult it, as DefaultLogger does.
 */
package com.dratetor.router.internal;

/**
 * <pre>
 *     @desc 日志系统
 * </pre>
 */

public class Debugger {

    /**日志系统tag*/
    public static final String LOG_TAG = "HWY_LOGGER";

    /**默认的日志标识为不启动*/
    private static boolean sEnableLog = false;

    /**日志系统*/
    private static Logger sLogger;

    /**
     * 设置日志系统,如果用系统日志在android中是无法使用Log那么你需要设置自定义的Logger ,在sdk中自定义了DefaultLogger
     * @param logger
     */
    public static void setLogger(Logger logger){
        // Passing null turns all logging off again, because each forwarding method checks for a
        // null logger.
        sLogger = logger;
    }

    /**
     * 设置日志显示标识
     * @param enableLog
     */
    public static void setEnableLog(boolean enableLog) {
        sEnableLog = enableLog;
    }

    /**
     * 是否启动日志
     * @return
     */
    public static boolean isEnableLog() {
        // Loggers such as DefaultLogger read this on every call, so toggling it takes effect on
        // the next log line.
        return sEnableLog;
    }

    /**
     * 记录普通日志
     * 此方式是过时方法,请勿使用
     * @param msg
     * @param args
     */
    @Deprecated
    public static void d(String msg, Object... args) {
       // The static field is copied to a local once. A setLogger call from another thread between
       // the null check and the call therefore cannot cause a NullPointerException.
       Logger logger = sLogger;
       if(logger != null){
           logger.d(msg, args);
       }
    }


    /**
     * 记录普通日志
     * 此方式是过时方法,请勿使用
     * @param tag
     * @param msg
     * @param args
     */
    @Deprecated
    public static void d(String tag, String msg, Object... args) {
       Logger logger = sLogger;
       if(logger != null){
           logger.d(msg, args);
       }
    }

    /**
     * 记录普通日志
     * 此方式是过时方法,请勿使用
     * @param msg
     * @param args
     */
    @Deprecated
    public static void i(String msg, Object... args) {
       Logger logger = sLogger;
       if(logger != null){
           logger.i(msg, args);
       }
    }

    /**
     * 记录普通日志
     * 此方式是过时方法,请勿使用
     * @param tag
     * @param msg
     * @param args
     */
    @Deprecated
    public static void i(String tag, String msg, Object... args) {
       Logger logger = sLogger;
       if(logger != null){
           logger.i(msg, args);
       }
    }

    /**
     * 记录普通日志
     * 此方式是过时方法,请勿使用
     * @param msg
     * @param args
     */
    @Deprecated
    public static void w(String msg, Object... args) {
       Logger logger = sLogger;
       if(logger != null){
           logger.w(msg, args);
       }
    }

    /**
     * 记录普通日志
     * 此方式是过时方法,请勿使用
     * @param tag
     * @param msg
     * @param args
     */
    @Deprecated
    public static void w(String tag, String msg, Object... args) {
       Logger logger = sLogger;
       if(logger != null){
           logger.w(msg, args);
       }
    }

    /**
     * 记录普通日志
     * 此方式是过时方法,请勿使用
     * @param msg
     * @param args
     */
    @Deprecated
    public static void e(String msg, Object... args) {
       Logger logger = sLogger;
       if(logger != null){
           logger.e(msg, args);
       }
    }

    /**
     * 记录普通日志
     * 此方式是过时方法,请勿使用
     * @param tag
     * @param msg
     * @param args
     */
    @Deprecated
    public static void e(String tag, String msg, Object... args) {
       Logger logger = sLogger;
       if(logger != null){
           logger.e(msg, args);
       }
    }

    /**
     * The tagged methods hand tag, message and arguments to the logger's matching method.
     * Filtering and formatting are left to the logger.
     */
    public static void debug(String tag, String msg, Object... args){
        Logger logger = sLogger;
        if(logger != null){
            logger.debug(tag, msg, args);
        }
    }

    public static void info(String tag, String msg, Object... args){
        Logger logger = sLogger;
        if(logger != null){
            logger.info(tag, msg, args);
        }
    }

    public static void warn(String tag, String msg, Object... args){
        Logger logger = sLogger;
        if(logger != null){
            logger.warn(tag, msg, args);
        }
    }

    public static void error(String tag, String msg, Object... args){
        Logger logger = sLogger;
        if(logger != null){
            logger.error(tag, msg, args);
        }
    }

    /**
     * 对异常的捕获
     * @param e
     */
    public static void exception(Throwable e){
        // A null throwable is still forwarded; the logger decides what to do with it, and
        // DefaultLogger ignores it.
        Logger logger = sLogger;
        if(logger != null){
            logger.exception(e);
        }
    }

    /**
     * Contract a logging backend implements: four untagged methods, four tagged ones and one for
     * throwables. Implementations receive the raw pattern plus arguments and do their own
     * formatting.
     */
    public interface Logger {

        void d(String msg, Object... args);

        void i(String msg, Object... args);

        void w(String msg, Object... args);

        void e(String msg, Object... args);


        void debug(String tag, String msg, Object... args);

        void info(String tag, String msg, Object... args);

        void warn(String tag, String msg, Object... args);

        void error(String tag, String msg, Object... args);

        void exception(Throwable e);
    }
}
