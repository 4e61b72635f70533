// Stand-in for the AppsFlyer SDK's AppsFlyerLib (4.8 API; the SDK is an AAR and no AppsFlyer server is reachable):
// it keeps every in-app event it is given, in order, so a caller can read what was tracked, and prints each one.
// As with the SDK, nothing is tracked before init was given a dev key. The AppsFlyer id is made once per install.
package com.appsflyer;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppsFlyerLib {

    /** One tracked in-app event. */
    public static class TrackedEvent {
        public final String name;
        public final Map<String, Object> values;

        TrackedEvent(String name, Map<String, Object> values) {
            this.name = name;
            this.values = values;
        }

        @Override
        public String toString() {
            return name + " " + values;
        }
    }

    private static final AppsFlyerLib instance = new AppsFlyerLib();

    private final List<TrackedEvent> events = new CopyOnWriteArrayList<>();
    private volatile String devKey;

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    /** The events tracked so far, oldest first. */
    public List<TrackedEvent> getTrackedEvents() {
        return events;
    }

    public void setDebugLog(boolean debug) {
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.devKey = devKey;
        return this;
    }

    public void startTracking(Application application) {
        System.out.println("[appsflyer] tracking " + (TextUtils.isEmpty(devKey) ? "not started: no dev key" : "started"));
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        if (TextUtils.isEmpty(devKey)) {
            System.out.println("[appsflyer] no dev key, event dropped: " + eventName);
            return;
        }
        TrackedEvent event = new TrackedEvent(eventName, eventValues);
        events.add(event);
        System.out.println("[appsflyer] " + event);
    }

    public String getAppsFlyerUID(Context context) {
        SharedPreferences sp = context.getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE);
        String uid = sp.getString("uid", "");
        if (uid.isEmpty()) {
            uid = System.currentTimeMillis() + "-" + Math.abs(UUID.randomUUID().getLeastSignificantBits());
            sp.edit().putString("uid", uid).commit();
        }
        return uid;
    }

    public void updateServerUninstallToken(Context context, String token) {
        System.out.println("[appsflyer] uninstall token " + token);
    }
}
