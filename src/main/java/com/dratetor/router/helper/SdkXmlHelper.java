/*
 * Lazy singleton backed by native methods from the sdk-conf library. Building the instance runs
 * native init before getString is used.
 */
package com.dratetor.router.helper;

/**
 * 配置文件助手类
 */
public class SdkXmlHelper {

    private static SdkXmlHelper instance;

    public static SdkXmlHelper getInstance(){
        if (instance == null){
            synchronized (SdkXmlHelper.class){
                if (instance == null){
                    instance = new SdkXmlHelper();
                }
            }
        }
        return instance;
    }

    static {
        try {
            // Runs once when the class is loaded, so the native methods are bound before the
            // constructor calls init.
            System.loadLibrary("sdk-conf");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private SdkXmlHelper(){
        init();
    }

    public native void init();

    public native String getString(String key);
}
