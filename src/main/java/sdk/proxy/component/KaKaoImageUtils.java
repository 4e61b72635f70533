/*
 * Shrinks a bitmap by re-encoding it as JPEG at falling quality until the encoding is at most 90
 * KB, then decodes those bytes into a new bitmap.
 */
package sdk.proxy.component;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dratetor.router.internal.Debugger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * Kakao分享视图工具类
 */
public class KaKaoImageUtils {

    public static Bitmap compressImage(Bitmap image) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        // 从90开始不断压缩，直到该图大小小于90kb
        int options = 90;
        int size = 90;
        // Size is in whole KB, so 90.9 KB stops the loop. Quality drops by one each pass, from 90
        // to 0; if quality 0 is still too large, the last encoding is kept.
        while ( baos.toByteArray().length / 1024> size && options >= 0) {
            Debugger.i("Line压缩图片", "size " + baos.toByteArray().length / 1024);
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, options--, baos);
        }

        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        return BitmapFactory.decodeStream(isBm, null, null);
    }
}
