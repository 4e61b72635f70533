package com.jalvivel.framework;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.fastjson.JSONObject;
import com.jalvivel.ImageConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * Opens the system's image picker; the chosen image is copied, cropped/resized and compressed as the options say
 * (see Compression), and its path resolves the promise ({"path": ...}). A cancelled pick rejects it.
 */
public class ImagePicker {

    private static final int IMAGE_PICKER_REQUEST = 61110;

    private static volatile ImagePicker instance;

    private Promise promise;
    private JSONObject options;

    public static ImagePicker getInstance() {
        if (instance == null) {
            synchronized (ImagePicker.class) {
                if (instance == null) {
                    instance = new ImagePicker();
                }
            }
        }
        return instance;
    }

    public static void setLanguage(String language) {
        ImageConstants.language = language;
    }

    public void openPicker(Activity activity, JSONObject options, Promise promise) {
        this.options = options;
        this.promise = promise;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, IMAGE_PICKER_REQUEST);
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        getInstance().pickerResult(activity, requestCode, resultCode, data);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // the system picker needs no permission
    }

    /**
     * Copies the content of an image uri to a file in the cache folder.
     */
    public static File copyToCache(Context context, Uri uri) throws IOException {
        File file = new File(context.getCacheDir(), "picked-" + UUID.randomUUID());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
        return file;
    }

    private void pickerResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode != IMAGE_PICKER_REQUEST || promise == null) {
            return;
        }
        Promise current = promise;
        promise = null;
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            current.reject(error("E_PICKER_CANCELLED", "User cancelled image selection"));
            return;
        }
        try {
            File picked = copyToCache(activity, data.getData());
            File image = new Compression().compressImage(activity, options, picked.getPath());
            JSONObject result = new JSONObject();
            result.put("path", image.getPath());
            current.resolve(result);
        } catch (IOException e) {
            current.reject(error("E_NO_IMAGE_DATA_FOUND", e.getMessage()));
        }
    }

    private static JSONObject error(String code, String message) {
        JSONObject error = new JSONObject();
        error.put("code", code);
        error.put("message", message);
        return error;
    }
}
