/*
 * Copies an image file from a given local path into a "hwypictures" folder on external storage,
 * under a new timestamped .png name. It reports the copy's path through a GetImageCallback. One
 * lazily created instance is returned by getInstance. getPicFromLocal ignores its Context and
 * hands off to the copy step. The copy calls back synchronously on the caller's thread: success
 * with the new path, or failure when storage is not mounted or any exception is thrown.
 */
package sdk.proxy.component.share;

import android.content.Context;
import android.os.Environment;

import com.dratetor.router.internal.Debugger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class SharePicFromLocal {

    /**
     * The instance is created the first time getInstance touches SingleHolder, and JVM class
     * initialization makes that creation happen once.
     */
    private static class SingleHolder {
        private static SharePicFromLocal instance = new SharePicFromLocal();
    }

    public static SharePicFromLocal getInstance() {
        return SingleHolder.instance;
    }

    private SharePicFromLocal() {

    }


    //复制图片到自定义路径的文件中
    public void getPicFromLocal(Context context, String localPicPath, ShareUtils.GetImageCallback picCb) {
        copyImgFileToSDCard(localPicPath, picCb);
    }

    private void copyImgFileToSDCard(String localPicPath, ShareUtils.GetImageCallback picCb) {
        try {
            String externalStorageState = Environment.getExternalStorageState();
            if (externalStorageState.equals(Environment.MEDIA_MOUNTED)) {
                //读出sdcard的地址
                File externalStorageDirectory = Environment.getExternalStorageDirectory();
                //输入的file
                File inPicFile = new File(localPicPath);
                Debugger.i("doShare|inPicFile|" + inPicFile);
                //输出的文件夹
                File outPicFolder = new File(externalStorageDirectory+File.separator+"hwypictures");
                Debugger.i("doShare|outPicFolder|" + outPicFolder);
                // If mkdirs fails, opening the output file throws, and the catch reports the
                // generic copy error.
                if (!outPicFolder.isDirectory()) {
                    //创建文件夹
                    outPicFolder.mkdirs();
                }

                //输出的文件
                File outPicFile = new File(outPicFolder + File.separator + System.currentTimeMillis() + ".png");
                Debugger.i("doShare|outPicFile|" + outPicFile);
                writePicFile(inPicFile, outPicFile);
                Debugger.i("doShare|图片分享地址|" + outPicFile);
                picCb.onGetImageSuccess(String.valueOf(outPicFile));
            } else{
                Debugger.i("sdcard not mount!!!");
                picCb.onGetImageFail("sdcard not mount!!!");
            }
        } catch (Exception e) {
            e.printStackTrace();
            picCb.onGetImageFail("copyImgFileToSDCard error!!!");
        }
    }

    private void writePicFile(File inPicFile, File outPicFile) throws IOException {
        FileInputStream fileInputStream = new FileInputStream(inPicFile);
        FileOutputStream fileOutputStream = new FileOutputStream(outPicFile);
        // The buffer is sized from available() and filled with one read, so the whole image sits
        // in memory at once.
        byte[] buffer = new byte[fileInputStream.available()];
        fileInputStream.read(buffer);
        fileOutputStream.write(buffer);
        fileInputStream.close();
        fileOutputStream.close();
    }
}
