// Stand-in for Google Play services' AdvertisingIdClient (ads identifier): the device's advertising id is one
// random UUID made the first time it is asked for and kept for the life of the process.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.util.UUID;

public class AdvertisingIdClient {

    private static String deviceAdId;

    public static synchronized Info getAdvertisingIdInfo(Context context) {
        if (deviceAdId == null) {
            deviceAdId = UUID.randomUUID().toString();
        }
        return new Info(deviceAdId);
    }

    public static class Info {
        private final String id;

        Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
