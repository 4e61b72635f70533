// Stand-in for the Facebook Android SDK's FacebookSdk settings.
package com.facebook;

public class FacebookSdk {

    public static void setIsDebugEnabled(boolean enabled) {
    }
}
