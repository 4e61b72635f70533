package com.sydatec.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decoding an image file tells its type (outMimeType), as on a device: Robolectric's own BitmapFactory reads the
 * type only from a stream, so a file is read as a stream (robolectric.properties names this shadow).
 */
@Implements(BitmapFactory.class)
public class BitmapFileShadow extends ShadowBitmapFactory {

    @Implementation
    protected static Bitmap decodeFile(String pathName, BitmapFactory.Options options) {
        try (InputStream in = new BufferedInputStream(new FileInputStream(pathName))) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }
}
