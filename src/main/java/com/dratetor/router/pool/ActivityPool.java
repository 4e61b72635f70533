/*
 * Keeps a lazily created, shared map from a string key to an ActivityInfo, which holds an activity
 * name and a Bundle. Putting the same key again replaces the earlier entry, and a key that was
 * never put reads back as null.
 */
package com.dratetor.router.pool;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class ActivityPool {
    private Map<String, ActivityInfo> activitys;

    /**
     * volatile makes the double-checked creation in getInstance publish a fully built pool to
     * other threads.
     */
    private static volatile ActivityPool instance;

    public static ActivityPool getInstance() {
        if (instance == null) {
            synchronized (ActivityPool.class) {
                if (instance == null) {
                    instance = new ActivityPool();
                }
            }
        }
        return instance;
    }

    public ActivityPool() {
        activitys = new HashMap<>();
    }

    public void putActivity(String olgName, ActivityInfo activityInfo) {
        activitys.put(olgName, activityInfo);
    }

    /**
     * Returns the live map, so changes made through it change the pool itself.
     */
    public Map<String, ActivityInfo> getActivitys() {
        return activitys;
    }

    public ActivityInfo getActivity(String olgName) {
        return activitys.get(olgName);
    }

    /**
     * An inner, non-static class, so it is built from a pool instance, e.g. pool.new
     * ActivityInfo(name, bundle).
     */
    public class ActivityInfo {
        private String activityName;
        private Bundle bundle;

        public ActivityInfo() {
        }

        public ActivityInfo(String activityName, Bundle bundle) {
            this.activityName = activityName;
            this.bundle = bundle;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public Bundle getBundle() {
            return bundle;
        }

        public void setBundle(Bundle bundle) {
            this.bundle = bundle;
        }
    }
}
