// Stand-in for Tencent Bugly's CrashReport (crash reporting service): records that it was started, reports nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {

    private static String appId;

    public static void initCrashReport(Context context) {
        initCrashReport(context, "", false);
    }

    public static void initCrashReport(Context context, String id, boolean debug) {
        appId = id;
        Log.i("CrashReport", "bugly started, app id: " + id);
    }

    public static void putUserData(Context context, String key, String value) {
        Log.i("CrashReport", "bugly user data " + key + "=" + value);
    }

    /** The app id Bugly was started with, null before it starts. */
    public static String getAppId() {
        return appId;
    }
}
