/*
 * Connects the game to native image pickers and reports results back to it as JSON events. Single
 * picks go through ImagePicker, whose success and failure callbacks each send a doPickImage event.
 * Multi-picks launch the selector activity and finish in onActivityResult, which compresses,
 * scales and re-saves each file, then sends one doMultiPickImage event with the joined paths.
 * openMultiPicker sets the quality and edge fields that onActivityResult reads later, so the two
 * must run in that order. Other activity results and all permission results are forwarded to
 * ImagePicker.
 */
package sdk.proxy.component;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;

import com.alibaba.fastjson.JSONObject;

import com.jalvivel.framework.Callback;
import com.jalvivel.framework.Compression;
import com.jalvivel.framework.ImagePicker;
import com.jalvivel.framework.Promise;
import com.jalvivel.multiple_images_selector.ImagesSelectorActivity;
import com.dratetor.router.component.ExtendServiceComponent;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.protocol.function.ImageProtocol;
import com.dratetor.router.utils.Params;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImageComponent extends ExtendServiceComponent implements ImageProtocol {

    /**
     * Lets onActivityResult tell multi-picker results apart from those handed to ImagePicker.
     */
    private final int REQUEST_CODE_MULTI_PICKER = 832;
    /**
     * JPEG quality on a 0–100 scale, set by openMultiPicker and read when results are saved.
     */
    private int imageQuality = 90;
    /**
     * Target pixel length of each image's longer side; it stays 0 until openMultiPicker sets it.
     */
    private int maxValue = 0;

    @Override
    public void openPicker(JSONObject jsonObject) {
        try {
            // The caller's width, height, quality and maxEdge are replaced by fixed values. Other
            // keys such as cropping pass through unchanged.
            jsonObject.put("width", 512);
            jsonObject.put("height", 512);
            jsonObject.put("quality", 90);
            jsonObject.put("maxEdge", null);
            // Sets the picker's language from the proxy's current language before each open.
            ImagePicker.setLanguage(proxyPool().getCurrentLanguageName());
            ImagePicker.getInstance().openPicker(getActivity(), jsonObject,
                    new Promise(new Callback() {
                        @Override
                        public void  invoke(JSONObject jsonObject) {
                            // do call unity param string
                            Debugger.i(String.format("image picker success : %s", jsonObject.toString()));
                            // Only the path from the picker's result is passed on to the game.
                            String path = jsonObject.getString("path");
                            JSONObject result = new JSONObject();
                            result.put("path", path);

                            JSONObject event = gameProxyTool().createEventWithSuccess("doPickImage", result, "");
                            gameProxyTool().callUnity(event.toString());
                        }
                    }, new Callback() {
                        @Override
                        public void  invoke(JSONObject error) {
                            Debugger.i(String.format("image picker fail : %s", error.toString()));
                            // do call unity param string
                            JSONObject event = gameProxyTool().createEventWithFail("doPickImage", "");
                            gameProxyTool().callUnity(event.toString());
                        }
                    }));
        } catch (Exception e) {
            // An exception here is only printed, and the game receives no event.
            e.printStackTrace();
        }

    }

    @Override
    public void openMultiPicker(String maxCount, String quality, boolean showCamera, String value) {
        try {
            Debugger.i(String.format("maxCount : %s quality : %s value : %s", maxCount, quality, value));

            // Blank strings fall back to defaults: 9 images, quality 90 and a 512 pixel edge.
            // Quality arrives on a 0–10 scale and is multiplied by 10, so "8" becomes 80.
            // Non-numeric input throws, which is caught below, and the selector never opens.
            int iMaxCount = maxCount.trim().length() == 0 ? 9 : Integer.valueOf(maxCount);
            imageQuality = quality.trim().length() == 0 ? 90 : Integer.parseInt(quality) * 10;
            maxValue = value.trim().length() == 0 ? 512 : Integer.parseInt(value);

            Intent intent = new Intent(getActivity(), ImagesSelectorActivity.class);
            intent.putExtra("selector_max_image_number", iMaxCount);
            intent.putExtra("selector_min_image_size", 100000);
            intent.putExtra("selector_show_camera", showCamera);

            ImagePicker.setLanguage(proxyPool().getCurrentLanguageName());
            getActivity().startActivityForResult(intent, REQUEST_CODE_MULTI_PICKER);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // If the pick was cancelled or failed, the method returns without notifying the game.
        if (requestCode == REQUEST_CODE_MULTI_PICKER) {
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            try {
                List<String> resultList = intent.getStringArrayListExtra("selector_results");

                List<String> resizeTemp = new ArrayList<String>();
                // Each file is compressed at imageQuality, then validated, decoded, scaled and
                // written to pic_cache. An exception on any file stops the whole batch, and no
                // event is sent.
                for(String s : resultList) {
                    Compression compression = new Compression();
                    JSONObject options = new JSONObject();
                    options.put("quality", imageQuality);
                    File file = compression.compressImage(getActivity(), options, s);

                    String imagePath = file.getPath();
                    // validateImage throws if the compressed file has no readable size or type.
                    // The options it returns are reused for the full decode once
                    // inJustDecodeBounds is cleared.
                    BitmapFactory.Options opt = validateImage(imagePath);
                    opt.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(imagePath, opt);
                    opt.inDither = false;
                    opt.inPurgeable = true;
                    opt.inInputShareable = true;
                    opt.inTempStorage = new byte[12 * 1024];
                    opt.inJustDecodeBounds = false;
                    Bitmap bitmap = BitmapFactory.decodeFile(imagePath, opt);

                    int oldWidth = bitmap.getWidth();
                    int oldHeight = bitmap.getHeight();
                    float ratio;
                    // Scales by the longer side. A 2000×1000 image with maxValue 512 gets a ratio
                    // of 0.256, which gives 512×256.
                    if (oldWidth > oldHeight)
                        ratio = (float)maxValue / oldWidth;
                    else
                        ratio = (float)maxValue/ oldHeight;

                    Matrix matrix = new Matrix();
                    matrix.postScale(ratio, ratio);
                    Bitmap resizebitmap = Bitmap.createBitmap(bitmap, 0, 0, oldWidth, oldHeight, matrix, true);

                    // Output goes to a pic_cache folder at the root of external storage, created
                    // if it is missing.
                    File dir = new File(Environment.getExternalStorageDirectory() + "/pic_cache");
                    if (!dir.exists()) {
                        File dirFile = new File(Environment.getExternalStorageDirectory() + File.separator + "pic_cache");
                        dirFile.mkdir();
                    }
                    // The new name is a millisecond timestamp plus the compressed file's
                    // extension, dot included. A path with no dot makes substring throw, which
                    // stops the batch.
                    int lastIndex = imagePath.lastIndexOf(".");
                    String imgName = imagePath.substring(lastIndex, imagePath.length());
                    String resultName = "hwy_pic_" + System.currentTimeMillis() + imgName;
                    File resultfile = new File(Environment.getExternalStorageDirectory() + "/pic_cache", resultName);
                    FileOutputStream fileOutStream = new FileOutputStream(resultfile);
                    resizebitmap.compress(Bitmap.CompressFormat.JPEG, imageQuality, fileOutStream);
                    fileOutStream.flush();
                    fileOutStream.close();
                    if (!resizebitmap.isRecycled()) {
                        resizebitmap.recycle();
                    }

                    resizeTemp.add(Environment.getExternalStorageDirectory() + "/pic_cache/" + resultName);
                }
                JSONObject result = new JSONObject();
                JSONObject temp = new JSONObject();

                // Paths are joined with '|' and the trailing separator is dropped. Two files give
                // "a|b", and no files give an empty string.
                StringBuilder sb = new StringBuilder();
                for (String s : resizeTemp) {
                    sb.append(s);
                    sb.append("|");
                }
                String path = sb.toString();
                temp.put("path", path.length() > 0 ?
                          path.substring(0, path.length() - 1) : "");
                result.put("code", "100");
                result.put("obj", temp);
                result.put("msg", "");

                JSONObject event = gameProxyTool().createEvent("doMultiPickImage", result);
                gameProxyTool().callUnity(event.toString());
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception px) {
                    px.printStackTrace();
                }
            }
        } else {
            try {
                ImagePicker.onActivityResult(getActivity(), requestCode, resultCode, intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        try {
            ImagePicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Game entry point for a single pick without cropping. Its quality and edge values are
     * replaced inside openPicker.
     */
    public void gameOpenPicker() {
        JSONObject options = new JSONObject();
        options.put("quality", 85);
        options.put("cropping", false);
        options.put("maxEdge", 1024);

        openPicker(options);
    }
    public void gameOpenPickerWithCrop() {
        JSONObject options = new JSONObject();
        options.put("quality", 85);
        options.put("cropping", true);
        options.put("maxEdge", 1024);

        openPicker(options);
    }
    /**
     * Game quality arrives on a 0–100 scale and is divided by 10 before openMultiPicker multiplies
     * it back. So 85 becomes 8 and then 80.
     */
    public void gameOpenMultiPicker(Params params) {
        String quality = params.getString("quality");
        openMultiPicker(params.getString("maxCount"),
                quality == null || quality.trim().length() == 0 ? "" : String.valueOf(Integer.parseInt(quality) / 10),
                false,
                params.getString("value"));
    }

    /**
     * Decodes only the file's bounds, then throws if no MIME type, width or height is found, which
     * rejects unreadable or non-image files.
     */
    private BitmapFactory.Options validateImage(String uri) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(uri, options);
        if (options.outMimeType == null ||
                options.outWidth == 0 ||
                options.outHeight == 0) {
            throw new Exception("Invalid image selected");
        }
        return options;
    }

}
