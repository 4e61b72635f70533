/*
 * Lazily created singleton backed by the native library sdk-conf, which is loaded when the class
 * is initialized; the constructor runs native init once, before any getString lookup.
 */
package com.dratetor.proxy.utils;

public class SdkXmlUtil {
    static {
        System.loadLibrary("sdk-conf");
    }

    private static SdkXmlUtil instance = null;

    public static SdkXmlUtil getInstance() {
        if (instance == null) {
            synchronized (SdkXmlUtil.class) {
                if (instance == null) {
                    instance = new SdkXmlUtil();
                }
            }
        }
        return instance;
    }

    private SdkXmlUtil() {
        init();
    }

    public native void init();

    //根据Key获取string值的方法
    public native String getString(String name);
}
