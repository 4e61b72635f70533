/*
 * Forwards activity events to an optional SDK class by reflection, and keeps crash reporting, the
 * display cutout mode and web view dialogs in step with the lifecycle. Each callback passes its
 * event through invoke, which calls a public static method of the same name on the class named by
 * SDK_CLASS. invoke returns null when that class, the method or the call fails, so the app carries
 * on without the SDK. onPostCreate and onResume give the SDK the current Unity activity through
 * setActivity before their other calls. onPause hides the showing web view dialogs, and onResume
 * hides them and later brings them back.
 */
package com.sydatec.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.dralanix.uniwebview.UniWebViewDialog;
import com.dralanix.uniwebview.UniWebViewManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MainActivityListenerDefault implements MainActivityListener.Callback {

	private final String SDK_CLASS = "com.GF.framework.SDKProxyManager";

	/**
	 * The class is looked up again on every call. getMethod needs the exact declared parameter
	 * types, so a mismatch raises NoSuchMethodException, which is printed and gives null, the same
	 * as any exception thrown inside the SDK call. When types is empty, params is ignored.
	 */
	private Object invoke(String name, Class[] types, Object...params)
	{
		Class<?> clazz = null;
		try {
			clazz = Class.forName(SDK_CLASS);
		}
		catch (ClassNotFoundException e) {
			return null;
		}

		Method method;
		try {
			method = clazz.getMethod(name, types);
			if (method != null)
			{
				if (types.length == 0)
					return method.invoke(null);
				else
					return method.invoke(null, params);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		Activity curActivity = UnityPlayer.currentActivity;
		// The activity is set first, and then the SDK's onCreate receives that same activity.
		invoke("setActivity", new Class[]{Activity.class}, new Object[]{curActivity});
		invoke("onCreate", new Class[]{Activity.class}, new Object[]{UnityPlayer.currentActivity});
		invoke("SendToSDKProxy", new Class[]{String.class}, "{\"eventName\":\"doSplash\"}");
	}

	@Override
	public void onPreCreate(Bundle savedInstanceState) {
		// load buglyId from the SDK; "0" disables Bugly, and if not set, use the one from AndroidManifest.xml instead.
		Context ctx = UnityPlayer.currentActivity.getApplicationContext();
		// Null here covers a missing SDK class, a missing method, a failed call or a null return,
		// and all of these fall back to the manifest ID. Only the String "0" disables Bugly; any
		// other value is turned into an ID with toString.
		Object buglyId = invoke("GetSDKValue", new Class[]{String.class}, "BuglyId");
		if (buglyId == null)
		{
			Log.i("MainActivity", "Use BuglyId From AndroidManifest.xml");
			CrashReport.initCrashReport(ctx);
		}
		else
		{
			if ("0".equals(buglyId))
			{
				Log.i("MainActivity", "BuglyId From SDK: 0, Bugly Disabled!");
			}
			else
			{
				Log.i("MainActivity", "Use BuglyId From SDK: " + buglyId.toString());
				CrashReport.initCrashReport(ctx, buglyId.toString(), false);
			}
		}

		setDisplayCutoutModeAlways();
	}

	/**
	 * Sets the field through reflection on API 28 and above. If the field lookup or the set fails,
	 * the trace is printed and setAttributes is skipped, so the window keeps its old attributes.
	 */
	private void setDisplayCutoutModeAlways() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			try {
				final Window window = UnityPlayer.currentActivity.getWindow();
				final WindowManager.LayoutParams layoutParams = window.getAttributes();
				final Field layoutInDisplayModeField = layoutParams.getClass().getDeclaredField("layoutInDisplayCutoutMode");
				layoutInDisplayModeField.setInt(layoutParams, 1); // 1: LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES; 0: LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT
				window.setAttributes(layoutParams);
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onNewIntent(Intent intent)
	{
		invoke("onNewIntent", new Class[]{Intent.class}, new Object[]{intent});
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// The lookup asks for Integer rather than int as the first parameter type; requestCode is
		// autoboxed into the params array.
		invoke("onRequestPermissionsResult", new Class[]{Integer.class, String[].class, int[].class}, new Object[]{requestCode, permissions, grantResults});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		Log.i("MainActivity", "onActivityResult");
		invoke("onActivityResult", new Class[]{Integer.class, Integer.class, Intent.class}, new Object[]{requestCode, resultCode, data});
	}

	@Override
	public void onBackPressed()
	{
		// An empty type array selects the SDK's no-argument method of this name.
		invoke("onBackPressed", new Class[]{});
	}

	@Override
	public void onDestroy() 
	{
		invoke("onDestroy", new Class[]{});
	}

	@Override
	public void onResume() 
	{
		// The activity is handed to the SDK again on each resume, before the SDK's onResume runs.
		Activity curActivity = UnityPlayer.currentActivity;
		invoke("setActivity", new Class[]{Activity.class}, new Object[]{curActivity});
		invoke("onResume", new Class[]{});
		showAllWebViewDialogs(false);

		// bring the web dialogs back to the foreground after a 500ms delay
		final Handler handler = new Handler();
		// new Handler() binds to the looper of the thread running onResume, so the runnable later
		// runs on that same thread.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				showAllWebViewDialogs(true);
			}
		}, 500);
	}

	@Override
	public void onPause() 
	{
		invoke("onPause", new Class[]{});
		// Showing dialogs are moved to the background after the SDK has handled the pause.
		showAllWebViewDialogs(false);
	}

	@Override
	public void onStart() 
	{
		invoke("onStart", new Class[]{});
	}

	@Override
	public void onStop() 
	{
		invoke("onStop", new Class[]{});
	}

	@Override
	public void onRestart() 
	{
		invoke("onRestart", new Class[]{});
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		invoke("onConfigurationChanged", new Class[]{Configuration.class}, new Object[]{newConfig});

		// Every dialog, not only the showing ones, recomputes its content size and hides the
		// system UI again after a configuration change.
		for (UniWebViewDialog dialog : UniWebViewManager.Instance().allDialogs()) {
			dialog.updateContentSize();
			dialog.HideSystemUI();
		}
	}

	/**
	 * Touches only the dialogs the manager reports as showing, and reapplies HideSystemUI
	 * whichever way they move.
	 */
	protected void showAllWebViewDialogs(boolean show)
	{
		UniWebViewDialog[] dialogs = UniWebViewManager.Instance().getShowingWebViewDialogs();
		for (UniWebViewDialog dialog : dialogs) {
			if (show)
				dialog.goForeGround();
			else
				dialog.goBackGround();

			dialog.HideSystemUI();
		}
	}
}
