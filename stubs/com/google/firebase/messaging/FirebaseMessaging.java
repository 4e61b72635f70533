// Stand-in for Firebase Cloud Messaging's topic subscriptions: it keeps the topics the device is subscribed to; no
// message comes by topic here.
package com.google.firebase.messaging;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseMessaging {

    /** The topics the device is subscribed to. */
    public static final Set<String> TOPICS = ConcurrentHashMap.newKeySet();

    private static final FirebaseMessaging instance = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    public void subscribeToTopic(String topic) {
        TOPICS.add(topic);
    }

    public void unsubscribeFromTopic(String topic) {
        TOPICS.remove(topic);
    }
}
