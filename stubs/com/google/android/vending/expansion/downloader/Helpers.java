// Stand-in for Google's APK expansion downloader library: expansion file names and places, progress texts.
// Expansion files live in the app's obb folder as main|patch.<versionCode>.<package>.obb.
package com.google.android.vending.expansion.downloader;

import android.content.Context;

import java.io.File;
import java.util.Locale;

public class Helpers {

    public static String getExpansionAPKFileName(Context c, boolean mainFile, int versionCode) {
        return (mainFile ? "main." : "patch.") + versionCode + "." + c.getPackageName() + ".obb";
    }

    public static String generateSaveFileName(Context c, String fileName) {
        return c.getObbDir().getPath() + File.separator + fileName;
    }

    /** Kilobytes per second from bytes per millisecond. */
    public static String getSpeedString(float bytesPerMillisecond) {
        return String.format(Locale.US, "%.2f", bytesPerMillisecond * 1000 / 1024);
    }

    /** "42%", or "" when the total is not known. */
    public static String getDownloadProgressPercent(long overallProgress, long overallTotal) {
        if (overallTotal == 0) {
            return "";
        }
        return overallProgress * 100 / overallTotal + "%";
    }
}
