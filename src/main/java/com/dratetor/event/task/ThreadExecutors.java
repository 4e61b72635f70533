package com.dratetor.event.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 按线程标识执行任务：UI 主线程，BACKGROUND 后台线程，DEFAULT 当前线程
 */
public class ThreadExecutors {

    private static final ScheduledExecutorService BACKGROUND = Executors.newScheduledThreadPool(4);

    private static volatile Handler mainHandler;

    private ThreadExecutors() {
        throw new IllegalStateException();
    }

    public static void run(ExecRunnable runnable, ThreadToken threadToken) {
        run(runnable, threadToken, 0);
    }

    public static void run(ExecRunnable runnable, ThreadToken threadToken, int delay) {
        if (threadToken == ThreadToken.UI) {
            if (delay <= 0 && Looper.myLooper() == Looper.getMainLooper()) {
                runnable.run();
            } else {
                mainHandler().postDelayed(runnable, Math.max(delay, 0));
            }
        } else if (threadToken == ThreadToken.BACKGROUND || delay > 0) {
            BACKGROUND.schedule(runnable, Math.max(delay, 0), TimeUnit.MILLISECONDS);
        } else {
            runnable.run();
        }
    }

    private static Handler mainHandler() {
        if (mainHandler == null) {
            synchronized (ThreadExecutors.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }
}
