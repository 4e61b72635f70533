// Stand-in for Google's APK expansion downloader library: the download service an app extends with its licence key.
// Google Play's licence and download servers are not rebuilt: when a main expansion file of the app is already in its
// obb folder the download is complete; otherwise a key that is no RSA public key is unlicensed, and with a good key
// the service still cannot fetch the files' addresses. Each client that connects is told that state.
package com.google.android.vending.expansion.downloader.impl;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Base64;

import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;
import com.google.android.vending.expansion.downloader.DownloaderServiceMarshaller;
import com.google.android.vending.expansion.downloader.IDownloaderClient;

import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;
import java.util.regex.Pattern;

public abstract class DownloaderService extends Service {

    private int state = IDownloaderClient.STATE_FETCHING_URL;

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
                return;
            }
        }
        try {
            KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(getPublicKey(), Base64.DEFAULT)));
            state = IDownloaderClient.STATE_FAILED_FETCHING_URL;
        } catch (Exception e) {
            state = IDownloaderClient.STATE_FAILED_UNLICENSED;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }
}
