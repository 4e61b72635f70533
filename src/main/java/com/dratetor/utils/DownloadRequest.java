/*
 * Streams an HTTP response body into a file on a new background thread and reports progress,
 * success or failure through a DownloadCallback. downloadApk returns immediately, and every
 * callback runs on that worker thread. Each callback call is guarded, so a null callback just
 * makes the download silent.
 */
package com.dratetor.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadRequest {
	
	private DownloadCallback downloadCallback;
	private static final int CODE_ERROR = 400;
	
	public DownloadRequest(DownloadCallback callBack) {
		downloadCallback = callBack;
	}
	
	public void setDownloadCallback(DownloadCallback downloadCallback) {
		this.downloadCallback = downloadCallback;
	}

	public DownloadRequest downloadApk(final String downloadUrl,final String fileName, final String savePath) {
		new Thread() {
			@Override
			public void run() {
				
				// The directory is created and any existing file of the same name is deleted, so
				// writing starts fresh. savePath must already end with a separator.
				File file = new File(savePath);
				if (!file.exists()) {
					file.mkdirs();
				}
				File appFile = new File(savePath+fileName);
				if (appFile.exists()) {
					appFile.delete();
				}
				InputStream is = null;
				OutputStream os=null;
				try {
					URL url = new URL(downloadUrl);
					HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
					int length = urlConnection.getContentLength();
					is= urlConnection.getInputStream();
					os = new FileOutputStream(appFile);
					byte[] buff=new byte[1024];
					int len;
					int count=0;
					
					urlConnection.connect();
					int responseCode = urlConnection.getResponseCode();
					
					// Status codes above 400 are routed to downloadTimeout, while 400 and below
					// take the download path.
					if (responseCode > CODE_ERROR) {
						if (downloadCallback!=null) {
							downloadCallback.downloadTimeout();
						}
					}else {
						while(is!=null && (len=is.read(buff))>=0){
							os.write(buff,0,len);
							count+=len;
							// The value is a percentage of Content-Length, e.g. 512000 of 1024000
							// bytes gives 50. Float math keeps count*100 from overflowing int on
							// large files.
							int now = (int)(count*100.0F/length);
							if (downloadCallback!=null) {
								downloadCallback.downloadProgress(now);
							}
						}
						urlConnection.disconnect();
						os.close();
						if (is != null) {
							is.close();
						}
						if (downloadCallback!=null) {
							downloadCallback.downloadSuccess(appFile);
						}
					}
				} catch (Exception e) {
					// Any exception, such as a malformed URL or an I/O error, ends in downloadFail
					// with the exception's text.
					e.printStackTrace();
					if (downloadCallback!=null) {
						downloadCallback.downloadFail(e.toString());
					}
				}
			}

		}.start();
		return this;
	}
	
	public interface DownloadCallback{
		void downloadSuccess(File file);
		void downloadProgress(int progress);
		void downloadFail(String failMsg);
		void downloadTimeout();
	}

}
