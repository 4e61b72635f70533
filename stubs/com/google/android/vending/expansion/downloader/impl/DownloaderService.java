// Stand-in for Google's APK expansion downloader library: the download service an app extends with its licence key.
// Google Play's licence and download servers are not rebuilt: when a main expansion file of the app is already in its
// obb folder the download is complete, as the library finds it without asking the server; otherwise the licence
// server refuses, whatever the key: unlicensed. Each client that connects is told that state.
package com.google.android.vending.expansion.downloader.impl;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;
import com.google.android.vending.expansion.downloader.DownloaderServiceMarshaller;
import com.google.android.vending.expansion.downloader.IDownloaderClient;

import java.util.regex.Pattern;

public abstract class DownloaderService extends Service {

    private int state = IDownloaderClient.STATE_FAILED_UNLICENSED;

    private final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == DownloaderServiceMarshaller.MSG_REQUEST_CLIENT_UPDATE) {
                try {
                    msg.replyTo.send(Message.obtain(null, DownloaderClientMarshaller.MSG_ONDOWNLOADSTATE_CHANGED, state, 0));
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    });

    public abstract String getPublicKey();

    public abstract byte[] getSALT();

    public abstract String getAlarmReceiverClassName();

    @Override
    public void onCreate() {
        super.onCreate();
        String[] present = getObbDir() == null ? null : getObbDir().list();
        for (int i = 0; present != null && i < present.length; i++) {
            if (present[i].matches("main\\.\\d+\\." + Pattern.quote(getPackageName()) + "\\.obb")) {
                state = IDownloaderClient.STATE_COMPLETED;
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }
}
