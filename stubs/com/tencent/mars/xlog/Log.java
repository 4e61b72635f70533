// Stand-in for Tencent Mars xlog's Log facade: hands each line to the LogImp that was set (an Xlog appender).
package com.tencent.mars.xlog;

public class Log {

    public interface LogImp {
        void logD(String tag, String log);

        void appenderClose();
    }

    private static LogImp logImp;

    public static synchronized void setLogImp(LogImp imp) {
        logImp = imp;
    }

    public static synchronized void d(String tag, String msg) {
        if (logImp != null) {
            logImp.logD(tag, msg);
        }
    }

    public static synchronized void appenderClose() {
        if (logImp != null) {
            logImp.appenderClose();
        }
    }
}
