// Stand-in for the Facebook Android SDK's FacebookSdk settings.
package com.facebook;

public class FacebookSdk {

    private static boolean debugEnabled;

    public static void setIsDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }
}
