/*
 * Runs periodic log uploads on one shared Timer reached through a lazily created instance; restart
 * cancels the current XlogTask, purges it, then schedules a fresh one, while stop only cancels.
 */
package com.zaltador.collect.task;

import com.zaltador.collect.utils.UpLoadUtils;
import com.obbedex.ft_logger.LogProxy;

import java.util.Timer;

/**
 * 动态定时器，可动态修改定时任务的时间
 *
 * xlog log 日志上传策略
 */
public class DynamicTaskManager {
    private Timer timer;
    private UpLoadUtils.XlogTask mTask;
    private static DynamicTaskManager taskManager;

    public static DynamicTaskManager getInstance(){
        if(taskManager == null)
            taskManager = new DynamicTaskManager();
        return taskManager;
    }

    public DynamicTaskManager() {
        timer = new Timer();
        mTask = null;
    }
    /**
     * 单独启动一个定时器任务
     */
    public void startTask(UpLoadUtils.XlogTask task,long delay,long timeheap) {
        this.mTask = task;
        // Fixed-delay repeat: first run after delay ms, then every timeheap ms.
        timer.schedule(task, delay,timeheap);
    }
    private void start(long delay,long timeheap) {
        // A fresh task each time, since a cancelled TimerTask cannot be scheduled again.
        startTask(UpLoadUtils.getInstance().new XlogTask(), delay,timeheap);
    }

    public void restart(long delay,long timeheap) {
       clean();
       start(delay,timeheap);
    }

    /**
     * 停止定时任务
     */
    public void clean() {
        if(mTask != null)
            mTask.cancel();
        // purge drops cancelled tasks from the timer queue; the timer thread keeps running.
        timer.purge();
    }
    public void stop(){
        LogProxy.d("xlogTask","xlogTask stop");
        clean();
    };
}
