package com.sydatec.core;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.BatteryManager;
import android.service.notification.StatusBarNotification;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** What Firebase, the notification shade and the battery do on the device (used by tests and the example). */
public final class PushDevice {

    private PushDevice() {
    }

    /** Firebase issues the app a push token and hands it to the app's token service(s) of the manifest. */
    public static void issueToken(String token) throws Exception {
        FirebaseInstanceId.getInstance().setToken(token);
        for (Service service : services("com.google.firebase.INSTANCE_ID_EVENT")) {
            ((FirebaseInstanceIdService) service).onTokenRefresh();
        }
    }

    /**
     * A push message arrives and is handed to the app's messaging service(s) of the manifest:
     * {"id":…, "data":{…}, "title":…, "body":…} (title and body make the notification payload).
     */
    public static void deliver(String json) throws Exception {
        JSONObject message = JSON.parseObject(json);
        JSONObject data = message.getJSONObject("data");
        @SuppressWarnings("unchecked")
        Map<String, String> payload = data == null ? null : (Map<String, String>) (Map<?, ?>) data.getInnerMap();
        RemoteMessage.Notification notification = message.containsKey("title") || message.containsKey("body")
                ? new RemoteMessage.Notification(message.getString("title"), message.getString("body")) : null;
        for (Service service : services("com.google.firebase.MESSAGING_EVENT")) {
            ((FirebaseMessagingService) service).onMessageReceived(new RemoteMessage(message.getString("id"), payload, notification));
        }
    }

    /** The notifications on the shade, oldest first (posting time, then id: the app's ids are the posting second). */
    public static List<Notification> notifications() {
        return Arrays.stream(notificationManager().getActiveNotifications())
                .sorted(Comparator.comparingLong(StatusBarNotification::getPostTime).thenComparingInt(StatusBarNotification::getId))
                .map(StatusBarNotification::getNotification).collect(Collectors.toList());
    }

    /** The user taps the newest notification. */
    public static void tapNotification() throws PendingIntent.CanceledException {
        List<Notification> shown = notifications();
        shown.get(shown.size() - 1).contentIntent.send();
    }

    /** The user turns the app's notifications on or off in the system settings. */
    public static void setNotificationsEnabled(boolean enabled) {
        shadowOf(notificationManager()).setNotificationsEnabled(enabled);
    }

    /** The system's sticky battery broadcast reports the level (of 100). */
    public static void setBatteryLevel(int percent) {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, percent).putExtra(BatteryManager.EXTRA_SCALE, 100));
    }

    private static NotificationManager notificationManager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Starts the manifest's services for the action, as the system would for Firebase's intent. */
    @SuppressWarnings("unchecked")
    private static List<Service> services(String action) throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        List<Service> services = new ArrayList<>();
        for (ResolveInfo info : app.getPackageManager().queryIntentServices(new Intent(action).setPackage(app.getPackageName()), 0)) {
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(info.serviceInfo.name);
            services.add(Robolectric.buildService(type).create().get());
        }
        if (services.isEmpty()) {
            throw new IllegalStateException("no service for " + action + " in the manifest");
        }
        return services;
    }
}
