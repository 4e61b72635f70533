/*
 * Copies a video file into the device's camera gallery folders and asks the media scanner to index
 * each copy so gallery apps show it. Copy and I/O errors are not caught here; they propagate to
 * the caller.
 */
package com.dratetor.proxy.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

public class MediaUtil {
    private MediaUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void insertVideoIntoPhoto(Context context, String sourcePath) throws Exception {
        // One timestamp names both copies, so a copy made at millis 1234 becomes 1234.mp4 in each
        // folder.
        Long timeStamp = System.currentTimeMillis();
        String dstPath = Environment.getExternalStorageDirectory() + "/DCIM/Camera/" + timeStamp + ".mp4";
        String dstPath1 = Environment.getExternalStorageDirectory() + "/相机/" + timeStamp + ".mp4";

        File file = new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera");
        File file1 = new File(Environment.getExternalStorageDirectory() + "/相机");

        // Each folder is checked separately: when both exist the video is copied twice, and when
        // neither exists nothing happens and no error is raised.
        if (file.exists()) {
            Log.i("MediaUtil", "存在/DCIM/Camera目录:" + dstPath);
            copyFile(context, sourcePath, dstPath);
        }

        if (file1.exists()) {
            Log.i("MediaUtil", "存在相册目录" + dstPath1);
            copyFile(context, sourcePath, dstPath1);
        }
    }

    private static void copyFile(Context context, String sourcePath, String dstPath) throws Exception {
        InputStream in = new FileInputStream(new File(sourcePath));
        FileOutputStream out = new FileOutputStream(dstPath);

        byte[] buffer = new byte[1024];
        int read;

        // read returns -1 at end of stream, which ends the loop; each pass writes only the bytes
        // actually read, so a final partial buffer is not padded.
        while ((read = in.read(buffer)) > 0) {
            out.write(buffer, 0, read);
        }

        out.flush();
        out.close();
        in.close();

        // 通知系统扫描文件
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // The broadcast comes after the output is closed, so the scanner sees the complete file.
        Uri uri = Uri.fromFile(new File(dstPath));
        scanIntent.setData(uri);
        context.sendBroadcast(scanIntent);
    }
}
