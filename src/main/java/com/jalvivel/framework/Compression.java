package com.jalvivel.framework;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

/**
 * Writes an image as a JPEG in the cache folder, as the options say: "cropping" with "width" and "height" cuts the
 * middle of the image at that aspect and scales it to that size; without cropping the image is scaled down to fit
 * "width" x "height"; "quality" (0-100, default 100) is the JPEG quality.
 */
public class Compression {

    public File compressImage(Activity activity, JSONObject options, String originalImagePath) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(originalImagePath);
        if (bitmap == null) {
            throw new IOException("Cannot decode image " + originalImagePath);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Integer maxWidth = options.getInteger("width");
        Integer maxHeight = options.getInteger("height");
        if (maxWidth != null && maxHeight != null) {
            if (options.getBooleanValue("cropping")) {
                float ratio = Math.min(width / (float) maxWidth, height / (float) maxHeight);
                int cropWidth = Math.round(maxWidth * ratio);
                int cropHeight = Math.round(maxHeight * ratio);
                bitmap = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
                bitmap = Bitmap.createScaledBitmap(bitmap, maxWidth, maxHeight, true);
            } else {
                float scale = Math.min(maxWidth / (float) width, maxHeight / (float) height);
                if (scale < 1) {
                    bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(width * scale), Math.round(height * scale), true);
                }
            }
        }
        File file = new File(activity.getCacheDir(), "image-" + UUID.randomUUID() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, options.containsKey("quality") ? options.getIntValue("quality") : 100, out);
        }
        return file;
    }
}
