/*
 * Contract that mirrors Android Activity callbacks so a component can receive them. Only onCreate
 * gets the Activity and a Params object. An implementation that needs the Activity in later
 * callbacks must keep it from onCreate.
 */
package com.dratetor.router.protocol.lifecycle;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.dratetor.router.utils.Params;

public interface ActivityLifecycleProtocol {

    void onCreate(Activity activity, Params params);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onRestart();

    void onNewIntent(Intent intent);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onBackPressed();

    void onDestroy();

    void onConfigurationChanged(Configuration newConfig);

    /**
     * The argument order follows Activity.onRequestPermissionsResult, where permissions and
     * grantResults are parallel arrays.
     */
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
