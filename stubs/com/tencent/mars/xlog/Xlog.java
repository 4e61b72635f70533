// Stand-in for Tencent Mars xlog's native appender: writes each line as plain text to <logDir>/<namePrefix>.xlog
// (the file is made with its first line), until the appender is closed or opened on another file.
package com.tencent.mars.xlog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class Xlog implements Log.LogImp {

    public static final int LEVEL_DEBUG = 1;
    public static final int AppednerModeAsync = 0;

    private static File logFile;
    private static boolean consoleLogOpen;

    public static synchronized void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix) {
        logFile = new File(logDir, namePrefix + ".xlog");
    }

    public static void setConsoleLogOpen(boolean isOpen) {
        consoleLogOpen = isOpen;
    }

    @Override
    public void logD(String tag, String log) {
        synchronized (Xlog.class) {
            if (logFile == null) {
                return;
            }
            if (consoleLogOpen) {
                android.util.Log.d(tag, log);
            }
            logFile.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(logFile, true)) {
                out.write((tag + " " + log + "\n").getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void appenderClose() {
        synchronized (Xlog.class) {
            logFile = null;
        }
    }
}
