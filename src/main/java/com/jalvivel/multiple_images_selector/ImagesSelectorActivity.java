package com.jalvivel.multiple_images_selector;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jalvivel.framework.ImagePicker;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Selects several images through the system's picker. Extras: "selector_max_image_number" (at most that many),
 * "selector_min_image_size" (smaller files in bytes are left out). Result: "selector_results", the chosen images'
 * files.
 */
public class ImagesSelectorActivity extends Activity {

    private static final int SYSTEM_PICKER_REQUEST = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            startActivityForResult(intent, SYSTEM_PICKER_REQUEST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        List<Uri> uris = new ArrayList<Uri>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        int maxNumber = getIntent().getIntExtra("selector_max_image_number", 9);
        int minSize = getIntent().getIntExtra("selector_min_image_size", 0);
        ArrayList<String> results = new ArrayList<String>();
        for (Uri uri : uris) {
            if (results.size() >= maxNumber) {
                break;
            }
            try {
                File file = ImagePicker.copyToCache(this, uri);
                if (file.length() >= minSize) {
                    results.add(file.getPath());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("selector_results", results));
        finish();
    }
}
