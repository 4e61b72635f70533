/*
 * Downloads a file from a URL into a directory while showing a non-cancelable horizontal progress
 * dialog, then opens the result with the package installer. loadFile stores the activity, listener
 * and normalized path, shows the dialog and starts a DownloadRequest. That request's callback
 * moves the dialog's progress; on success it dismisses the dialog, opens the file and reports its
 * path, and on error it dismisses the dialog and reports a localized message. The one shared
 * instance keeps these fields between calls, so each loadFile replaces the previous activity and
 * listener.
 */
package com.dratetor.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.dratetor.proxy.utils.ReflectUtil;

import java.io.File;

public class DownloadApkUtil {
	
	private static DownloadApkUtil instance;
	private LoadCallBack listener;
	private Activity activity;
	private String fileUrl;
	private String filePath;
	private String fileName;
	private ProgressDialog dialog;
	public String language;
	private static final String SEPARATOR = "/";
	private DownloadApkUtil() {}
	
	/**
	 * The null check sits inside the class lock, so concurrent first calls still create only one
	 * object.
	 */
	public static DownloadApkUtil getInStance() {
		synchronized (DownloadApkUtil.class) {
			if (instance == null) {
				instance = new DownloadApkUtil();
			}
		}
		return instance;
	}
	
	public void loadFile(Activity activity,String url,String fileName,String filePath,LoadCallBack listener) {
		this.activity = activity;
		this.listener = listener;
		this.fileUrl = url;
		// DownloadRequest joins directory and name by plain concatenation, so a trailing slash is
		// added: "/sdcard/dl" becomes "/sdcard/dl/". filePath must be non-empty, or substring
		// throws.
		this.filePath = !SEPARATOR.equals(filePath.substring(filePath.length()-1)) ? filePath+SEPARATOR : filePath;
		this.fileName = fileName;
		showDialog();
		downloadApk();
	}
	
	private void showDialog() {
		Log.d("Dialog", "activity:"+activity);
		dialog = new ProgressDialog(activity);
		dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		// The resource name is the language prefix plus a fixed suffix, looked up by name through
		// ReflectUtil, so language should be set before loadFile.
		dialog.setTitle(activity.getString(ReflectUtil.getStringId(activity,
				language + "_yc_update_working")));
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		// 100 matches the percentage scale that DownloadRequest reports.
		dialog.setMax(100);
		dialog.show();
	}
	
	private void downloadApk() {
		new DownloadRequest(new DownloadRequest.DownloadCallback() {
			
			@Override
			public void downloadSuccess(File file) {
				dialog.dismiss();
				//安装应用程序
				openApk(file);
				// The installer is launched before the listener hears about completion.
				listener.loadComplete(file.getPath());
			}
			
			@Override
			public void downloadProgress(int progress) {
				dialog.setProgress(progress);
			}

			@Override
			public void downloadTimeout() {
				if (null != dialog) {
					dialog.dismiss();
				}
				// Both error paths report only a localized message; the failure detail passed in
				// is not forwarded.
				listener.loadError(activity.getString(ReflectUtil.getStringId(activity,
						language + "_yc_update_connected_timeout")));
			}

			@Override
			public void downloadFail(String failInfo) {
				if (null != dialog) {
					dialog.dismiss();
				}
				listener.loadError(activity.getString(ReflectUtil.getStringId(activity,
						language + "_yc_update_autoupdate_failed")));
			}
		}).downloadApk(fileUrl, fileName, filePath);
	}
	
	private void openApk(File file) {
		//安装应用程序
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// The intent needs its own task flag to start the installer as a separate task.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// A file Uri with the APK MIME type lets the system route the intent to the package
		// installer.
		intent.setDataAndType(Uri.fromFile(file),"application/vnd.android.package-archive");
		activity.startActivity(intent);
	}
	
	public interface LoadCallBack{
		void loadComplete(String savePath);
		void loadError(String msg);
	}
}
