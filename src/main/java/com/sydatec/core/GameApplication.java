package com.sydatec.core;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.GF.framework.SDKProxyManager;

/**
 * 宿主 Application：把应用生命周期转给 SDK 代理
 */
public class GameApplication extends Application {

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		SDKProxyManager.attachBaseContext(this, base);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		SDKProxyManager.onCreateApplication();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		SDKProxyManager.onConfigurationChangedApplication(newConfig);
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		SDKProxyManager.onLowMemory();
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		SDKProxyManager.onTerminate();
	}

	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		SDKProxyManager.onTrimMemory(level);
	}
}
