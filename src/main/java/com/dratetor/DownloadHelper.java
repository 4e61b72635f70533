/*
 * Shared entry point for downloading an APK file. Callers first set the activity, language and an
 * optional listener on the single shared instance, then call donwloadApk with a URL. That method
 * builds a file name from the current time, takes the external storage root as the folder, copies
 * the language into DownloadApkUtil and starts its loadFile. Errors reach the listener and a
 * toast, and a finished download hands its file path to the listener.
 */
package com.dratetor;

import android.app.Activity;
import android.os.Environment;
import android.widget.Toast;

import com.dratetor.protocol.LoadFileListener;
import com.dratetor.proxy.utils.ApplicationUtil;
import com.dratetor.proxy.utils.LogUtil;
import com.dratetor.utils.DownloadApkUtil;

public class DownloadHelper {

    private static  volatile DownloadHelper instance ;
    /**
     * donwloadApk passes this activity to the download and to the error toast, so set it before
     * starting a download.
     */
    private Activity activity;
    private String language = "cn";
    /**
     * Optional: every callback checks it for null, so an unset listener only skips the
     * notifications.
     */
    private LoadFileListener loadFileListener;

    private DownloadHelper() {}

    /**
     * Locks on every call and creates the instance on the first one, so all callers share the
     * activity, language and listener set here.
     */
    public static DownloadHelper getInstance() {
        synchronized (DownloadHelper.class) {
            if (instance == null) {
                instance = new DownloadHelper();
            }
        }
        return instance;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity(){
        return activity;
    }

    public void setLanguage(String str){
        language = str;
        // Pushed into DownloadApkUtil at once, and again before each download.
        DownloadApkUtil.getInStance().language = language;
    }

    public String getLanguage(){
        return language;
    }

    public void setLoadFileListener(LoadFileListener loadFileListener) {
        this.loadFileListener = loadFileListener;
    }

    public void donwloadApk(String url){
        // Current milliseconds keep names apart between calls, e.g. 12345 gives "12345.apk".
        String fileName = System.currentTimeMillis() + ".apk";
        String foldPath = "";
        // Either branch reads the external storage directory, so foldPath ends up as its path
        // string.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) { // 判断是否可以对SDcard进行操作
            // 获取SDcard根目录
            foldPath = Environment.getExternalStorageDirectory().getPath();
        } else {
            // 直接获取跟目录
            foldPath = Environment.getExternalStorageDirectory().toString();
        }
        // Copying here means a download uses "cn" even if setLanguage was never called.
        DownloadApkUtil.getInStance().language = this.getLanguage();
        DownloadApkUtil.getInStance().loadFile(getActivity(), url, fileName,foldPath,
                new DownloadApkUtil.LoadCallBack() {
                    @Override
                    public void loadError(final String msg) {
                        if(null != loadFileListener){
                            // The listener is told first, on whatever thread DownloadApkUtil calls
                            // back on.
                            loadFileListener.loadError(msg);
                        }
                        // The toast goes through ApplicationUtil.runOnMain with the activity
                        // rather than being shown on the callback thread.
                        ApplicationUtil.runOnMain(getActivity(), new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getActivity(),msg, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                    @Override
                    public void loadComplete( String filePath) {
                        LogUtil.i("loadComplete Apk file path:"+filePath);
                        if(null != loadFileListener){
                            loadFileListener.loadComplete(filePath);
                        }
                    }
                });
    }

}
