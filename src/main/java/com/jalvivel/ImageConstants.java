package com.jalvivel;

/**
 * Mutable static field: any caller's change affects every later reader.
 */
public class ImageConstants {
    public static String language = "cn"; // The default value is Chinese

    public ImageConstants() {
    }

}
