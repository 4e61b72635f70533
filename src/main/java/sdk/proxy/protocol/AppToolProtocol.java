/*
 * Declares device, system and app queries that an implementation answers as strings, booleans or
 * ints, plus a few actions: showing a toast, formatting a throwable's stack trace and turning on
 * hardware acceleration for a given Activity. It holds no state of its own, so each method's
 * behaviour comes wholly from the implementing class.
 */
package sdk.proxy.protocol;

import android.app.Activity;

/**
 * APP 工具类协议
 */
public interface AppToolProtocol {
    void toast(String message);

    void toastError();

    String getNumber();

    String getMac();

    String getModel();

    String getSimOperator();

    String getSimOperatorName();

    String getDeviceImei();

    String getSystemVersion();

    String getSystemLanguage();

    String getSystemArea();

    String getSystemLanguageWithArea();

    String getAppName();

    String getAppVersionName();

    /**
     * The version code comes back as a String, unlike getTargetSdkVersion, which returns an int.
     */
    String getAppVersionCode();

    String getUniqueId();

    String getCurNetworkType();

    boolean isEmulator();

    int getTargetSdkVersion();

    String getStackTrace(Throwable throwable);

    boolean isServiceRunning(String ServiceName);

    void openHardwareAccelerated(Activity activity);

    String getCurrentAppPackageName();

    String getCurProcessName();

    String getMetaData(String key);
}
