package com.obbedex.sdk.krself.utils.pollingtask;

import de.greenrobot.event.EventBus;

/**
 * 全局定时任务：按 tag 在 EventBus 上发出 PollingExecuteEvent / PollingTimeoutEvent（主线程）
 */
public class PollingTaskUtil {

    private static PollingTaskUtil instance;
    private PollingTimeoutTask task;

    public static synchronized PollingTaskUtil getDefault() {
        if (instance == null) {
            instance = new PollingTaskUtil();
        }
        return instance;
    }

    public void startPollingTask(int period, int delay, int maxTime, final String tag) {
        suspendGlobalPolling();
        task = new PollingTimeoutTask(period, delay, maxTime, new PollingTimeoutTask.PollingListener() {
            @Override
            public void onTimeout() {
                EventBus.getDefault().post(new PollingTimeoutEvent(tag));
            }

            @Override
            public void onExecute() {
                EventBus.getDefault().post(new PollingExecuteEvent(tag));
            }
        });
        task.startPolling();
    }

    public void suspendGlobalPolling() {
        if (task != null) {
            task.suspendPolling();
            task = null;
        }
    }

    public static class PollingExecuteEvent {
        private final String taskTag;

        public PollingExecuteEvent(String taskTag) {
            this.taskTag = taskTag;
        }

        public String getTaskTag() {
            return taskTag;
        }
    }

    public static class PollingTimeoutEvent {
        private final String taskTag;

        public PollingTimeoutEvent(String taskTag) {
            this.taskTag = taskTag;
        }

        public String getTaskTag() {
            return taskTag;
        }
    }
}
