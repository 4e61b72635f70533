/*
 * Downloads an APK over HTTP into external storage while a modal progress dialog is shown, then
 * launches the package installer. downloadApk builds the dialog on the current activity and queues
 * a DownladApk task with ThreadExecutors on the BACKGROUND token. The task reports through a
 * DownloadCallback whose methods update the dialog, then either open the file or pass a localized
 * error string to the LoadFileListener. Each download gets a new file named after the current time
 * in milliseconds.
 */
package sdk.proxy.component;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.dratetor.event.task.ExecRunnable;
import com.dratetor.event.task.ThreadExecutors;
import com.dratetor.event.task.ThreadToken;
import com.dratetor.router.component.ServiceComponent;
import com.dratetor.router.internal.Debugger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import sdk.proxy.protocol.DownloadToolProtocol;

public class DownloadToolComponent extends ServiceComponent implements DownloadToolProtocol {

    @Override
    public void downloadApk(String url, LoadFileListener listener) {
        // Because the name is a millisecond timestamp, repeated downloads get separate files
        // unless they start in the same millisecond.
        final String fileName = System.currentTimeMillis() + ".apk";
        // Both branches resolve to the external storage directory path.
        final String savePath = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED) ? Environment
                .getExternalStorageDirectory().getPath() : Environment
                .getExternalStorageDirectory().toString();
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setTitle(getString("yc_update_working"));
        dialog.setCanceledOnTouchOutside(false);
        // Back presses and outside touches do not close the dialog; only the callbacks below
        // dismiss it.
        dialog.setCancelable(false);
        dialog.setMax(100);
        dialog.show();
        // The callbacks are invoked from the task's execute method as it runs.
        ThreadExecutors.run(new DownladApk(savePath, fileName, url, new DownloadCallback() {
            @Override
            public void downloadSuccess(File apkfile) {
                Debugger.d("download apk success");
                dialog.dismiss();
                // The installer is started before the listener is told about success.
                openApk(apkfile);
                listener.loadComplete(apkfile.getPath());
            }

            @Override
            public void downloadProgress(int progress) {
                Debugger.d("download apk progress:" + progress);
                dialog.setProgress(progress);
            }

            @Override
            public void downloadTimeout() {
                Debugger.d("download apk downloadTimeout");
                if (null != dialog) {
                    dialog.dismiss();
                }
                // Reached when the server answers with a status above 400, not only on an actual
                // timeout.
                listener.loadError(getString("yc_update_connected_timeout"));
            }

            @Override
            public void downloadFail(String msg) {
                Debugger.d("download apk downloadFail");
                if (null != dialog) {
                    dialog.dismiss();
                }
                // The listener gets a fixed localized message; the exception text in msg is only
                // logged by the task.
                listener.loadError(getString("yc_update_autoupdate_failed"));
            }
        }), ThreadToken.BACKGROUND);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets startActivity work when getContext is not an activity.
     */
    private void openApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        getContext().startActivity(intent);
    }

    /**
     * Writes the response body to savePath/fileName and reports progress and the outcome through
     * the DownloadCallback.
     */
    class DownladApk extends ExecRunnable {
        private String savePath;
        private String fileName;
        private String downloadUrl;

        private DownloadCallback downloadCallback;

        public DownladApk(String savePath, String fileName, String downloadUrl, DownloadCallback downloadCallback) {
            super();
            this.savePath = savePath;
            this.fileName = fileName;
            this.downloadUrl = downloadUrl;
            this.downloadCallback = downloadCallback;
            Debugger.d(String.format("savePath:%s\nFileName:%s\nDownLoadUrl:%s", savePath, fileName, downloadUrl));
        }

        @Override
        public void execute() {
            File file = new File(savePath);
            // Creates any missing directories on the save path.
            if (!file.exists()) {
                file.mkdirs();
            }
            File apkfile = new File(savePath + File.separator + fileName);
            // Removes a leftover file of the same name before writing.
            if (apkfile.exists()) {
                apkfile.delete();
            }
            try {
                URL url = new URL(downloadUrl);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                int contentLength = conn.getContentLength();
                InputStream is = conn.getInputStream();
                OutputStream os = new FileOutputStream(apkfile);
                byte buff[] = new byte[1024];
                int len;
                int total = 0;
                conn.connect();
                Debugger.d("urlConnection ResponseCode:" + conn.getResponseCode());
                // A status code above 400 ends the task through downloadTimeout, without success.
                if (conn.getResponseCode() > 400) {
                    if (this.downloadCallback != null) {
                        this.downloadCallback.downloadTimeout();
                    }
                    return;
                }
                //按1024字节的块读取
                while (is != null) {
                    // Reads up to 1024 bytes per pass, and a return of -1 ends the loop.
                    len = is.read(buff);
                    if (len < 0) {
                        break;
                    }
                    os.write(buff, 0, len);
                    total += len;
                    // Share of contentLength received so far; 512 KB of 2048 KB gives 25,
                    // truncated to an int when reported.
                    float percent = ((float) total) * 100 / (float) contentLength;
                    if (this.downloadCallback != null) {
                        this.downloadCallback.downloadProgress((int) percent);
                    }
                }
                conn.disconnect();
                os.close();
                if (is != null) {
                    is.close();
                }

                // Success is reported only after the connection and streams are closed.
                if (this.downloadCallback != null) {
                    this.downloadCallback.downloadSuccess(apkfile);
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (this.downloadCallback != null) {
                    this.downloadCallback.downloadFail(e.toString());
                }
            }
        }
    }

    /**
     * The outcomes of DownladApk. downloadApk implements all four methods.
     */
    interface DownloadCallback {
        void downloadSuccess(File apkfile);

        void downloadProgress(int progress);

        void downloadTimeout();

        void downloadFail(String msg);
    }

}
