/*
 * Downloads an image from a URL on a new background thread and saves it as a fixed-name PNG under
 * "hwypictures" on external storage. The result goes to a GetImageCallback, posted to the main
 * thread. Every call writes the same file, so a later download replaces the image at a path an
 * earlier callback already reported. The single instance comes from getInstance through a holder
 * class.
 */
package sdk.proxy.component.share;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.dratetor.router.internal.Debugger;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;

public class SharePicFromRemote {

    private static class SingleHolder {
        private static SharePicFromRemote instance = new SharePicFromRemote();
    }

    public static SharePicFromRemote getInstance() {
        return SingleHolder.instance;
    }

    private SharePicFromRemote() {

    }

    //从网络下载图片到本地
    public void getPicFromUrl(final String picUrl, final ShareUtils.GetImageCallback picCb) {
        new Thread() {
            @Override
            public void run() {
                Debugger.i("开始下载图片");
                try {
                    URL url = new URL(picUrl);// 创建URL对象
                    DataInputStream dataInputStream = new DataInputStream(url
                            .openStream()); // 建立连接并创建输入流对象
                    // Fixed file name. The parent folder is created below when it does not exist
                    // yet.
                    String imgName = Environment.getExternalStorageDirectory().getAbsolutePath() + "/hwypictures/bjmImage.png";
                    File file = new File(imgName);
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs(); //创建文件夹
                    }
                    FileOutputStream fileOutputStream = new FileOutputStream(file); // fileOutputstream写入图片填入sdcard
                    // The whole response is gathered in memory first, so the file receives bytes
                    // only after the stream ends, when read returns -1.
                    ByteArrayOutputStream buffer = new ByteArrayOutputStream(); // 内存流用于存放从网络中读出的数据
                    int length;
                    byte[] bytes = new byte[1024];
                    while ((length = dataInputStream.read(bytes)) > 0) {
                        buffer.write(bytes, 0, length);
                    }
                    fileOutputStream.write(buffer.toByteArray());
                    dataInputStream.close(); // 关闭流
                    fileOutputStream.close();
                    // Success is reported only after both streams are closed, so the file is
                    // complete when the callback receives its path.
                    downloadCallback(true, imgName, picCb, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    // e.getMessage() can be null and is passed on unchanged as the failure
                    // message.
                    downloadCallback(false, "", picCb, e.getMessage());
                }
            }
        }.start();
    }

    private void downloadCallback(final boolean isDownload, final String imageName, final ShareUtils.GetImageCallback picCb, final String errMsg) {
        // Posting to the main looper makes both callbacks run on the UI thread, even though the
        // download ran on a worker thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (isDownload) {
                    Debugger.i("下载图片完毕");
                    picCb.onGetImageSuccess(imageName);
                } else {
                    picCb.onGetImageFail(errMsg);
                }
            }
        });

    }

}
