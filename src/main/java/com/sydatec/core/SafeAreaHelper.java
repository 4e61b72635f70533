/*
 * Works out how much of the screen a display cutout covers for the current Unity activity and
 * keeps it in a static four-element array that the padding getters read. updateCutoutRect picks
 * one source: from API 28 it reads the window insets' display cutout through reflection, and below
 * that it runs the per-vendor checks in a fixed order and uses the size method of the first that
 * matches. Every size method puts its value in element 0 as a fraction of the decor view's longer
 * side and sets the other three to 0, or returns null on failure. The getters need a prior update
 * that returned true.
 */
package com.sydatec.core;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowInsets;

import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class SafeAreaHelper {

	private static final int NOTCH_IN_SCREEN_VOIO = 0x00000020;// 是否有凹槽
	private static final float CUTOUT_VIVO_HEIGHT_DP=27f;
	/**
	 * Holds null until updateCutoutRect stores a non-null result, so any getter called before that
	 * throws NullPointerException.
	 */
	private static float[] cutoutRect;
	private static final String TAG = "SafeAreaHelper";

	/**
	 * Adds 0.5 as if rounding but returns the unrounded float; at density 3, 27 dp gives 27 * 3 +
	 * 0.5 = 81.5.
	 */
	private static float dp2px(Activity activity, float dpValue) 
	{ 
		final float scale = activity.getResources().getDisplayMetrics().density; 
		return dpValue * scale + 0.5f; 
	}

	@TargetApi(Build.VERSION_CODES.M)
	private static float[] getCutoutSize_Google(Activity activity)
	{
		// Rotation values 0 to 3 decide which side's inset is used below.
		int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
		WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
		int topInset,buttomInset,leftInset,rightInset;
		// The cutout calls are made through reflection, and any failure, including insets being
		// null before the view is attached, ends in the catch and returns null.
		try {
			Object displayInfo = insets.getClass().getMethod("getDisplayCutout").invoke(insets);
			if (displayInfo == null) {
				return null;
			}
			Method topMethod		= displayInfo.getClass().getMethod("getSafeInsetTop");
			Method bottomMethod 	= displayInfo.getClass().getMethod("getSafeInsetBottom");
			Method leftMethod 		= displayInfo.getClass().getMethod("getSafeInsetLeft");
			Method rightMethod 		= displayInfo.getClass().getMethod("getSafeInsetRight");
			Object top 				= topMethod.invoke(displayInfo);
			Object bottom 			= bottomMethod.invoke(displayInfo);
			Object left 			= leftMethod.invoke(displayInfo);
			Object right 			= rightMethod.invoke(displayInfo);
			if (top == null || bottom == null || left == null || right == null) {
				return null;
			}
			
			topInset		= (int)top;
			buttomInset 	= (int)bottom;
			leftInset 		= (int)left;
			rightInset 		= (int)right;
		} catch (Exception e) {
			return null;
		}

		// 按当前旋转方向取对应一侧的安全边距，统一作为顶部边距返回
		float cutoutHeight 		= 0.0f;
		
		if (rotation == 0) 
		{
			// ROTATION_0
			// 状态栏在手机上面，状态栏高度为刘海高度
			cutoutHeight = topInset * 1.0f;
		} 
		else if (rotation == 1) 
		{
			// ROTATION_90
			// 状态栏在手机左侧
			cutoutHeight = leftInset * 1.0f;
		} 
		else if (rotation == 2) 
		{
			// ROTATION_180
			// 状态栏在手机下侧
			cutoutHeight = buttomInset * 1.0f;
		} 
		else 
		{
			// ROTATION_270
			// 状态栏在手机右侧
			cutoutHeight = rightInset * 1.0f;
		}
		
		// For example, a top inset of 80 px on a view whose longer side is 2400 px gives 80 / 2400
		// ≈ 0.033 in element 0.
		int screenHeight = getHeightPixels(activity);
		return new float[]{cutoutHeight/screenHeight, 0,0,0};
	}
	
	private static float[] getCutoutSize_HW(Activity activity) {
		
		int[] ret = null;
		try {
			ClassLoader cl = activity.getClassLoader();
			Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
			Method get = HwNotchSizeUtil.getMethod("getNotchSize");
			// getNotchSize is static, so the class object passed as receiver is ignored.
			ret = (int[]) get.invoke(HwNotchSizeUtil);
		} catch (Exception e) {
		}

		if (ret == null || ret.length < 2) {
			return null;
		}

		// Only the second entry of the returned array is used, as the height.
		int notchHeight = ret[1];
		int screenHeight = getHeightPixels(activity);
		int screenWidth = getWidthtPixels(activity);
		
		// Integer division runs first, so a height of 90 at width 720 becomes 90 / 3 * 2 = 60.
		if (notchHeight > 80 && screenWidth == 720) 
		{
			notchHeight = (notchHeight / 3 * 2);
		}
		
		return new float[]{notchHeight*1.0f/screenHeight, 0,0,0};
	}	
	
	private static float[] getCutoutSize_Lenovo(Activity activity) {
		int resId = -1;
		try {
			// getReflactField returns -1 when the field is absent; otherwise the id is resolved to
			// the integer value it names.
			resId = SafeAreaHelper.getReflactField("com.android.internal.R$integer", "notch_h");
			if (resId == -1) {
				return null;
			}
			resId = activity.getResources().getInteger(resId);
		} catch (Exception e) {
			return null;
		}
		
		return new float[]{resId*1.0f/getHeightPixels(activity), 0,0,0};
	}
	
	private static float[] getCutoutSize_MI(Activity activity)
	{
		// getIdentifier returns 0 when the dimension is not defined, which sends control to the
		// fallback below.
		int resourceId = activity.getResources().getIdentifier("notch_height", "dimen", "android");
		
		if (resourceId > 0) 
		{
			return new float[]{activity.getResources().getDimensionPixelSize(resourceId)*1.0f/getHeightPixels(activity), 0,0,0};
		}
		
		// The fallback is a fixed pixel height chosen by the longer side; 2244 px gives 85 / 2244
		// ≈ 0.038, and any other size uses 89.
		return new float[]{ ((getHeightPixels(activity) == 2244 ? 85 : 89)*1.0f)/getHeightPixels(activity), 0,0,0};
	}

	private static float[] getCutoutSize_OPPO(Activity activity)
	{
		try 
		{
			Class<?> systemProperties = Class.forName("android.os.SystemProperties");
			Method getMethod = systemProperties.getMethod("get", String.class);
			Object object = systemProperties.newInstance();
			Object ret = getMethod.invoke(object, "ro.oppo.screen.heteromorphism");
			
			// A null or empty property returns null before it is split.
			if (TextUtils.isEmpty((String)ret)) {
				return null;
			}
			String[] val = ((String)ret).split(",");
			// A value such as "," splits into zero parts, so this check stops val[-1] from being
			// read.
			if (val.length<=0) {
				return null;
			}
			// The last comma-separated field must parse as an integer; otherwise the
			// NumberFormatException is caught below and null is returned.
			return new float[]{ Integer.valueOf(val[val.length-1])*1.0f/getHeightPixels(activity), 0,0,0};
		} 
		catch (Exception e) 
		{
			return null;
		}
	}
	
	private static float[] getCutoutSize_VIVO(Activity activity)
	{
		//仅支持全面屏情况
		return new float[]{dp2px(activity, CUTOUT_VIVO_HEIGHT_DP)/ getHeightPixels(activity), 0,0,0};
	}

	private static int getHeightPixels(Activity activity) 
	{
		// Takes the longer side of the decor view whatever the orientation, so every fraction is
		// relative to the long edge; before layout both sides are 0.
		return Math.max(activity.getWindow().getDecorView().getWidth(), activity.getWindow().getDecorView().getHeight());
	}

	public static float getPaddingButtom(){ return cutoutRect[2]; }
	public static float getPaddingLeft(){ return cutoutRect[3]; }
	/**
	 * The index-to-side mapping here is what callers receive; every size method sets only index 0,
	 * so in practice only getPaddingTop is non-zero.
	 */
	public static float getPaddingRight(){ return cutoutRect[1]; }
	public static float getPaddingTop(){ return cutoutRect[0]; }

	/**
	 * Reads a public static int by reflection and returns -1 on any failure, which callers treat
	 * as "not found".
	 */
	private static int getReflactField(final String cls, final String fieldName) {
		int resId = -1;
		try {
			final Class<?> c = Class.forName(cls);
			final Field f = c.getField(fieldName);
			f.setAccessible(true);
			resId = f.getInt(null);

		} catch (Exception e) {
		}
		return resId;
	}

	private static int getWidthtPixels(Activity activity)
	{
		// Returns the shorter side of the decor view.
		return Math.min(activity.getWindow().getDecorView().getWidth(), activity.getWindow().getDecorView().getHeight());
	}

	private static boolean hasCutoutInScreen_HW(Activity activity) {
		boolean ret = false;
		try {
			ClassLoader cl = activity.getClassLoader();
			Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");

			Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
			// Stays false if the class or method cannot be loaded.
			ret = (boolean) get.invoke(HwNotchSizeUtil);
		} catch (Exception e) {

		}

		return ret;
	}
	

	private static boolean hasCutoutInScreen_Lenovo(Activity activity)
	{
		boolean ret = false;
		try {
			int resId = SafeAreaHelper.getReflactField("com.android.internal.R$bool", "config_screen_has_notch");
			if (resId == -1) {
				return false;
			}

			ret = activity.getResources().getBoolean(resId);
		} catch (Exception e) {
		}
		return ret;
	}
	
	private static boolean hasCutoutInScreen_MI(Activity activity)
	{
		int ret = 0;
		try {
			Class<?> systemProperties = Class.forName("android.os.SystemProperties");
			Method getMethod = systemProperties.getMethod("get", String.class);
			Object object = systemProperties.newInstance();

			// A missing or non-numeric property makes parseInt throw, leaving ret at 0, so only a
			// value of exactly 1 reports a cutout.
			String val = (String) getMethod.invoke(object, "ro.miui.notch");
			ret = Integer.parseInt(val);
		} catch (Exception e) {
		}

		return ret==1;
	}

	private static boolean hasCutoutInScreen_OPPO(Activity activity)
	{
		boolean ret = false;

		ret = activity.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
		
		// 系统对本应用做非沉浸式适配时，不按刘海屏处理
		if(ret)
		{
			ret = !isShouldNonImmersiveAdjust_OPPO(activity.getPackageName());
		}
		
		return ret;
	}
	
	private static boolean isShouldNonImmersiveAdjust_OPPO(String packageName)
	{
		// Returns true only when the reflected call returns a value whose text is "true", ignoring
		// case; any exception leaves the result false, so the caller keeps the cutout.
		Object ret = null;
		try 
		{
			Class<?> colorDisplayCompatUtils = Class.forName("com.color.util.ColorDisplayCompatUtils");
			Object object = colorDisplayCompatUtils.getMethod("getInstance").invoke(null);
			Method method = colorDisplayCompatUtils.getMethod("shouldNonImmersiveAdjustForPkg", packageName.getClass());
			ret = method.invoke(object, packageName);
		} 
		catch (Exception e) 
		{
		}
		
		boolean is_fullscreen_open = false;
		if(null != ret)
		{
			String str = ret.toString();
			Log.i(TAG, "isFullScreenOpen_OPPO : packagename" + packageName + "; str = " + str);
			if("true".equalsIgnoreCase(str))
			{
				is_fullscreen_open = true;
			}
		}

		return is_fullscreen_open;
	}
	
	private static boolean hasCutoutInScreen_VIVO(Activity activity)
	{
		boolean ret = false;
		try {
			ClassLoader cl = activity.getClassLoader();
			Class featureClass = cl.loadClass("android.util.FtFeature");
			Method get = featureClass.getMethod("isFeatureSupport", int.class);
			// Only a supported feature leads to the full-screen check; an exception at either step
			// leaves the result false.
			ret = (boolean) get.invoke(featureClass, SafeAreaHelper.NOTCH_IN_SCREEN_VOIO);

			// 有凹槽时，仅在用户为本应用开启全面屏后才按刘海屏处理
			if(ret) { ret = isFullScreenOpen_VIVO(activity); }
		} catch (Exception e) {
		}
		
		return ret;
	}

	private static boolean isFullScreenOpen_VIVO(Activity activity)
	{
		// Starts true and becomes false on any early return or exception.
		boolean is_fullscreen_open = true;
		try {
			String fullScreenSetting = Settings.Secure.getString(	activity.getContentResolver(), 
																	"full_screen_app_modified_by_user");
			Log.i("fullScreenSetting", fullScreenSetting);
			String packagename = activity.getPackageName();

			if(TextUtils.isEmpty(fullScreenSetting) || !fullScreenSetting.contains(packagename)) return false;

			// Skips the package name plus one separator character; for "com.a.b:2" the single
			// character read is "2". A name at the very end makes substring throw, which is caught
			// as false.
			int startIndex = fullScreenSetting.indexOf(packagename) + packagename.length() + 1;
			String isFullScreen = fullScreenSetting.substring(startIndex, startIndex+1);
			if(!"2".equals(isFullScreen)) return false;
		} 
		catch (Exception ignored) 
		{
			is_fullscreen_open = false;
		}
		return is_fullscreen_open;
	}

	public static boolean updateCutoutRect() 
	{
		// Returns false, leaving cutoutRect unchanged, when Unity has no current activity.
		Activity unityActivity = UnityPlayer.currentActivity; 
		
		if(null == unityActivity) return false;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) 
		{
			cutoutRect = SafeAreaHelper.getCutoutSize_Google(unityActivity);
		}
		else
		{
			// Order matters: the first check that passes decides the source. If none passes,
			// cutoutRect keeps whatever an earlier call stored.
			if(SafeAreaHelper.hasCutoutInScreen_HW(unityActivity))
			{
				cutoutRect = SafeAreaHelper.getCutoutSize_HW(unityActivity);
			}
			else if(SafeAreaHelper.hasCutoutInScreen_OPPO(unityActivity))
			{
				cutoutRect = SafeAreaHelper.getCutoutSize_OPPO(unityActivity);
			}
			else if(SafeAreaHelper.hasCutoutInScreen_VIVO(unityActivity))
			{
				cutoutRect = SafeAreaHelper.getCutoutSize_VIVO(unityActivity);
			}
			else if(SafeAreaHelper.hasCutoutInScreen_MI(unityActivity))
			{
				cutoutRect = SafeAreaHelper.getCutoutSize_MI(unityActivity);
			}
			else if(SafeAreaHelper.hasCutoutInScreen_Lenovo(unityActivity))
			{
				cutoutRect = SafeAreaHelper.getCutoutSize_Lenovo(unityActivity);
			}
		} 
		
		// A null result from the chosen size method makes this false, and the getters must not be
		// used.
		return cutoutRect != null;
	}
}
