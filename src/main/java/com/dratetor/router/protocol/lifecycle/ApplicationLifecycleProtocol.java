/*
 * Contract for application-level callbacks: setup with Params, base-context attachment,
 * configuration changes, termination and memory pressure.
 */
package com.dratetor.router.protocol.lifecycle;

import android.content.Context;
import android.content.res.Configuration;

import com.dratetor.router.utils.Params;

public interface ApplicationLifecycleProtocol {

    void initApplication(Params params);

    void attachBaseContext(Context context);

    void onApplicationConfigurationChanged(Configuration newConfig);

    void onTerminate();

    void onLowMemory();

    /**
     * level is the trim level Android passes to ComponentCallbacks2.onTrimMemory.
     */
    void onTrimMemory(int level);
}
