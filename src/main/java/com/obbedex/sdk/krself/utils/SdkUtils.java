/*
 * Helpers for an SDK's UI and update flow: reading a string resource by its name, deciding whether
 * a dialog may open over the last known one, and checking a server version JSON against the app's
 * version name. showTryChangeDialog and checkDialogType share the static ftDialog. isUpdateVersion
 * relies on compareVersion returning a positive value when the server version is newer.
 */
package com.obbedex.sdk.krself.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.jalvivel.foundation.bean.UpdateBean;
import com.jalvivel.foundation.utils.Utility;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.alibaba.fastjson.JSON;
import com.obbedex.ft_logger.LogProxy;
import com.dratetor.proxy.utils.ReflectUtil;
import com.obbedex.sdk.krself.ui.base.BJMGFExDialog;

public class SdkUtils {

	private static final String TAG = SdkUtils.class.getCanonicalName();
	/**
	 * Last dialog handed to or created by showTryChangeDialog; the delayed task reads and replaces
	 * it on the main thread.
	 */
	private static BJMGFDialog ftDialog;



	
	/**
	 * Resolves the resource id of the string named key, then reads that string's text.
	 */
	public static String getString(Context context, String key){
		return context.getResources().getString(ReflectUtil.getStringId(context, key));
	}
	
	public static void showTryChangeDialog(final Activity activity, int time, BJMGFDialog ftDialog) {
		Handler handler = new Handler(activity.getMainLooper());
		SdkUtils.ftDialog = ftDialog;
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				// checkDialogType returns false for page type 8 in every case, so this always
				// replaces the stored dialog with a new page-8 dialog and shows it.
				if (!checkDialogType(SdkUtils.ftDialog, 8)) {
					SdkUtils.ftDialog = new BJMGFExDialog(activity, activity, 8);
					SdkUtils.ftDialog.show();
				}

			}
		}, time);

	}
	
	 /**
	  * Returns true, blocking pageType, when the dialog already has that type or is showing an
	  * init (1) or login (7) page; a showing logout (2) page is dismissed instead. A null dialog
	  * and requested types 1, 7 and 8 are never blocked.
	  */
	 public static boolean checkDialogType(BJMGFDialog ftDialog, int pageType) {
	        if (ftDialog == null) {
	            return false;
	        }

	        // 这里做个一次弹出dialog的兼容
	        if (pageType == 1) {
	            return false;
	        }

	        if (pageType == 7) {
	            return false;
	        }
	        
	        if (pageType == 8) {
	            return false;
	        }

	        if (ftDialog.getPageType() == pageType) {
	            
	            LogProxy.i(TAG, "has open same dialog " + pageType);
	            return true;
	        }

	        if (ftDialog.isShowing()) {
	            if (ftDialog.getPageType() == 1) {
	                LogProxy.i(TAG, "has open init dialog");
	                return true;
	            }
	            if (ftDialog.getPageType() == 7) {
	                LogProxy.i(TAG, "has open login dialog");
	                return true;
	            }

	            if (ftDialog.getPageType() == 2) {
	                LogProxy.i(TAG, "has open logout dialog");
	                ftDialog.dismiss();
	                return false;
	            }
	        }
	        return false;

	    }
	public static UpdateBean isUpdateVersion(Context context, String verJson) throws Exception {
		UpdateBean ft;
		if (verJson == null || verJson.equals("")) {
			return null;
		}
		ft = JSON.parseObject(verJson, UpdateBean.class);
		LogProxy.d(TAG, "server back version"+ft.getVersion() + "; local version" + Utility.getVersionName(context));
		// Returns the parsed bean only when the server version is newer; for example, local 1.2
		// and server 1.10 give 1, so an update is returned.
		if (compareVersion(Utility.getVersionName(context), ft.getVersion()) > 0) {

			return ft;
		} else {

			return null;
		}
	}
	
    public static int compareVersion(String version1, String version2) throws Exception {
		if (version2 == null || version1 == null) {
			throw new Exception("compareVersion error:illegal params.");
		}
		// The parts are swapped, so a positive result means version2 is newer. Each segment is
		// compared first by length, so "10" beats "9", then by string order. If all shared
		// segments match, more segments wins: 1.2 against 1.2.1 gives 3 - 2 = 1.
		String[] versionArray1 = version2.split("\\.");
		String[] versionArray2 = version1.split("\\.");
		int idx = 0;
		int minLength = Math.min(versionArray1.length, versionArray2.length);
		int diff = 0;
		while (idx < minLength
				&& (diff = versionArray1[idx].length()
						- versionArray2[idx].length()) == 0
				&& (diff = versionArray1[idx].compareTo(versionArray2[idx])) == 0) {
			++idx;
		}
		diff = (diff != 0) ? diff : versionArray1.length - versionArray2.length;
		return diff;
	}

}
