package com.obbedex.sdk.krself.utils.pollingtask;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * 主线程定时任务：延迟 delay 后每 period 回调一次 onExecute，到 maxTimeout 时回调 onTimeout
 */
public class PollingTimeoutTask {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int period;
    private final int delay;
    private final int maxTimeout;
    private final PollingListener listener;
    private long startTime;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (SystemClock.uptimeMillis() - startTime >= maxTimeout) {
                listener.onTimeout();
                return;
            }
            listener.onExecute();
            handler.postDelayed(this, period);
        }
    };

    public PollingTimeoutTask(int period, int delay, int maxTimeout, PollingListener listener) {
        this.period = period;
        this.delay = delay;
        this.maxTimeout = maxTimeout;
        this.listener = listener;
    }

    public void startPolling() {
        suspendPolling();
        startTime = SystemClock.uptimeMillis() + delay;
        handler.postDelayed(tick, delay);
    }

    public void suspendPolling() {
        handler.removeCallbacks(tick);
    }

    public interface PollingListener {
        void onTimeout();

        void onExecute();
    }
}
