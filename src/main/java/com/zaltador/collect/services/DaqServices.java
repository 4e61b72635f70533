/*
 * An Android started service with no work of its own beyond logging its lifecycle. Its one effect
 * is that when the app's task is removed, it closes the xlog through UpLoadUtils before the
 * service's default handling runs.
 */
package com.zaltador.collect.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zaltador.collect.utils.UpLoadUtils;
import com.obbedex.ft_logger.LogProxy;

import org.jetbrains.annotations.Nullable;

public class DaqServices extends Service {

    private final String TAG = DaqServices.class.getCanonicalName();

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null offers no binder, so the service can only be started, never bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogProxy.d(TAG, "onCreate() executed");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogProxy.d(TAG, "onStartCommand() executed");
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogProxy.d(TAG, "onDestroy() executed");
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {

        // Runs when a task from this app is removed while the service is running; the xlog is
        // closed before the superclass handling.
        UpLoadUtils.getInstance().closeXLog();
        super.onTaskRemoved(rootIntent);
        LogProxy.d(TAG, "onTaskremoved");
    }
}
