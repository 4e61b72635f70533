package com.sydatec.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.GF.framework.SDKProxyManager;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class ImagePickerTest extends GameTestBase {

    private static BitmapFactory.Options bounds(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options;
    }

    /** The JPEG's first luminance quantizer: 3 at quality 90, 40 at quality 20. */
    private static int quantizer(String path) throws IOException {
        byte[] jpeg = Files.readAllBytes(Paths.get(path));
        for (int i = 0; i + 5 < jpeg.length; i++) {
            if ((jpeg[i] & 0xff) == 0xff && (jpeg[i + 1] & 0xff) == 0xdb) {
                return jpeg[i + 5] & 0xff;
            }
        }
        throw new AssertionError("no quantization table in " + path);
    }

    private static String picked(JSONObject answer) {
        assertEquals("100", answer.getString("code"));
        return answer.getJSONObject("obj").getString("path");
    }

    @Test
    public void pickedPhotoComesBackAsAJpegWithin512() throws Exception {
        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"doPickPhoto\"}");
        idle(50);
        Device.pickImages(game.get(), Device.photo("beach.png", 1000, 600));
        String path = picked(awaitUnity("doPickImage"));
        BitmapFactory.Options image = bounds(path);
        assertEquals("image/jpeg", image.outMimeType);
        assertEquals(512, image.outWidth);
        assertEquals(307, image.outHeight);
        assertEquals(3, quantizer(path));
    }

    @Test
    public void cropTakesTheMiddleSquareAndCancelAnswersFail() throws Exception {
        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"doPickPhotoWithCrop\"}");
        idle(50);
        Device.pickImages(game.get(), Device.photo("beach.png", 1800, 600));
        Bitmap cropped = BitmapFactory.decodeFile(picked(awaitUnity("doPickImage")));
        assertEquals(512, cropped.getWidth());
        assertEquals(512, cropped.getHeight());
        // the photo's outer thirds are red: its middle 600 x 600 square is all green
        for (int x : new int[]{2, 256, 509}) {
            int pixel = cropped.getPixel(x, 256);
            assertTrue(Integer.toHexString(pixel), (pixel >> 8 & 0xff) > 0xa0 && (pixel >> 16 & 0xff) < 0x60);
        }

        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"doPickPhoto\"}");
        idle(50);
        Device.pickImages(game.get());
        assertEquals("101", awaitUnity("doPickImage").getString("code"));
    }

    @Test
    public void multiPickerKeepsMaxCountLeavesOutSmallFilesAndAppliesQuality() throws Exception {
        int[] quantizers = new int[2];
        String[] qualities = {"90", "25"};
        for (int i = 0; i < 2; i++) {
            SDKProxyManager.SendToSDKProxy("{\"eventName\":\"doMultiPickerPhoto\",\"eventData\":{\"maxCount\":\"2\",\"quality\":\"" + qualities[i] + "\",\"value\":\"600\"}}");
            idle(50);
            // the icon-sized image (under 100 000 bytes) is not offered; of the rest only the first two are kept, each
            // resized to 600 px on its longer side
            Device.pickImages(game.get(), Device.photo("icon.png", 48, 48), Device.photo("a.png", 1000, 600),
                    Device.photo("b.png", 400, 800), Device.photo("c.png", 800, 600));
            String[] paths = picked(awaitUnity("doMultiPickImage")).split("\\|");
            assertEquals(2, paths.length);
            assertEquals(600, bounds(paths[0]).outWidth);
            assertEquals(360, bounds(paths[0]).outHeight);
            assertEquals(300, bounds(paths[1]).outWidth);
            assertEquals(600, bounds(paths[1]).outHeight);
            quantizers[i] = quantizer(paths[1]);
        }
        // quality "25" is taken in tens: 20
        assertEquals(3, quantizers[0]);
        assertEquals(40, quantizers[1]);
    }
}
