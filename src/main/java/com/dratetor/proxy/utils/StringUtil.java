/*
 * Static string helpers: an emptiness test, MD5 and hex encoding, capitalising, and converting
 * between InputStream and String. MD5 runs the digest through bytesToHex and then lowercases it.
 * The digest and stream helpers print their failures and return an empty string or null instead of
 * throwing.
 */
package com.dratetor.proxy.utils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;

public class StringUtil {

    /**
     * Throwing here also stops instances made through reflection, not only direct construction.
     */
    private StringUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static boolean isEmpty(CharSequence str) {
        // The literal text "null" also counts as empty, so a value produced by
        // String.valueOf(null) is treated like a missing one.
        return str == null || str.length() == 0 || str.equals("null");
    }

    public static String MD5(String str) {
        byte[] digest = null;
        String md5Str = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so non-ASCII input can hash
            // differently on devices whose defaults differ.
            byte[] temp = str.getBytes();
            digest = md.digest(temp);
            md5Str = bytesToHex(digest);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // bytesToHex returns upper case, so the result is lowercased here; on any failure the
        // result is "".
        return md5Str.toLowerCase();
    }

    /**
     * 首字母大写
     */
    public static String toUpperCaseFirstOne(String s) {
        // s must be non-null and at least one character long; the rest is lowercased, so "hELLO"
        // becomes "Hello".
        return Character.toUpperCase(s.charAt(0)) + s.substring(1).toLowerCase();
    }

    /**
     * 将字节数据转为16进制字符串
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuffer md5str = new StringBuffer();
        //把数组每一字节换成16进制连成md5字符串
        int digital;
        for (int i = 0; i < bytes.length; i++) {
            digital = bytes[i];

            // Java bytes are signed, so a byte of -1 becomes 255 here and is printed as "ff".
            if (digital < 0) {
                digital += 256;
            }
            // Pads single-digit values so every byte takes two characters; 10 gives "0a", not "a".
            if (digital < 16) {
                md5str.append("0");
            }
            md5str.append(Integer.toHexString(digital));
        }
        // For example, {-1, 10} becomes "ff0a" and is returned as "FF0A".
        return md5str.toString().toUpperCase();
    }

    /**
     * 将 InputStream 转换成 String
     */
    public static String convertStreamToString(InputStream is) {

        // Decodes with the platform default charset.
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();

        String line;
        try {

            while ((line = reader.readLine()) != null) {
                // Every line gets "\n", the last one included, and readLine also strips "\r\n", so
                // "a\r\nb" comes out as "a\nb\n".
                sb.append(line + "\n");
            }

        } catch (IOException e) {

            e.printStackTrace();

        } finally {

            try {

                // The caller's stream is closed here even when reading failed; text read before an
                // IOException is still returned.
                is.close();

            } catch (IOException e) {

                e.printStackTrace();

            }

        }

        return sb.toString();

    }

    /**
     * 将String转换成InputStream
     */
    public static InputStream convertStringToStream(String in){

        InputStream is = null;
        try {

            is = new ByteArrayInputStream(in.getBytes("UTF-8"));

        } catch (Exception e) {

            e.printStackTrace();

        }

        // This is null when in is null or encoding fails, because the catch takes every exception.
        return is;

    }
}
