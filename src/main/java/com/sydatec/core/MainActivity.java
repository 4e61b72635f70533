/*
 * Hosts the Unity player activity and relays each lifecycle callback to the static
 * MainActivityListener, always after the superclass has handled it. A default listener is
 * registered once in a static block, before any instance is created. onCreate lets only one
 * instance take ownership of UnityPlayer.currentActivity and finishes any later one.
 */
package com.sydatec.core;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

public class MainActivity extends UnityPlayerActivity
{
	private static final String SDK_CLASS = "com.GF.framework.SDKProxyManager";
	/**
	 * Returns true only when the named class can be loaded; any exception thrown by the lookup
	 * yields false.
	 */
	public static boolean hasSDKProxyManager()
	{
		try
		{
			Class<?> cls = Class.forName(SDK_CLASS);
			if (cls != null)
				return true;
			else
				return false;
		}
		catch(Exception e)
		{
			return false;
		}
	}

	static {
		// Runs once at class initialization, so the default listener exists before the first
		// onCreate relays anything.
		MainActivityListener.register(new MainActivityListenerDefault());
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
		super.onActivityResult(requestCode, resultCode, data);
		MainActivityListener.onActivityResult(requestCode, resultCode, data);
    }

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		MainActivityListener.onBackPressed();
	}

	@Override
	public void onConfigurationChanged(Configuration config)
	{
		super.onConfigurationChanged(config);
		MainActivityListener.onConfigurationChanged(config);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// A non-null currentActivity means another instance already owns the player;
		// super.onCreate is still required by Android before finishing, and no second player is
		// initialized.
		if (UnityPlayer.currentActivity != null)
		{
			super.onCreate(savedInstanceState);
			this.finish();
			Log.e("MainActivity", "onCreate twice, finishing new:" + this + ", old:" + UnityPlayer.currentActivity);
			return;
		}

		UnityPlayer.currentActivity = this;
		// Listeners get onPreCreate before the base activity is created and onPostCreate only
		// after initUnityPlayer.
		MainActivityListener.onPreCreate(savedInstanceState);
		super.onCreate(savedInstanceState);
		initUnityPlayer();
		MainActivityListener.onPostCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		MainActivityListener.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		MainActivityListener.onNewIntent(intent);

	}

	@Override
	protected void onPause()
	{
		super.onPause();
		MainActivityListener.onPause();
	}
	
	@Override  
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{  
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		MainActivityListener.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }  

	@Override
	protected void onRestart()
	{
		super.onRestart();
		MainActivityListener.onRestart();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		MainActivityListener.onResume();
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		MainActivityListener.onStart();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		MainActivityListener.onStop();
	}
}
