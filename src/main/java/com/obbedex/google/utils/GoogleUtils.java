/*
 * Fetches the device's advertising id off the main thread and caches it through SpUtil under
 * "GET_GAID_TASK_FOR_GOOGLE_PLAY_SERVERICES". It also keeps boolean flags in a private
 * SharedPreferences file named "SUBS_SEND_PRODUCT_FAILED". initGAIDTask refreshes the cached id on
 * every call, while doGAIDTaskForGooglePlayServices fetches only when nothing is cached. Both
 * swallow failures, leaving the cache as it was.
 */
package com.obbedex.google.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.jalvivel.foundation.utils.SpUtil;
import com.obbedex.ft_logger.LogProxy;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.concurrent.Executors;

public class GoogleUtils {

    private static final String TAG = GoogleUtils.class.getCanonicalName();

    public static void initGAIDTask(final Context context) {
        // Each call makes a new single-thread executor, because getAdvertisingIdInfo blocks and
        // must stay off the main thread.
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                    String mGAID = adInfo.getId();
                    LogProxy.d(TAG, "Executors adid:  "+mGAID);
                    SpUtil.setStringValue(context,"GET_GAID_TASK_FOR_GOOGLE_PLAY_SERVERICES",mGAID);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void doGAIDTaskForGooglePlayServices(final Context context) {
        // An empty cached value means no fetch has stored an id yet, so one is started; otherwise
        // the cached id is kept and nothing runs.
        String mGAID = SpUtil.getStringValue(context,"GET_GAID_TASK_FOR_GOOGLE_PLAY_SERVERICES","");
        if(TextUtils.isEmpty(mGAID)){
            new AsyncTask<String, String, String>() {
                @Override
                protected String doInBackground(String... strings) {
                    String mGAID = "";
                    try{
                        AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                        mGAID = adInfo.getId();
                        LogProxy.d(TAG,"google play services current gaid is:"+mGAID);
                        SpUtil.setStringValue(context,"GET_GAID_TASK_FOR_GOOGLE_PLAY_SERVERICES",mGAID);
                    }  catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Returns an empty string on failure; onPostExecute does nothing with the
                    // result, so the stored preference is the only output.
                    return mGAID;
                }

                @Override
                protected void onPostExecute(String s) {
                }
            }.execute("");
        }
    }

    public static boolean getBooleanValue(final Context context, final String key,
                                          final boolean defValue) {
        // If the preferences object is null, false is returned rather than defValue.
        SharedPreferences sharedPreferences = context.getSharedPreferences("SUBS_SEND_PRODUCT_FAILED", Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            return sharedPreferences.getBoolean(key, defValue);
        }
        return false;
    }


    public static void setBooleanValue(final Context contxt, final String key,
                                       final boolean value) {
        SharedPreferences preferences = contxt.getSharedPreferences("SUBS_SEND_PRODUCT_FAILED",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        // commit writes synchronously, so the flag is on disk before this method returns;
        // deleteBooleanValue does the same for removal.
        editor.commit();
    }

    public static void deleteBooleanValue(final Context contxt, final String key) {
        SharedPreferences preferences = contxt.getSharedPreferences("SUBS_SEND_PRODUCT_FAILED",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        editor.commit();
    }
}
