/*
 * Static facade that forwards application and activity lifecycle callbacks, resource and service
 * lookups, and key/value requests to the Proxyer singleton. Fire-and-forget events are wrapped in
 * U3DCall and queued on one shared static Dispatcher. Value reads call Proxyer directly and retry
 * through a generic controll handler when the direct key gives an empty result. Every method
 * except the constructor and one permission-result overload is static, so callers need no
 * instance.
 */
package com.GF.framework;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.dratetor.router.helper.ToolHelper;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.launcher.Proxyer;
import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.utils.Params;
import com.dratetor.session.Dispatcher;

public class SDKProxyManager {
	/**
	 * One Dispatcher shared by every SendToSDKProxy call; each event goes to it in call order.
	 */
	private static Dispatcher dispatcher = new Dispatcher();

	public SDKProxyManager() {
		AutowiredProcess.inject(SDKProxyManager.class);
	}

	/**
	 * 初始化SDK代理类
	 * 
	 * @return true - 初始化成功 false - 初始化失败，未找到对应的类
	 */
	public static boolean InitSDKProxy() {
		// Only checks that the Proxyer class can be found by its name; it creates or initialises
		// nothing.
		return ToolHelper.projectTool().isClassFounded(
				"com.dratetor.router.launcher.Proxyer");
	}

	public static void CloseSDKProxy() {
	}

	/**
	 * 发送SDK事件
	 * 
	 * @param info
	 *            事件信息(Json格式字符串)
	 */
	public static void SendToSDKProxy(String info) {
		// Only wraps and enqueues the string; the JSON is parsed later, in U3DCall.execute.
		dispatcher.enqueue(new U3DCall(info));
	}

	/**
	 * 从SDK获取数据，为空时再通过controllGetValueBykey获取
	 * 
	 * @param key
	 */
	public static String GetSDKValue(String key) {
		String result;

		Debugger.i(String.format("get sdk key : %s", key));
		result = Proxyer.getInstance().eventHandler(key);
		// Fallback: an empty direct result is retried through the controllGetValueBykey handler
		// with the raw key, so a key the direct handler does not answer can still be resolved
		// there.
		if (ToolHelper.stringTool().isEmpty(result))
			result = Proxyer.getInstance().eventHandler(
					"controllGetValueBykey", key);
		Debugger.i(String.format("GetSDKValue result : %s", result));
		return result;
	}

	/**
	 * 带值获取sdk
	 * 
	 * @param key
	 * @param value
	 */
	public static String GetSDKValue(String key, String value) {
		String result;

		Debugger.i(String.format("get sdk key : %s value : %s", key, value));
		result = Proxyer.getInstance().eventHandler(key, value);
		if (ToolHelper.stringTool().isEmpty(result)) {
			// The fallback puts key and value together in one Params object under
			// controllGetValueByKeyValue, because that handler takes a single argument.
			Params params = new Params();
			params.put("key", key);
			params.put("value", value);

			result = Proxyer.getInstance().eventHandler(
					"controllGetValueByKeyValue", params);
		}
		Debugger.i(String.format("GetSDKValue result : %s", result));
		return result;
	}

	/**
	 * 设置SDK值
	 * 
	 * @param SetSDKKey
	 * @param SetSDKValue
	 */
	public static void SetSDKValue(String SetSDKKey, String SetSDKValue) {
		Debugger.i(String.format("set sdk key : %s value : %s", SetSDKKey,
				SetSDKValue));
		// Both handlers always receive the pair, first the key as its own event and then
		// controllSetValue with a Params map; neither return value is used.
		Proxyer.getInstance().eventHandler(SetSDKKey, SetSDKValue);

		Params params = new Params();
		params.put("key", SetSDKKey);
		params.put("value", SetSDKValue);

		Proxyer.getInstance().eventHandler("controllSetValue", params);
	}

	/**
	 * Application回调
	 */
	/**
	 * attachBaseContext
	 * 
	 * @param application
	 * @param context
	 */
	public static void attachBaseContext(Application application,
			Context context) {
		// This and the following application-level methods pass their arguments unchanged to the
		// matching Proxyer method and return its result where there is one.
		Proxyer.getInstance().attachBaseContext(application, context);
	}

	/**
	 * Application onCreate
	 */
	public static void onCreateApplication() {
		Proxyer.getInstance().applicationOnCreate();
	}

	public static Resources getResources() {
		return Proxyer.getInstance().getResources();
	}

	public static Resources.Theme getTheme() {
		return Proxyer.getInstance().getTheme();
	}

	public static Object getSystemService(String service) {
		return Proxyer.getInstance().getSystemService(service);
	}

	public static void onConfigurationChangedApplication(Configuration config) {
		Proxyer.getInstance().applicationOnConfigurationChanged(config);
	}

	/**
	 * 系统进程当内存不足的时候会调用
	 */
	public static void onLowMemory() {
		Proxyer.getInstance().onLowMemory();
	}

	public static void onTerminate() {
		Proxyer.getInstance().onTerminate();
	}

	/**
	 * onTrimMemory
	 * 
	 * @param level
	 *            回收资源级别
	 */
	public static void onTrimMemory(int level) {
		Proxyer.getInstance().onTrimMemory(level);
	}

	/**
	 * Activity生命周期
	 */
	/**
	 * 上下文
	 * 
	 * @param activity
	 */
	public static void setActivity(Activity activity) {
		// Hands the activity to Proxyer.setContext; onCreate below passes its activity separately,
		// while the other activity-level forwards take no activity at all.
		Proxyer.getInstance().setContext(activity);
	}

	/**
	 * onCreate
	 * 
	 * @param activity
	 */
	public static void onCreate(Activity activity) {
		Proxyer.getInstance().onCreate(activity);
	}

	/**
	 * onActivityResult
	 * 
	 * @param requestCode
	 *            code
	 * @param resultCode
	 *            resultCode
	 * @param data
	 *            data
	 */
	public static void onActivityResult(Integer requestCode,
			Integer resultCode, Intent data) {
		Proxyer.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * onNewIntent
	 * 
	 * @param intent
	 *            intent
	 */
	public static void onNewIntent(Intent intent) {
		Proxyer.getInstance().onNewIntent(intent);
	}

	/**
	 * onConfigurationChanged
	 * 
	 * @param newConfig
	 *            新的config
	 */
	public static void onConfigurationChanged(Configuration newConfig) {
		Proxyer.getInstance().onConfigurationChanged(newConfig);
	}

	/**
	 * 权限请求结果回调
	 * 
	 * @param requestCode
	 *            请求编号
	 * @param permissions
	 *            权限ID
	 * @param grantResults
	 *            是否有权限 PackageManager.PERMISSION_GRANTED has permission
	 *            PackageManager.PERMISSION_DENIED deny permission
	 */
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		// Instance counterpart of the static Integer overload below; both forward the same three
		// values to Proxyer.
		Proxyer.getInstance().onRequestPermissionsResult(requestCode,
				permissions, grantResults);
	}

	public static void onRequestPermissionsResult(Integer requestCode,
			String[] permissions, int[] grantResults) {
		Proxyer.getInstance().onRequestPermissionsResult(requestCode,
				permissions, grantResults);
	}

	/**
	 * onDestroy
	 */
	public static void onDestroy() {
		Proxyer.getInstance().onDestroy();
	}

	public static void onBackPressed() {
		Proxyer.getInstance().onBackPressed();
	}

	public static void onPause() {
		Proxyer.getInstance().onPause();
	}

	public static void onStart() {
		Proxyer.getInstance().onStart();
	}

	public static void onStop() {
		Proxyer.getInstance().onStop();
	}

	public static void onRestart() {
		Proxyer.getInstance().onRestart();
	}

	public static void onResume() {
		Proxyer.getInstance().onResume();
	}
}
