/*
 * Registers reflected event methods under string keys, each key holding a PriorityList of
 * ComponentEvent entries. Keys are lower-cased on every put, get and remove, so "Login" and
 * "login" name the same list. The backing LruCache holds at most 200 keys, each counting as one
 * entry; adding a 201st key evicts the least recently used key along with all its events.
 */
package com.dratetor.router.pool;

import android.text.TextUtils;
import android.util.LruCache;

import com.dratetor.router.utils.PriorityList;

import java.lang.reflect.Method;
import java.util.List;

public class EventMethodPool {

    private LruCache<String, PriorityList<ComponentEvent>> mMethodMap;

    private static volatile EventMethodPool instance;

    public EventMethodPool() {
        mMethodMap = new LruCache<>(200);
    }

    public static EventMethodPool getInstance() {
        if (instance == null) {
            synchronized (EventMethodPool.class) {
                if (instance == null) {
                    instance = new EventMethodPool();
                }
            }
        }
        return instance;
    }

    /**
     * Null or empty keys and null events are ignored. A new event is added to the key's existing
     * list, or to a fresh list, and the list is then put back, which is what stores it for a key
     * not yet present.
     */
    public void putEvent(String key, ComponentEvent componentEvent) {
        if (!TextUtils.isEmpty(key) && componentEvent != null) {
            PriorityList<ComponentEvent> events = (PriorityList<ComponentEvent>) getEvents(key);
            if (events == null) {
                events = new PriorityList<>();
            }
            events.addItem(componentEvent);
            mMethodMap.put(key.toLowerCase(), events);
        }
    }

    /**
     * Returns null for a null or empty key and for a key never put or already evicted; otherwise
     * returns the live list.
     */
    public List<ComponentEvent> getEvents(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return mMethodMap.get(key.toLowerCase());
    }

    public void removeEvents(String key) {
        mMethodMap.remove(key.toLowerCase());
    }

    public LruCache<String, PriorityList<ComponentEvent>> getAllEvents() {
        return mMethodMap;
    }

    /**
     * Holds one reflected Method with its priority, thread mode, parameter type and name, title
     * and description, exactly as passed to the constructor.
     */
    public static final class ComponentEvent {
        private int priority;
        private Method method;
        private String paramsType;
        private String title;
        private int threadMode;
        private String paramsName;
        private String desc;

        public ComponentEvent(int priority, Method method, String paramsType, String title, int threadMode, String paramsName, String desc) {
            this.priority = priority;
            this.method = method;
            this.paramsType = paramsType;
            this.title = title;
            this.threadMode = threadMode;
            this.paramsName = paramsName;
            this.desc = desc;
        }

        public int getPriority() {
            return priority;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public Method getMethod() {
            return method;
        }

        public void setMethod(Method method) {
            this.method = method;
        }

        public String getParamsType() {
            return paramsType;
        }

        public void setParamsType(String paramsType) {
            this.paramsType = paramsType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getThreadMode() {
            return threadMode;
        }

        public void setThreadMode(int threadMode) {
            this.threadMode = threadMode;
        }

        public String getParamsName() {
            return paramsName;
        }

        public void setParamsName(String paramsName) {
            this.paramsName = paramsName;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
