/*
 * Keeps a static list of Callback listeners and passes each activity lifecycle or result event to
 * all of them. Listeners join through register and leave through unregister or clear. Each static
 * dispatch method then calls the matching Callback method on every listener, in the order they
 * registered. The list is shared static state and nothing here synchronizes it. A listener must
 * not register or unregister during a dispatch, because the ArrayList for-each iterator then
 * throws ConcurrentModificationException.
 */
package com.sydatec.core;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.ArrayList;

public class MainActivityListener {
    /**
     * Registered listeners in registration order; every dispatch method below iterates this one
     * static list.
     */
    static ArrayList<Callback> callbacks = new ArrayList<>();

    /**
     * Each method receives exactly the arguments given to the static dispatch method of the same
     * name.
     */
    public interface Callback {
        void onPostCreate(Bundle savedInstanceState);

        void onPreCreate(Bundle savedInstanceState);

        void onNewIntent(Intent intent);

        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

        void onActivityResult(int requestCode, int resultCode, Intent data);

        void onBackPressed();

        void onDestroy();

        void onResume();

        void onPause();

        void onStart();

        void onStop();

        void onRestart();

        void onConfigurationChanged(Configuration newConfig);
    }

    /**
     * After this, dispatches reach no listener until register is called again.
     */
    public static void clear() {
        callbacks.clear();
    }

    /**
     * contains compares with equals, so registering the same listener twice still delivers each
     * event once. A null listener is stored like any other, and the next dispatch throws
     * NullPointerException on it.
     */
    public static void register(Callback callback) {
        if (!callbacks.contains(callback))
            callbacks.add(callback);
    }

    /**
     * Removes the first equal entry; a listener that was never registered is ignored.
     */
    public static void unregister(Callback callback) {
        callbacks.remove(callback);
    }

    /**
     * Arguments pass to each listener unchanged. An exception thrown by one listener stops
     * delivery to the listeners after it, and every dispatch method below behaves the same way.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (Callback callback : callbacks) {
            callback.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public static void onPostCreate(Bundle savedInstanceState) {
        for (Callback callback : callbacks) {
            callback.onPostCreate(savedInstanceState);
        }
    }

    public static void onPreCreate(Bundle savedInstanceState) {
        for (Callback callback : callbacks) {
            callback.onPreCreate(savedInstanceState);
        }
    }

    public static void onNewIntent(Intent intent) {
        for (Callback callback : callbacks) {
            callback.onNewIntent(intent);
        }
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (Callback callback : callbacks) {
            callback.onActivityResult(requestCode, resultCode, data);
        }
    }

    public static void onBackPressed() {
        for (Callback callback : callbacks) {
            callback.onBackPressed();
        }
    }

    public static void onDestroy() {
        for (Callback callback : callbacks) {
            callback.onDestroy();
        }
    }

    public static void onResume() {
        for (Callback callback : callbacks) {
            callback.onResume();
        }
    }

    public static void onPause() {
        for (Callback callback : callbacks) {
            callback.onPause();
        }
    }

    public static void onStart() {
        for (Callback callback : callbacks) {
            callback.onStart();
        }
    }

    public static void onStop() {
        for (Callback callback : callbacks) {
            callback.onStop();
        }
    }

    public static void onRestart() {
        for (Callback callback : callbacks) {
            callback.onRestart();
        }
    }

    /**
     * The same Configuration object is handed to every listener in turn.
     */
    public static void onConfigurationChanged(Configuration newConfig) {
        for (Callback callback : callbacks) {
            callback.onConfigurationChanged(newConfig);
        }
    }
}
