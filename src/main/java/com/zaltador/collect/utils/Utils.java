/*
 * Gathers device, network and install state for data collection and turns it into short-keyed
 * parameter maps. init fills cached statics (imei, mac, androidId, screen, model, OS version), and
 * getDeviceInfo and getDeviceInfoV2 then copy them into the caller's map, picking identifiers by
 * the collector's domestic or overseas environment. Device IDs are looked up in order:
 * SharedPreferences, then a file under an external-storage root, then telephony or Android ID, and
 * finally a random UUID. First-install checks compare against a process ID that getProcessId
 * creates once per process. Domain checks run ping tasks on AsyncTask threads that share sbResult,
 * countStep and mContext.
 */
package com.zaltador.collect.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import bjm.traceroute.TraceInfo;

import com.zaltador.collect.ZaltadorCollect;
import com.zaltador.collect.config.ApiConstants;
import com.zaltador.collect.config.LocalEnvConstants;
import com.zaltador.collect.info.impl.ActivateInfo;
import com.zaltador.collect.info.impl.BaseParamsForGameBehaviour;
import com.zaltador.collect.info.impl.CheckDomainResultInfo;
import com.zaltador.collect.info.impl.GameStartInfo;
import com.zaltador.collect.info.impl.NetWorkErrorInfo;
import com.zaltador.collect.info.impl.StartInfo;
import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.collection.FoundationCollection;
import com.jalvivel.foundation.utils.NetworkUtil;
import com.jalvivel.foundation.utils.PermissionUtils;
import com.jalvivel.foundation.utils.PingUtils;
import com.jalvivel.foundation.utils.SpUtil;
import com.jalvivel.foundation.utils.Utility;
import com.alibaba.fastjson.JSON;
import com.obbedex.ft_logger.LogProxy;
import com.dratetor.tracepath.TraceRoute;
import com.dratetor.tracepath.TraceRouteManger;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Utils {
    private static final String TAG = Utils.class.getSimpleName();
    /**
     * Short parameter names written into the maps built by getDeviceInfo and getDeviceInfoV2; the
     * value stored under each one is chosen there, not here.
     */
    private static final String PRODUCT_VERSION = "v"; // 游戏版本号
    /**
     * getDeviceInfo stores the overseas unique ID or the mainland device ID under this key, not
     * the MAC address.
     */
    public static final String DEVICE_MAC = "m"; //// device的mac地址
    public static final String DEVICE_SCREEN = "sc"; ////设备分辨率

    private static final String DEVICE_MODEL = "mm"; //// 设备型号

    private static final String DEVICE_SYSTEM_VERSION = "ms"; ////设备系统版号
    /**
     * Holds the advertising ID overseas and, on the mainland, the value from getDaqImeiParams,
     * which is either the MAC or the Android ID.
     */
    public static final String DEVICE_IMEI = "i"; ////设备imei
    /**
     * These keys name entries in the FILE_NAME preferences that writeData stores and getNativeData
     * and getNativeData1 read back.
     */
    public static final String KEY_SDK = "sdkcode";
    private static final String KEY_PRODUCT = "productId";
    private static final String KEY_AD = "adid";
    private static final String NETWORK_DETAIL = "tt"; //// 网络类型
    private static final String KEY_VERSION = "oldcode";
    /**
     * Version name saved on first activation; getLastOrderVersion returns it only while it differs
     * from the running version.
     */
    private static final String LAST_APP_VERSION = "LAST_APP_VERSION";
    /**
     * Stores the productId passed to setFirstStartFlag, which getFirstStartup compares against to
     * decide firstStart.
     */
    private static final String KEY_GAME_VERSION = "oldgamecode";
    /**
     * Name of the single SharedPreferences file shared by the activation, version, first-start and
     * process-ID keys in this class.
     */
    public static final String FILE_NAME = "config";
    /**
     * Written once by getProcessId, only when the flag file exists and this key is still empty.
     */
    private static final String FIRST_PROCESSID = "FIRST_PROCESSID";
    /**
     * Replaced with a new builder for each domain in checkDomain and checkDomainV2, and appended
     * to from NetPingTask's background thread.
     */
    private static StringBuilder sbResult;
    /**
     * These cached device fields start as null and are filled by init; init turns nulls into ""
     * for every one of them except screen.
     */
    private static String version;
    private static String model;
    public static String imei;
    private static String mac;
    private static String androidId;
    private static String screen;

    /**
     * Last context passed to init, checkDomain or the device-ID getters. The save methods and
     * buildAndSendPingResult read it instead of their own argument, so one of those calls must
     * have run first.
     */
    public static Context mContext;
    /**
     * Becomes "1" once getFirstInstall finds neither the preference flag nor the flag file;
     * getFirstInstall never resets it within a process.
     */
    public static String firstInstall = "";
    /**
     * Becomes "1" in getFirstStartup and stays "1" for the rest of the process, because later
     * calls return early.
     */
    public static String firstStart = "";
    private static final String FIRST_INSTALL_FLAG = "FIRST_INSTALL_FLAG";
    /**
     * Set only when init receives an Activity; a non-Activity context updates screen but leaves
     * this value alone.
     */
    public static String globalScreen = "";

    public static StartInfo startInfo;

    /**
     * Created on first use by setGameBehaviourBaseParams; while null, getBaseDataForGameBehaviour
     * adds no user or role fields.
     */
    public static BaseParamsForGameBehaviour baseParamsForGameBehaviour;

    /**
     * "0" marks a process ID not yet generated; getProcessId replaces it with the current time in
     * milliseconds once per process.
     */
    public static String processId="0";

    /**
     * Resolved once at class load, so every path built below uses the storage directory as it was
     * at that moment.
     */
    private static File sdCardDir = Environment.getExternalStorageDirectory();
    /**
     * Ends with a separator, so appending a package name gives root/folder/package without adding
     * another separator.
     */
    private static String localFileRoot = sdCardDir+File.separator+"obbedex"+File.separator;

    /**
     * Flag file inside the per-package folder; it holds the process ID used by the first-install
     * checks.
     */
    private static String localFileName = "daq.obbedex";
    public static final String LOCAL_UUID = "LOCAL_UUID";
    /**
     * Preference key for the cached advertising ID; several methods repeat the same literal
     * instead of using this constant.
     */
    public static final String LOCAL_GAID_ID = "GET_GAID_TASK_FOR_GOOGLE_PLAY_SERVERICES";

    public static final String LOCAL_IMEI = "LOCAL_IMEI";
    /**
     * The UUID file sits directly in localFileRoot, while the IMEI file sits in the per-package
     * folder under it.
     */
    private static String localUUIDFileName = "ids.wt";
    private static String localIMEIFileName = "imei.wt";

    public static String GAID = "";
    /**
     * init
     *
     * @param context
     */
    @SuppressLint("NewApi")
    private static void init(Context context) {
        // 为空 不处理
        if (context == null) {
            return;
        }
        mContext = context;
        TelephonyManager tm;

        try {
            // The telephony ID is read only in the domestic environment. Overseas, imei keeps its
            // earlier value and becomes "" below if it is still null.
            if(ZaltadorCollect.getInstance().getLocalEnvConstants()==LocalEnvConstants.DOMESTIC) {
                tm = (TelephonyManager) context.getSystemService(context.TELEPHONY_SERVICE);
                imei = tm.getDeviceId();
                if (!TextUtils.isEmpty(imei)) {
                    // A non-numeric result is replaced with the slot-0 value from getIMEI, which
                    // returns "" when reflection fails.
                    if(!Utility.isOnlyDigital(imei))//非纯数字
                    {
                        imei = getIMEI(mContext);
                    }
                }
            }
        }catch (Exception e)
        {
            // A telephony failure, such as a missing phone-state permission, is only printed, so
            // the MAC, screen and build fields are still filled.
            e.printStackTrace();
        }

        try {
            // mac
            WifiManager wifiMan = (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);
            wifiMan.getConnectionInfo();
            // If the Wi-Fi service lookup above throws, this line is skipped and mac keeps its
            // previous value.
            mac = MacUtils.getMac();
        }catch (Exception ex)
        {
            ex.printStackTrace();
        }

        // 获取屏幕信息
        DisplayMetrics dm = new DisplayMetrics();
        // An Activity supplies its own window metrics and also sets globalScreen; any other
        // context uses the system WindowManager. For example, a 1080 by 2340 display yields
        // "1080*2340".
        if (context instanceof Activity) {
            ((Activity) context).getWindowManager().getDefaultDisplay()
                    .getMetrics(dm);
            screen = dm.widthPixels + "*" + dm.heightPixels;
            globalScreen = dm.widthPixels + "*" + dm.heightPixels;
            LogProxy.d(TAG, "into windowManager.getDefaultDisplay");
        } else {
            WindowManager wm = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
            screen = dm.widthPixels + "*" + dm.heightPixels;
            LogProxy.d(TAG, "into windowManager getSystemService");
        }

        // version
        version = Build.VERSION.RELEASE;

        // model
        model = Build.MODEL;

        // The Android ID comes from secure settings and does not depend on the telephony
        // permission used above.
        androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Nulls become "" so that later map puts and log concatenation store "" rather than null
        // for these five fields.
        mac = getString(mac);
        imei = getString(imei);
        model = getString(model);
        version = getString(version);
        androidId = getString(androidId);
        Log.i("通用参数", "Mac:" + mac
                + " imei:" + imei
                + "androidId:" + androidId
                + "model:" + model
                + " version:" + version);
    }

    /**
     * Returns false when there is no context or no active network; otherwise it returns the active
     * network's isAvailable flag.
     */
    private static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }

        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null) {
            return false;
        }

        Log.i(TAG, "网络连接状态\u05f4\u032c:" + info.isAvailable());

        return info.isAvailable();
    }

    /**
     * Checks the Wi-Fi entry rather than the active network, so getNetType can report WIFI while
     * another network is active.
     */
    public static boolean isWifiAvailable(Context context) {
        // 为空 不处理
        if (context == null) {
            return false;
        }

        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (info == null) {
            return false;
        }

        Log.i(TAG, "WIFI连接状态\u032c:" + info.isAvailable());

        return info.isAvailable();
    }

    /**
     * 获得网络类型
     *
     * @param context
     * @return
     */
    private static String getMobileNetTypeName(Context context) {
        // Returns "" when the device has no mobile network entry, a subtype label when mobile is
        // available, and a separate fallback string when it is not.
        String retsns = "";

        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (info == null) {
            return retsns;
        }

        if (info.isAvailable()) {
            // Subtypes not listed below, such as NETWORK_TYPE_NR, fall to the default label.
            int net = info.getSubtype();
            // 判断网络类型
            switch (net) {
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                    retsns = "1xRTT";
                    break;
                case TelephonyManager.NETWORK_TYPE_CDMA:
                    retsns = "CDMA";
                    break;
                case TelephonyManager.NETWORK_TYPE_EDGE:
                    retsns = "EDGE";
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    retsns = "EVD0_0";
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    retsns = "EVDO_A";
                    break;
                case TelephonyManager.NETWORK_TYPE_GPRS:
                    retsns = "GPRS";
                    break;
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                    retsns = "HADPA";
                    break;
                case TelephonyManager.NETWORK_TYPE_HSPA:
                    retsns = "HSPA";
                    break;
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                    retsns = "HSUPA";
                    break;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    retsns = "UMTS";
                    break;
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                    retsns = "EHRPD";
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    retsns = "EVDO_B";
                    break;
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    retsns = "HSPAP";
                    break;
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    retsns = "IDEN";
                    break;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    retsns = "LTE";
                    break;
                default:
                    retsns = "unknow";
                    break;
            }
        } else {
            // Reached when a mobile entry exists but is not available; its spelling differs from
            // the default branch, and both strings are sent as they are.
            retsns = "unkonw";
        }

        return retsns;
    }

    /**
     * 获取网络类型
     *
     * @param context
     * @return
     */
    private static String getNetType(Context context) {
        // Order of checks: no active network gives "unknow", available Wi-Fi gives "WIFI", and
        // anything else gives the mobile subtype name. For example, LTE data with Wi-Fi off
        // returns "LTE".
        String netType = "unknow";
        if (isNetworkAvailable(context)) {
            if (isWifiAvailable(context)) {
                netType = "WIFI";
            } else {
                netType = getMobileNetTypeName(context);
            }
        }

        return netType;
    }

    /**
     * 获取游戏AppVersion
     *
     * @param context
     * @return
     */
    public static String getAppVersionName(Context context) {
        // Never returns null: a failed package lookup or a null versionName both give "".
        String versionName = "";

        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }

        if (versionName == null) {
            return "";
        } else {
            return versionName;
        }
    }

    @SuppressLint("CommitPrefEdits")
    public static boolean writeData(Context context,
                                    ActivateInfo activateInfo) {
        // Returns true when the activation should count as new. On the very first call
        // (KEY_VERSION empty) it stores all four activation fields plus LAST_APP_VERSION. On later
        // calls it stores and reports only a changed app version.
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                FILE_NAME, Context.MODE_PRIVATE);
        String version = sharedPreferences.getString(KEY_VERSION, "");
        boolean isUpdateApk = false;
        if (version.equals("")) {// 首次安装
            LogProxy.d(TAG, "if isReplaceInstall:"+isReplaceInstall);
            // 未存入本地正常写入
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(KEY_VERSION, activateInfo.getAppVersion());
            editor.putString(KEY_AD, activateInfo.getAdvertisementId());
            editor.putString(KEY_PRODUCT, activateInfo.getProductId());
            editor.putString(KEY_SDK, activateInfo.getSdkChannelCode());
            editor.putString(LAST_APP_VERSION, getAppVersionName(context));
            editor.commit();
            isUpdateApk = true;
        } else {
            // Any call after the first activation sets isReplaceInstall, which makes
            // getOtherPlatformDevicesId prefer the telephony ID; writeData must therefore run
            // before that lookup for the flag to apply.
            isReplaceInstall = true;
            LogProxy.d(TAG, "else isReplaceInstall:"+isReplaceInstall);
            // 存在判断版本是否相同，否则覆盖本地存储
            if (!sharedPreferences.getString(KEY_VERSION, "").equals(activateInfo.getAppVersion())) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString(KEY_VERSION, activateInfo.getAppVersion());
                editor.commit();
                isUpdateApk = true;
            }
        }

        return isUpdateApk;
    }

    @SuppressLint("CommitPrefEdits")
    public static boolean isFirstStart(Context context) {
        // Tracks the version name under APPVERSION_FLAG, separately from writeData's keys. Returns
        // true on the first call and on the first call after the version name changes; it writes
        // the new name so that the next call returns false.
        String version = getAppVersionName(context);
        LogProxy.d(TAG, "appversion flag:"+version);
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                FILE_NAME, Context.MODE_PRIVATE);
        String appVersionFlag = sharedPreferences.getString("APPVERSION_FLAG",
                "");
        boolean isFirstStart = false;
        // An empty version name is stored as "", so on such a build every call lands here and
        // returns true.
        if (appVersionFlag.equals("")) {// 首次安装
            // 未存入本地正常写入
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("APPVERSION_FLAG", getAppVersionName(context));
            editor.commit();
            isFirstStart = true;
        } else {
            // 存在判断版本是否相同，否则覆盖本地存储
            if (!sharedPreferences.getString("APPVERSION_FLAG", "").equals(version)) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("APPVERSION_FLAG", version);
                editor.commit();
                isFirstStart = true;
            }
        }

        return isFirstStart;
    }

    /**
     * Returns the previous version name only after an upgrade, and "" when nothing is stored or
     * the stored value equals the running version. Example: stored "1.2" and running "1.3" give
     * "1.2"; after setLastVersion the result is "".
     */
    public static String getLastOrderVersion(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                FILE_NAME, Context.MODE_PRIVATE);
        String lastVersion = sharedPreferences
                .getString(LAST_APP_VERSION, "");
        LogProxy.d(TAG, "lastversion :"+lastVersion);
        if(lastVersion.equals(getAppVersionName(context)))
        {
            lastVersion = "";
        }
        return lastVersion;
    }

    /**
     * Marks the running version as already seen, so getLastOrderVersion returns "" until the
     * version name changes again.
     */
    public static void setLastVersion(Context context)
    {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(LAST_APP_VERSION, getAppVersionName(context));
        editor.commit();
    }


    /**
     * Channel codes containing "hwy" use the lookup that validates IMEIs; an empty channel or any
     * other code uses the generic lookup.
     */
    public static String getMainlandDeviceId(Context context,String channelCode)
    {
        String deviceId = "";
        if(TextUtils.isEmpty(channelCode)){

            deviceId = getOtherPlatformDevicesId(context);
        }else{
            if(channelCode.contains("hwy")){//hwy渠道

                deviceId = getHwyChannelDevicesId(context);

            }else{
                deviceId = getOtherPlatformDevicesId(context);
            }
        }

        return deviceId;
    }



    public static void saveMainlandDeviceIdToLocal(Context context,String channelCode)
    {
        // The lookup sets mContext to context as a side effect; the writes below use mContext. The
        // ID goes to preferences always, and to the per-package IMEI file only with write
        // permission.
        String deviceId = getMainlandDeviceId(context,channelCode);
        String path = localFileRoot + File.separator + mContext.getPackageName() + File.separator;
        SpUtil.setStringValue(mContext,LOCAL_IMEI,deviceId);
        if( PermissionUtils.hasSelfPermissions(mContext,Manifest.permission.WRITE_EXTERNAL_STORAGE)  ){
            writeUniqueIdToSdCardFile(mContext,path,localIMEIFileName,deviceId);
       }
    }
    /**
     * Generates a UUID when the argument is empty, then stores it under LOCAL_UUID and, with write
     * permission, in the UUID file at the storage root. It uses mContext rather than context, so
     * init or another method that sets mContext must have run.
     */
    public static void saveOverSeaDeviceIdToLocal(Context context,String overSeaUUID)
    {
        if (TextUtils.isEmpty(overSeaUUID)) {
            overSeaUUID = UUID.randomUUID().toString();
        }
        SpUtil.setStringValue(mContext,LOCAL_UUID,overSeaUUID);
        if(PermissionUtils.hasSelfPermissions(mContext,Manifest.permission.WRITE_EXTERNAL_STORAGE) ){
            writeUniqueIdToSdCardFile(mContext,localUUIDFileName, overSeaUUID);
        }
    }

    /**
     * 获取hwy渠道的唯一标识符
     *
     * @param context
     * @return
     */
    public static String getHwyChannelDevicesId(Context context) {
        // With read permission the order is: preferences, then the per-package file, then cached
        // imei, then androidId if the candidate fails Utility.isValidateImei, then a random UUID.
        // Without permission the file step is skipped. Nothing is stored here;
        // saveMainlandDeviceIdToLocal does that.
        String hwyDeviceId = "";
        mContext = context;
        String path = localFileRoot + File.separator + mContext.getPackageName() + File.separator;
            if( PermissionUtils.hasSelfPermissions(mContext,Manifest.permission.READ_EXTERNAL_STORAGE) ){
                //先从SP获取  再读本SDK的文件
                hwyDeviceId = SpUtil.getStringValue(mContext,LOCAL_IMEI,"");
                if(TextUtils.isEmpty(hwyDeviceId)){
                    //需要读文件获取
                    hwyDeviceId = getUniqueIdFromSdCardFile(mContext,path,localIMEIFileName);
                    if (TextUtils.isEmpty(hwyDeviceId)) {
                        hwyDeviceId = imei;
                    }
                    // A non-empty file or telephony value that fails the IMEI check is still
                    // replaced by androidId.
                    if (!Utility.isValidateImei(hwyDeviceId)) {
                        hwyDeviceId = androidId;
                    }
                    if (TextUtils.isEmpty(hwyDeviceId)) {
                        hwyDeviceId = UUID.randomUUID().toString();

                    }
                }
            }else  {
                // Unlike the permitted branch, a non-empty value from preferences here also goes
                // through the IMEI check and can be replaced by androidId.
                hwyDeviceId = SpUtil.getStringValue(mContext,LOCAL_IMEI,"");
                if (TextUtils.isEmpty(hwyDeviceId)) {
                    hwyDeviceId = imei;
                }
                if (!Utility.isValidateImei(hwyDeviceId)) {
                    hwyDeviceId = androidId;
                }
                if (TextUtils.isEmpty(hwyDeviceId)) {
                    hwyDeviceId = UUID.randomUUID().toString();
                }
            }
        LogProxy.d(TAG, "current imei is:" + hwyDeviceId);
        return hwyDeviceId;
    }
    /**
     * 获取其他渠道的唯一标识符
     *
     * @param context
     * @return
     */
    public static String getOtherPlatformDevicesId(Context context) {
        // Uses the same fallback chain without IMEI validation: preferences, then the per-package
        // file, then androidId, then a UUID. When isReplaceInstall is set, the cached telephony
        // imei overrides the file value in the permitted branch and the preference value in the
        // other branch.
        String deviceId = "";
        mContext = context;
        String path = localFileRoot + File.separator + mContext.getPackageName() + File.separator;
        if( PermissionUtils.hasSelfPermissions(mContext,Manifest.permission.READ_EXTERNAL_STORAGE) ){

            //先从SP获取  再读本SDK的文件
            deviceId = SpUtil.getStringValue(mContext,LOCAL_IMEI,"");
            if(TextUtils.isEmpty(deviceId)){
                //需要读文件获取
                deviceId = getUniqueIdFromSdCardFile(mContext,path,localIMEIFileName);
                // Example: the file holds an ID, isReplaceInstall is true and imei is "". The
                // empty imei replaces the file value and then falls through to androidId.
                if(isReplaceInstall){
                    deviceId = imei;
                }
                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = androidId;
                }
                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = UUID.randomUUID().toString();

                }
            }
        }else{

            deviceId = SpUtil.getStringValue(mContext,LOCAL_IMEI,"");
            if(isReplaceInstall){
                deviceId = imei;
            }
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = androidId;
            }
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = UUID.randomUUID().toString();
            }
        }
        LogProxy.d(TAG, "current imei is:" + deviceId);
        return deviceId;
    }

    /** hwy渠道返回androidId，其他返回mac
     *
     * @param channelCode
     * @return
     */
    public static String getDaqImeiParams(String channelCode)
    {
        // Reads the fields that init fills; before any init call both mac and androidId are still
        // null.
        String deviceId = "";
        if(TextUtils.isEmpty(channelCode)){

            deviceId = mac;
        }else{
            if(channelCode.contains("hwy")){

                deviceId = androidId;

            }else{
                deviceId = mac;
            }
        }
        return deviceId;

    }

    /**
     * 获取DeviceInfo
     *
     * @param context
     * @param params
     * @return
     */
    public static Map<String, String> getDeviceInfo(Context context,
                                                    Map<String, String> params) {
        // Re-reads telephony, MAC, screen and build data on every call through init, which also
        // sets mContext for the save helpers.
        init(context);
        // Overseas, the advertising ID goes under DEVICE_IMEI and the persistent UUID under
        // DEVICE_MAC. The in-memory value from doGAIDTask is used first, then the preference copy.
        if (ZaltadorCollect.getInstance().getLocalEnvConstants() == LocalEnvConstants.OVERSEAS) {
            String googlePlayAid = TextUtils.isEmpty(mGAID)?SpUtil.getStringValue(context,
                    "GET_GAID_TASK_FOR_GOOGLE_PLAY_SERVERICES",""):mGAID;
            params.put(DEVICE_IMEI, googlePlayAid);  //GAID
            params.put(DEVICE_MAC, getUniqueId(context));  //uuId
            // Stores the same advertising ID in AppInfoData, so it holds "" when neither source
            // had a value yet.
            AppInfoData.setGoogleAdvertisingId(params.get(DEVICE_IMEI));
        }else{
            // On the mainland the roles are swapped: the resolved device ID goes under DEVICE_MAC,
            // and the MAC or Android ID from getDaqImeiParams goes under DEVICE_IMEI.
            params.put(DEVICE_MAC, getMainlandDeviceId(context, AppInfoData.getChannel())); //imei
            params.put(DEVICE_IMEI, getDaqImeiParams(AppInfoData.getChannel())); //mac
        }

        // model, version and screen come from the init call above, so they match the current
        // device state.
        params.put(DEVICE_MODEL, model);
        params.put(DEVICE_SYSTEM_VERSION, version);
        params.put(DEVICE_SCREEN, screen);
        // Network type goes under "tt" here; getDeviceInfoV2 uses "nt", which is the only
        // difference between the two.
        params.put(NETWORK_DETAIL, getNetType(context));
        params.put(PRODUCT_VERSION, getAppVersionName(context));

        return params;
    }

    /**
     * 获取DeviceInfo
     *
     * @param context
     * @param params
     * @return
     */
    public static Map<String, String> getDeviceInfoV2(Context context,
                                                      Map<String, String> params) {
        init(context);
        if (ZaltadorCollect.getInstance().getLocalEnvConstants() == LocalEnvConstants.OVERSEAS) {
            String googlePlayAid = TextUtils.isEmpty(mGAID)?SpUtil.getStringValue(context,
                    "GET_GAID_TASK_FOR_GOOGLE_PLAY_SERVERICES",""):mGAID;
            params.put(DEVICE_IMEI, googlePlayAid); //GoolgePlay -aid
            params.put(DEVICE_MAC, getUniqueId(context));  //uuId
            AppInfoData.setGoogleAdvertisingId(params.get(DEVICE_IMEI));
        }else{
            params.put(DEVICE_MAC, getMainlandDeviceId(context, AppInfoData.getChannel())); //imei
            params.put(DEVICE_IMEI, getDaqImeiParams(AppInfoData.getChannel())); //mac
        }
        params.put(DEVICE_MODEL, model);
        params.put(DEVICE_SYSTEM_VERSION, version);
        params.put(DEVICE_SCREEN, screen);
        // Same content as getDeviceInfo except for this key name, so callers choose by the key
        // their endpoint expects.
        params.put("nt", getNetType(context));
        params.put(PRODUCT_VERSION, getAppVersionName(context));

        return params;
    }

    /**
     * 获取NativeData
     *
     * @param context
     * @param params
     * @return
     */
    public static Map<String, String> getNativeData(Context context,
                                                    Map<String, String> params) {
        // Copies the four activation values saved by writeData into the map under short keys,
        // using "" for any not yet stored. Entries already in the map under those keys are
        // overwritten.
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                FILE_NAME, Context.MODE_PRIVATE);
        params.put("ad", sharedPreferences.getString(KEY_AD, ""));
        params.put("th", sharedPreferences.getString(KEY_VERSION, ""));
        params.put("a", sharedPreferences.getString(KEY_PRODUCT, ""));
        params.put("si", sharedPreferences.getString(KEY_SDK, ""));

        return params;
    }

    /**
     * Fill-only variant: it sets "ad", "a" and "si" only when the caller's value is missing or
     * empty, and it never sets "th". A null context returns the map unchanged.
     */
    public static Map<String, String> getNativeData1(Context context,
                                                     Map<String, String> params) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(
                    FILE_NAME, Context.MODE_PRIVATE);
            if (sharedPreferences != null) {
                if (TextUtils.isEmpty(params.get("ad"))) {
                    params.put("ad", sharedPreferences.getString(KEY_AD, ""));
                }
                if (TextUtils.isEmpty(params.get("a"))) {
                    params.put("a", sharedPreferences.getString(KEY_PRODUCT, ""));
                }
                if (TextUtils.isEmpty(params.get("si"))) {
                    params.put("si", sharedPreferences.getString(KEY_SDK, ""));
                }

            }
        }
        return params;
    }

    public static Map<String,String> getBaseDataForGameBehaviour(Context context,Map<String,String> params)
    {
        try {
            // Each call stamps the current time, so two maps built in a row carry different "t"
            // values.
            params.put("t", String.valueOf(System.currentTimeMillis()));
            params.put("fs", firstInstall);
            params.put("fst", firstStart);
            // On the first call in a process this creates the process ID and may write it into an
            // empty flag file.
            params.put("pi", getProcessId(context));
            // Null fields become "", so the user and role keys are always present once
            // setGameBehaviourBaseParams has run.
            if (baseParamsForGameBehaviour != null) {
                params.put("sv", baseParamsForGameBehaviour.getSdkVersion() != null ? baseParamsForGameBehaviour.getSdkVersion():"");
                params.put("p", baseParamsForGameBehaviour.getUserId() != null ? baseParamsForGameBehaviour.getUserId():"");
                params.put("s", baseParamsForGameBehaviour.getServerId() != null ? baseParamsForGameBehaviour.getServerId():"");
                params.put("r", baseParamsForGameBehaviour.getRoleId() != null ? baseParamsForGameBehaviour.getRoleId() : "");
                params.put("rl", baseParamsForGameBehaviour.getRoleLevel() != null ? baseParamsForGameBehaviour.getRoleLevel() : "");
                params.put("vo", baseParamsForGameBehaviour.getRoleVocation() != null ? baseParamsForGameBehaviour.getRoleVocation() : "");
                params.put("ui", baseParamsForGameBehaviour.getUnionId() != null ? baseParamsForGameBehaviour.getUnionId() : "");
            }
        }catch (Exception e)
        {
            // An exception part way through leaves the entries already put in the map and returns
            // it as is.
            e.printStackTrace();
        }

        return params;
    }

    /**
     * 暂时存储用户数据，供游戏行为数据收集使用
     * @param sdkVersion
     * @param userId
     * @param serverId
     * @param roleId
     * @param roleLevel
     * @param vocation
     * @param unionid
     */
    public static void setGameBehaviourBaseParams(String sdkVersion,String userId,String serverId,String roleId,String
            roleLevel,String vocation,String unionid)
    {
        // Overwrites every field on each call, so passing null clears a previously set value; the
        // same object is reused across calls.
        LogProxy.d(TAG, "set gamebehaviour paramssdkversion:"+sdkVersion+",userId:"+userId+",serverId:"+serverId+",roleId:"+roleId+",roleLevel:"+roleLevel
                +",roleVo:"+vocation+",unionid:"+unionid);
        if(baseParamsForGameBehaviour == null)
        {
            baseParamsForGameBehaviour = new BaseParamsForGameBehaviour();
        }
        baseParamsForGameBehaviour.setSdkVersion(sdkVersion);
        baseParamsForGameBehaviour.setServerId(serverId);
        baseParamsForGameBehaviour.setUserId(userId);
        baseParamsForGameBehaviour.setRoleId(roleId);
        baseParamsForGameBehaviour.setRoleLevel(roleLevel);
        baseParamsForGameBehaviour.setRoleVocation(vocation);
        baseParamsForGameBehaviour.setUnionId(unionid);
    }
    //删除固定位置(下标4)的字符
    public static String replaceRquestStrProyHeader(String originStr) {
        // Returns null for null or empty input. Strings shorter than five characters make
        // deleteCharAt throw StringIndexOutOfBoundsException.
        if (TextUtils.isEmpty(originStr))
            return null;

        StringBuilder sb = new StringBuilder(originStr);
        // Removes the fifth character; for example, "abcdefg" becomes "abcdfg".
        sb.deleteCharAt(4);
        return sb.toString();
    }


    public static void getFirstStartup(Context context, String productId) {
        // Once firstStart is "1" it is not recalculated in this process.
        if(firstStart.equals("1"))
        {
            return;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                FILE_NAME, Context.MODE_PRIVATE);
        // firstStart becomes "1" when no product ID is stored or the stored one differs from
        // productId. A match leaves firstStart as it was.
        if(sharedPreferences.getString(KEY_GAME_VERSION, "").equals(""))
        {
            firstStart = "1";
        }else{
            if(!sharedPreferences.getString(KEY_GAME_VERSION, "").equals(productId))
            {
                firstStart = "1";
            }
        }
    }

    /**
     * After this stores productId, getFirstStartup with the same ID no longer marks a first start
     * in later processes.
     */
    public static void setFirstStartFlag(Context context, String productId)
    {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_GAME_VERSION, productId);
        editor.commit();
    }

    /**
     * Returns "1" when getIsFirstInstall returns true, otherwise "".
     */
    public static String getIsFirstInstallParams(Context context)
    {
        boolean isFirstInstall = getIsFirstInstall(context);
        String firstInstallFlag = "";
        if(isFirstInstall)
        {
            firstInstallFlag = "1";
        }
        return firstInstallFlag;
    }



    public static void getFirstInstall(Context context)
    {
        // Sets firstInstall only when neither the preference flag nor the flag file exists. Unlike
        // getIsFirstInstall, it does not compare process IDs or check the storage state.
        if(firstInstall.equals("1"))
        {
            return;
        }
        // If the package name lookup fails, the path reduces to the storage root plus the flag
        // file name.
        File localFile = new File(localFileRoot+getCurrentAppPackageName(context),localFileName);
        String isFirstFlag = SpUtil.getStringValue(context,FIRST_INSTALL_FLAG,"");
        if(TextUtils.isEmpty(isFirstFlag) && !localFile.exists())
        {
            //SP为空且sd卡文件不存在，说明从来没安装过同包名的游戏
            firstInstall = "1";
        }
    }

    public static boolean getIsFirstInstall(Context context) {
        boolean isFirst = false;

        // Returns false when external storage is not mounted or any step throws. Every file case
        // returns true only when the stored process ID equals this process's ID. With no
        // preference flag and no file, it returns true.
        try {

            //sd卡是否存在

            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                //该文件用于判断之前的版本是否存在
                File localFileBackup = new File(sdCardDir, getCurrentAppPackageName(context)+".obbedex");
                // A legacy flag file directly under the storage directory is moved into the
                // per-package folder under localFileName before it is checked.
                if(localFileBackup.exists()){
                    //兼容旧版本  目标文件夹转移    文件名字变化指定文件夹
                    File newFile = new File(localFileRoot+getCurrentAppPackageName(context));
                    if(!newFile.exists())
                    {
                        newFile.mkdirs();
                    }

                    File movedFile = new File(newFile,localFileName);
                    // If the rename does not happen, the check below relies on the preference
                    // flag; with that flag empty and no file it compares "" and returns false.
                    localFileBackup.renameTo(movedFile);
                    isFirst = getFirstInstallFileFlag(context,movedFile);
                }else{
                    File localFile = new File(localFileRoot+getCurrentAppPackageName(context),localFileName);
                    if(localFile.exists())
                    {
                        isFirst = getFirstInstallFileFlag(context,localFile);

                    }else{
                        //文件 不存在判断SP是否为空
                        String isFirstFlag = SpUtil.getStringValue(context,FIRST_INSTALL_FLAG,"");
                        if(TextUtils.isEmpty(isFirstFlag))
                        {
                            isFirst = true;//sp为空同时文件不存在为第一次安装
                        }else{
                            // The preference flag is set but the file is gone, so the preference
                            // value alone decides, because getFirstInstallFileFlag reads
                            // preferences before the file.
                            isFirst = getFirstInstallFileFlag(context,localFile);
                        }
                    }
                }
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        return isFirst;
    }

    public static boolean getFirstInstallFileFlag(Context context, File localFile) {
        boolean changeVersionState = false;
        // True only when the stored ID (preferences first, then the file if preferences are empty)
        // equals the static processId. An ID written earlier in this process gives true; one left
        // by an earlier process gives false, because processId is regenerated per process.
        String oldProcessId = SpUtil.getStringValue(context,FIRST_INSTALL_FLAG,"");
        if(TextUtils.isEmpty(oldProcessId))
        {
            //  SP为空时从文件读取
            oldProcessId  = getFlagByFile(localFile);
        }

        LogProxy.d(TAG,"local file processId:"+oldProcessId);
        //如果与本包的ProcessID 不相同则说明存入文件的不是本包的游戏ID
        if(!processId.equals(oldProcessId)){
            changeVersionState = false;

        }else{
            changeVersionState = true;

        }
        return changeVersionState;
    }

    public static void setFirstInstallFlag(Context context)
    {
        //写入本地sdCardDir文件中
        writeFirstInstallFile(context);
    }

    /**
     * Acts only with mounted storage: it creates the per-package folder, gets or creates the
     * process ID, records it under FIRST_INSTALL_FLAG and overwrites the flag file with it.
     */
    public static void writeFirstInstallFile(Context context) {
        Log.d(TAG,"start FirstInstall write file");
        try {
            // 判断SD卡是否存在
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                File path = new File(localFileRoot+getCurrentAppPackageName(context));
                if(!path.exists()) {
                    // 若目录不存在，创建目录
                    path.mkdirs();
                }
                File localFile = new File(localFileRoot + getCurrentAppPackageName(context), localFileName);
                String processId = getProcessId(context);
                // The preference is written before the file, so a failed file write still leaves
                // the flag set in preferences.
                SpUtil.setStringValue(context,FIRST_INSTALL_FLAG,processId);

                // 创建文件
                FileOutputStream fos = new FileOutputStream(localFile);
                fos.write(processId.getBytes());
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns "" for a null context or a failed lookup, which shortens every flag-file path built
     * from it.
     */
    public static String getCurrentAppPackageName(Context context)
    {
        String appVersionPackageName = "";
        try {
            if(context!=null)
            appVersionPackageName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
        }catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return appVersionPackageName;
    }

    //   获取processiD
    public static String getProcessId(Context context)
    {
        //如果当前processId为0 说明为初始化启动
        if(processId.equals("0"))
        {
            // The first call in a process sets processId to the current time in milliseconds;
            // later calls skip this block and return the cached value.
            processId = String.valueOf(System.currentTimeMillis());
            File localFile = new File(localFileRoot+getCurrentAppPackageName(context),localFileName);
            if(localFile.exists())
            {
                //read文件   如果文件为空 则写入processId
                String sdFlag = getFlagByFile(localFile);
                // An existing but empty flag file receives the new ID. A missing file is not
                // created here; writeFirstInstallFile does that.
                if(sdFlag.equals(""))
                {
                    //写入processId到文件
                    try
                    {
                        FileOutputStream out =  new FileOutputStream(localFile);
                        out.write(processId.getBytes());
                        out.close();

                    }
                    catch(Exception e)
                    {
                        e.printStackTrace();
                    }


                }

                //对比SP中的数据看是否存在
                SharedPreferences sharedPreferences = context.getSharedPreferences(
                        FILE_NAME, Context.MODE_PRIVATE);
                String firstProcessId = sharedPreferences.getString(FIRST_PROCESSID,"");
                // FIRST_PROCESSID is written only once and never updated afterwards, and only when
                // the flag file exists.
                if(firstProcessId.equals(""))//判断SP中数据是否存在
                {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString(FIRST_PROCESSID, processId);
                    editor.commit();
                }
            }
        }
        return processId;
    }

    /**
     * Joins all lines without separators, so line breaks are dropped. A missing file gives "", and
     * a read error returns whatever was read before it.
     */
    public static String getFlagByFile(File localFile) {
        String flag = "";
        try {
            InputStream inputStream = new FileInputStream(localFile);
            InputStreamReader inputStreamReader = null;
            inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader reader = new BufferedReader(inputStreamReader);
            String tempString = null;
            while ((tempString = reader.readLine()) != null) {
                flag = flag + tempString;
            }
            inputStream.close();
        } catch (FileNotFoundException e) {
            LogProxy.d(TAG,"The File doesn't not exist.");
        } catch (IOException e) {
            LogProxy.d(TAG,e.getMessage());
        }
        return flag;
    }

    /**
     * Registers a shutdown hook that closes the upload logger; each call adds another hook.
     */
    public static void monitorExit() {
        try {
            Runtime.getRuntime().addShutdownHook(new Thread(new Runnable() {
                @Override
                public void run() {

                    LogProxy.d(TAG, "exit in");
                    UpLoadUtils.getInstance().closeXLog();
                }
            }));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

   public static Map<String,String> gameStartInfoToMap(Context context,GameStartInfo startInfo)
   {
        // Returns null for null input; otherwise it builds event type "4" with the event ID, error
        // code and extra parameters, and any of these may be null values.
        Map<String,String> paramMap = null;
       if(startInfo == null)
       {
           return paramMap;
       }
       paramMap = new HashMap<>();

       paramMap.put("et","4");
       paramMap.put("ep",startInfo.getEventId());
       paramMap.put("ae",startInfo.getErrorCode());
       paramMap.put("epa",startInfo.getExtraParams());
       return paramMap;

   }

    public static Map<String,String> exceptionInfoToMap(Context context,NetWorkErrorInfo exceptionInfo)
    {
        // Returns null for null input; otherwise it builds event type "sdk03" with the request
        // type, URL, error code, message and extra parameters.
        Map<String,String> paramMap = null;
        if(exceptionInfo == null)
        {
            return paramMap;
        }
        paramMap = new HashMap<>();

        paramMap.put("et","sdk03");
        paramMap.put("at",exceptionInfo.getAskType());
        paramMap.put("au",exceptionInfo.getAskUrl());
        paramMap.put("ae",exceptionInfo.getErrorCode());
        paramMap.put("ei",exceptionInfo.getErrorMsg());
        paramMap.put("epa",exceptionInfo.getExtraParams());
        return paramMap;

    }

    //获取本地国家
    public static String getLocalCountry(Context context)
    {
        // Returns only the locale's country code, such as "US". The language and display names are
        // read just for logging.
        String country = "";
        country = context.getResources().getConfiguration().locale.getCountry();
        String language = context.getResources().getConfiguration().locale.getLanguage();
        LogProxy.d(TAG,"country:"+country+"language:"+language);
        String disCountrty = context.getResources().getConfiguration().locale.getDisplayCountry();
        String disLanguage = context.getResources().getConfiguration().locale.getDisplayLanguage();

        LogProxy.d(TAG,"countrydis:"+disCountrty+"languagedis:"+disLanguage);
        return country;
    }

    public static String getSimCardCourtryCodeAndWorkCode(Context context)
    {
        // Domestic only. Returns "iso:operator" from the SIM, or "" overseas, when both parts are
        // empty, or when telephony throws.
        String simLocationInform = "";
        if(ZaltadorCollect.getInstance().getLocalEnvConstants()==LocalEnvConstants.DOMESTIC) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(context.TELEPHONY_SERVICE);
                //SIM卡获取所在地
                tm.getSimCountryIso();
                LogProxy.d(TAG, "countrycode:" + tm.getSimCountryIso() + ",network operator:" + tm.getSimOperator()
                        + ",network name:" + tm.getSimOperatorName() + ",network serialnum:" + tm.getSimSerialNumber());
                // Example: ISO "cn" with a numeric operator code gives "cn:" followed by that
                // code, while an absent SIM usually leaves both parts empty and gives "".
                if (tm.getSimCountryIso().isEmpty() && tm.getSimOperator().isEmpty()) {
                    simLocationInform = "";
                } else {
                    simLocationInform = tm.getSimCountryIso() + ":" + tm.getSimOperator();
                }
            }catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return simLocationInform;

    }

    // 读取本地hosts文件内容
    public static String getLocalHosts(Context context)
    {
        // Reads the whole hosts file into one buffer sized by available() and returns "" on any
        // error.
        String localHosts = "";
        try
        {
            File file=new File("/system/etc/hosts");
            FileInputStream fin=new FileInputStream(file);
            byte []buffer=new byte[fin.available()];
            fin.read(buffer);
            localHosts = new String(buffer);
            LogProxy.d(TAG,"local hosts:"+localHosts);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return localHosts;
    }

    private static String getLocalIP4Address(Context context)
    {
        // Returns the first non-loopback IPv4 address in interface enumeration order, or "" when
        // there is none or the enumeration fails.
        Enumeration<NetworkInterface> en_netInterface = null;
        try
        {
            en_netInterface = NetworkInterface.getNetworkInterfaces();
            while (en_netInterface.hasMoreElements())
            {
                NetworkInterface ni= en_netInterface.nextElement();
                Enumeration<InetAddress> en_ip= ni.getInetAddresses();
                while (en_ip.hasMoreElements())
                {
                    InetAddress inetAddress = en_ip.nextElement();
                    if ( !inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address )
                        return inetAddress.getHostAddress();
                }
            }
        } catch (SocketException e)
        {
            e.printStackTrace();
        }

        return "";
    }
    public static String getIPAddress(Context context)
    {
        // Returns null when neither mobile nor Wi-Fi is connected or connecting. A device without
        // a mobile or Wi-Fi entry makes getNetworkInfo return null and the chained call throw,
        // which buildAndSendPingResult catches.
        String ipString = null;
        NetworkInfo.State mobile =
                ((ConnectivityManager)context
                        .getSystemService(Context.CONNECTIVITY_SERVICE))
                        .getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
                        .getState();//获取网络连接状态
        // A connected mobile network sets the interface address first; a connected Wi-Fi below
        // then replaces it, so Wi-Fi wins when both are up.
        if (NetworkInfo.State.CONNECTED==mobile||NetworkInfo.State.CONNECTING==mobile)// 当前使用2G/3G/4G网络
        {
            ipString =getLocalIP4Address(context);
        }

        NetworkInfo.State wifi =
                ((ConnectivityManager)context
                        .getSystemService(Context.CONNECTIVITY_SERVICE))
                        .getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                        .getState();//获取网络连接状态
        if (NetworkInfo.State.CONNECTED==wifi||NetworkInfo.State.CONNECTING==wifi)
        {
            // 当前使用的为wifi
            WifiManager wifiManager =
                    (WifiManager) context.getSystemService(context.WIFI_SERVICE);

            // When Wi-Fi is reported off, this turns it on before reading the address.
            if(!wifiManager.isWifiEnabled()){
                wifiManager.setWifiEnabled(true);
            }
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            int ipAddress = wifiInfo.getIpAddress();
            // getIpAddress packs IPv4 lowest byte first, and masking each byte also removes sign
            // extension on the top byte. Example: 0x0101A8C0 gives 192.168.1.1.
            String ip = (ipAddress & 0xFF)+ "." +
                    ((ipAddress >> 8 ) & 0xFF) + "." +
                    ((ipAddress >> 16 ) & 0xFF) + "." +
                    ( ipAddress >> 24 & 0xFF) ;

            ipString = ip;
        }
        LogProxy.d(TAG,"ipaddress:"+ipString);
        return ipString;
    }

    /**
     * Shared progress for checkDomain: the number of domains, the SDK version used for the report,
     * and how many results buildAndSendPingResult has counted.
     */
    private static int checkDomainListSize =0;
    private static String currentSdkVersin = "";
    private static int countStep = 0;

    /**
     * Runs only when switchFlag is "1" and domains are given. It starts one two-parameter
     * NetPingTask per domain, so each task forwards to buildAndSendPingResult, and it resets
     * countStep so the report fires after this batch.
     */
    public static void checkDomain(Context context,String switchFlag,String doMains,String sdkVersion) {
        mContext = context;
        if(TextUtils.isEmpty(switchFlag)){
            return;
        }
        if(TextUtils.isEmpty(doMains)){
            return;
        }
        if(switchFlag.equals("1"))
        {
            // split drops trailing empty entries, so "a.com,b.com," yields two domains, while a
            // string of only commas yields none and skips the loop.
            String [] domainList = doMains.split(",");
            if(domainList.length>0) {
                checkDomainListSize = domainList.length;
                currentSdkVersin = sdkVersion;
                countStep = 0;
                for(int i =0;i<domainList.length;i++) {

                    // A new buffer per domain; a task appends to whichever buffer sbResult holds
                    // at the moment it finishes.
                    sbResult = new StringBuilder();
                    NetPingTask task = new NetPingTask();
                    // AsyncTask.execute uses the default serial executor, so the pings run one
                    // after another in start order.
                    task.execute(domainList[i],String.valueOf(domainList.length));
                }

            }
        }
    }

    // 对每个域名ping并tracert，tracert结束后上报域名检测结果
    public static void checkDomainV2(final Context context,String switchFlag,String doMains,String sdkVersion) {
        // For each domain it runs a three-parameter ping, which does not call
        // buildAndSendPingResult, plus a traceroute. When the traceroute ends, the two results are
        // combined and sent through collectDomainInfo. countStep is not reset here.
        mContext = context;
        if(TextUtils.isEmpty(switchFlag)){
            return;
        }
        if(TextUtils.isEmpty(doMains)){
            return;
        }
        if(switchFlag.equals("1"))
        {
            String [] domainList = doMains.split(",");
            if(domainList.length>0) {
                checkDomainListSize = domainList.length;
                currentSdkVersin = sdkVersion;
                for(int i =0;i<domainList.length;i++) {

                    sbResult = new StringBuilder();
                    NetPingTask task = new NetPingTask();
                    // The third parameter makes params.length 3, which keeps this task out of the
                    // aggregated network-error report.
                    task.execute(domainList[i],String.valueOf(domainList.length),"V2");
                    TraceRouteManger.getInstance().startTracepath(context, domainList[i], new TraceRoute.TracepathListener() {
                        @Override
                        public void end(List<TraceInfo> list) {
                            try {
                                LogProxy.d(TAG,"router info:"+JSON.toJSONString(list));
                                CheckDomainResultInfo info = buildDomainInfo(list);
                                // task.get() blocks the listener's thread until that domain's ping
                                // finishes; the text is the domain followed by IP and delay, each
                                // part present only if non-empty.
                                String [] pingResult = task.get().split("%26");
                                if(pingResult != null || pingResult.length > 0) {
                                    info.setDomain(pingResult[0]);
                                    // Example: three parts give domain, IP and delay. Two parts
                                    // give only the domain, because the IP is taken only when more
                                    // than two parts exist and the delay only with exactly three.
                                    info.setDomainIP(pingResult.length > 2 ? pingResult[1] : "");
                                    info.setDelayTime(pingResult.length == 3 ? pingResult[2] : "");
                                    // The version comes from AppInfoData, not from the sdkVersion
                                    // argument.
                                    info.setSdkVersion(AppInfoData.getVersion());
                                }
                                ZaltadorCollect.getInstance().collectDomainInfo(context, info);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }

            }
        }
    }

    /**
     * Pings params[0] in the background and returns the domain followed by the DNS IP and ping
     * time, each added with a "%26" prefix only when non-empty. Exactly two parameters also
     * appends the result to sbResult and triggers the aggregated report.
     */
    public static class NetPingTask extends AsyncTask<String, String, String> {

            @Override
            protected void onPostExecute(String result) {
            }

            @Override
            protected String doInBackground(String... params) {
                StringBuilder sb = new StringBuilder(params[0]);
                try {
                        // Index 0 is compared with "0" in getPingTimeStr to choose the success
                        // parser; index 1 is the raw text that both parsers read.
                        List<String> resultData = NetworkUtil.pingDomain(params[0]);
                    LogProxy.d(TAG,"ping list:"+resultData.get(0)+","+resultData.get(1));
                    if(!PingUtils.getDomainDNS(String.valueOf(resultData.get(1))).isEmpty()) {
                        sb.append("%26" + PingUtils.getDomainDNS(String.valueOf(resultData.get(1))));
                    }
                    if(!getPingTimeStr(resultData).isEmpty()) {
                        sb.append("%26" + getPingTimeStr(resultData));
                    }
                    // sb is added to the shared buffer only after parsing, so a ping that throws
                    // adds nothing to the report.
                    sbResult.append(sb);
                    LogProxy.d(TAG,"info:"+sbResult.toString());
                    if (params.length == 2)
                    {
                        // The trailing "%26" is the point where buildAndSendPingResult cuts with
                        // lastIndexOf, so the report text ends just before it.
                        sbResult.append("%26");
                        LogProxy.d(TAG,"info:"+sbResult.toString());
                        buildAndSendPingResult(sbResult.toString());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Returned even after an exception, in which case it holds at least the domain.
                return sb.toString();
            }
        }

        private static String getPingTimeStr(List<String> info)
        {
            // Status "0" takes the first parsed time and cuts off any fraction, so 23.456 becomes
            // "23ms". Any other status takes the first failure time, but only when the output is
            // non-empty.
            String resultStr = "";
            if (info.get(0).equals(String.valueOf(0))) {
                String pingResult = PingUtils.getPingTime(info.get(1)).get(0) + "ms";
                if(pingResult.indexOf(".")>-1) {
                    pingResult = pingResult.substring(0, pingResult.indexOf(".")) + "ms";
                }
                resultStr = pingResult;
            } else {
                if(!info.get(1).isEmpty()) {
                    resultStr = PingUtils.getPingFaildTime(info.get(1)).get(0);
                }
            }
            return resultStr;
        }

        public static String getPerformsDataFromEngine(Context context)
        {
            // Reads "collectDeviceNature" from the package-named playerprefs preferences file and
            // returns "" when it is absent.
            String oldDevicesInfo = "";
            SharedPreferences pref = context.getSharedPreferences(context.getPackageName() + ".v2.playerprefs", Context.MODE_PRIVATE);
            if (pref == null)
                oldDevicesInfo = "";
            else {
                oldDevicesInfo = pref.getString("collectDeviceNature", "");
            }
            return oldDevicesInfo;
        }

        public static void buildAndSendPingResult(String info) {
            // Counts every call, even one with empty input, before anything is built. The network
            // context (IP, SIM country:operator, mobile dBm) is joined with "%26"; each part is
            // added only when non-empty, and a failure in one part does not skip the others.
            countStep+=1;
            if(info.isEmpty())
            {
                return;
            }
            String errrorInfo = info.substring(0,info.lastIndexOf("%26"));
            LogProxy.d(TAG,"last errorinfo: "+errrorInfo);
            StringBuilder params = new StringBuilder();
            try
            {
                if(!getIPAddress(mContext).isEmpty()) {
                    params.append(getIPAddress(mContext));
                }
            }catch (Exception e)
            {
                e.printStackTrace();
            }

            try
            {
                if(!getSimCardCourtryCodeAndWorkCode(mContext).isEmpty()) {
                    params.append("%26" + getSimCardCourtryCodeAndWorkCode(mContext));
                }
            }catch (Exception e)
            {
                e.printStackTrace();
            }

            try
            {
                if(!NetworkUtil.getMobileDbm(mContext).isEmpty()) {
                params.append("%26" + NetworkUtil.getMobileDbm(mContext));
                }
            }catch (Exception e)
            {
                e.printStackTrace();
            }
            LogProxy.d(TAG,"last url:"+params);
            // Sends only when this call is the last one expected for the checkDomain batch, then
            // resets the counter for the next batch.
            if(countStep == checkDomainListSize) {
                countStep = 0;
                // An Activity is passed directly and other ContextWrappers pass their base
                // context. Any other context sends nothing, though the counter is still reset.
                if (mContext instanceof Activity) {
                    ZaltadorCollect.getInstance().collectNetWorkError((Activity) mContext,
                            new NetWorkErrorInfo("6", params.toString(), "", currentSdkVersin, "",errrorInfo.toString()));
                }else if(mContext instanceof ContextWrapper)
                { 	ZaltadorCollect.getInstance().collectNetWorkError(((ContextWrapper) mContext).getBaseContext(),
                        new NetWorkErrorInfo("6", params.toString(), "", currentSdkVersin, "",errrorInfo.toString()));
                }

            }
        }


    /**
     * Sets isOpenGameBehaviour to true if currentAppId is in the comma list and to false
     * otherwise; an empty list leaves the flag untouched. Example: "11,22" with "22" sets false,
     * then true.
     */
    public static void isOpenBehaviourCollect(String fString, String currentAppId) {
        if(TextUtils.isEmpty(fString)){
            return;
        }
        LogProxy.d(TAG, "rule list:"+fString+",currentAppid:"+currentAppId);
        String [] rules = fString.split(",");
        for(int i = 0;i<rules.length;i++)
        {
            if(rules[i].equals(currentAppId)){
                //开启上报行为数据
                ZaltadorCollect.getInstance().isOpenGameBehaviour = true;
                return;
            }else{
                ZaltadorCollect.getInstance().isOpenGameBehaviour = false;
            }

        }
    }
 //注意下这里获取到的是规则的字符串
    public static void getXlogCreateTaskRule(String flagString) {
        // Passes the comma-separated entries unchanged and in order to UpLoadUtils; empty input
        // keeps the current rules.
        if(TextUtils.isEmpty(flagString)){
            return;
        }

        String [] rules = flagString.split(",");
        List<String> ruleList = new ArrayList<>();
        for(int i = 0;i<rules.length;i++)
        {
            ruleList.add(rules[i]);
        }
        LogProxy.d(TAG, "xlog task rule:"+JSON.toJSONString(ruleList));
        UpLoadUtils.getInstance().settingTaskRule(ruleList);
    }

    /**
     * Same matching as isOpenBehaviourCollect for isCloseGameStart: true when the app ID is
     * listed, false when the list has no match, and unchanged for an empty list.
     */
    public static void isCloseGameStartCollect(String flagGameStart, String currentAppId) {
        if(TextUtils.isEmpty(flagGameStart)){
            return;
        }
        LogProxy.d(TAG, "Appid list:"+flagGameStart+",currentAppid:"+currentAppId);
        String [] appIds = flagGameStart.split(",");
        for(int i = 0;i<appIds.length;i++)
        {
            if(appIds[i].equals(currentAppId)){
                //关闭游戏启动数据收集
                ZaltadorCollect.getInstance().isCloseGameStart = true;
                return;
            }else{
                ZaltadorCollect.getInstance().isCloseGameStart = false;
            }

        }
    }

    /**
     * Same list matching, applied to isCloseGameDownload; only an exact, case-sensitive ID match
     * sets it to true.
     */
    public static void isCloseGameDownloadCollect(String flagGameDownload, String currentAppId) {
        if(TextUtils.isEmpty(flagGameDownload)){
            return;
        }
        LogProxy.d(TAG, "Appid list:"+flagGameDownload+",currentAppid:"+currentAppId);
        String [] appIds = flagGameDownload.split(",");
        for(int i = 0;i<appIds.length;i++)
        {
            if(appIds[i].equals(currentAppId)){
                //关闭游戏下载数据收集
                ZaltadorCollect.getInstance().isCloseGameDownload = true;
                return;
            }else{
                ZaltadorCollect.getInstance().isCloseGameDownload = false;
            }

        }
    }

    /**
     * Same list matching, applied to isOpenSdkPatchDownload; an entry with surrounding spaces does
     * not match.
     */
    public static void isOpenSdkPatchDownloadCollect(String flagSdkPatch, String currentAppId) {
        if(TextUtils.isEmpty(flagSdkPatch)){
            return;
        }
        LogProxy.d(TAG, "Appid list:"+flagSdkPatch+",currentAppid:"+currentAppId);
        String [] appIds = flagSdkPatch.split(",");
        for(int i = 0;i<appIds.length;i++)
        {
            if(appIds[i].equals(currentAppId)){
                //开启SDK补丁下载数据收集
                ZaltadorCollect.getInstance().isOpenSdkPatchDownload = true;
                return;
            }else{
                ZaltadorCollect.getInstance().isOpenSdkPatchDownload= false;
            }

        }
    }


    /**
     * Same list matching, applied to isOpenUploadImageAndFile; a list that does not contain the
     * app ID leaves it false.
     */
    public static void isOpenUploadImageAndLogFile(String flagUploadImageandFile, String currentAppId) {
        if(TextUtils.isEmpty(flagUploadImageandFile)){
            return;
        }
        LogProxy.d(TAG, "Appid list:"+flagUploadImageandFile+",currentAppid:"+currentAppId);
        String [] appIds = flagUploadImageandFile.split(",");
        for(int i = 0;i<appIds.length;i++)
        {
            if(appIds[i].equals(currentAppId)){
                //开启上传图片和日志文件
                ZaltadorCollect.getInstance().isOpenUploadImageAndFile = true;
                return;
            }else{
                ZaltadorCollect.getInstance().isOpenUploadImageAndFile= false;
            }

        }
    }

    /**
     * Only ever turns the switch off, for empty input or "0"; any other value leaves the current
     * value unchanged.
     */
    public static void isOpenMainXlogSwitch(String flagUploadImageOrArchiver) {
        LogProxy.d(TAG, "mainxlog switch:"+flagUploadImageOrArchiver);
        if(TextUtils.isEmpty(flagUploadImageOrArchiver) || flagUploadImageOrArchiver.equals("0")){
            //为空或0表示关闭创建任务行为
            ZaltadorCollect.getInstance().isOpenMainXlogSwitch= false;
        }


    }
    //初始化数据
    public static void isOpenBehaviourSwitchForInitApi(String flagBehaviourOrArchiverForInit) {
        // Like isOpenMainXlogSwitch, this can only turn the init switch off; "1" or any other
        // value does not turn it on.
        LogProxy.d(TAG, "openBehaviourSwitchForInitApi switch:"+flagBehaviourOrArchiverForInit);
        if(TextUtils.isEmpty(flagBehaviourOrArchiverForInit) || flagBehaviourOrArchiverForInit.equals("0")){
            //为空或0表示关闭创建任务行为
            ZaltadorCollect.getInstance().isOpenBehaviourSwitchForInitApi= false;
        }


    }

    /**
     * The two switches above must be applied first, because their current values decide what
     * happens here.
     */
    public static void isOpenSdkBehaviourSwitch(String flagSdkBehaviour, String currentAppId) {
        LogProxy.d(TAG, "openSdkBehaviourSwitch:"+flagSdkBehaviour);
        // With the main switch off nothing changes. With the init switch on, SDK behaviour
        // collection is enabled for every app. Otherwise the app ID list decides "1" or "0", and
        // an empty list changes nothing.
        if(ZaltadorCollect.getInstance().isOpenMainXlogSwitch){
            if(ZaltadorCollect.getInstance().isOpenBehaviourSwitchForInitApi) {
                FoundationCollection.getInstance().setIsOpenSdkBehaviourCollect("1");
            }else{
                if(TextUtils.isEmpty(flagSdkBehaviour)){
                    return;
                }
                String [] appIds = flagSdkBehaviour.split(",");
                for(int i = 0;i<appIds.length;i++)
                {
                    if(appIds[i].equals(currentAppId)){
                        //开启上报行为数据
                        FoundationCollection.getInstance().setIsOpenSdkBehaviourCollect("1");
                        return;
                    }else{
                        FoundationCollection.getInstance().setIsOpenSdkBehaviourCollect("0");
                    }

                }
            }
        }


    }

    public static boolean isOpenSdkViewEvent(Context context,String viewId)
    {
        // True when viewId exactly equals one comma-separated entry of the configured pages; a
        // null page list or a null viewId throws.
        String layoutPages = ZaltadorCollect.getInstance().sdkSelfEventPages;
        LogProxy.d(TAG, "layoutPages:"+layoutPages);
        String [] viewIds = layoutPages.split(",");
        boolean isRequirement = false;
        for(int i = 0;i<viewIds.length;i++)
        {
            if(viewId.equals(viewIds[i])){
                return true;
            }

        }
        return isRequirement;
    }

    public static boolean isOpenSdkNetworkInterface(Context context,String interfaceUrl)
    {
        // Exact match of the URL against the configured entries, so a URL with a query string does
        // not match a bare path.
        String interfaceRules = ZaltadorCollect.getInstance().sdkSelfEventRequestApies;
        LogProxy.d(TAG, "interfaceRules:"+interfaceRules);
        String [] interfaceRule = interfaceRules.split(",");

        for(int i = 0;i<interfaceRule.length;i++)
        {
            if(interfaceUrl.equals(interfaceRule[i])){
                return true;
            }
        }
        return false;
    }

    /**
     * Turns null into "" and passes every other value through unchanged.
     */
    public static String getString(String str) {
        if (str == null) {
            str = "";
        }
        return str;
    }


    public static String getUniqueId(Context context)
    {
        // Overseas ID order: preferences, then with read permission the UUID file at the storage
        // root (copied back to preferences), then a new UUID. Without read permission and with
        // empty preferences it returns "" and creates nothing.
        String uniqueId = "";
        uniqueId = SpUtil.getStringValue(context,LOCAL_UUID,"");
        if(TextUtils.isEmpty(uniqueId)) {
            //进入第二步读取SD卡文件获得   存入sp
            if (PermissionUtils.hasSelfPermissions(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                uniqueId = getUniqueIdFromSdCardFile(context, localUUIDFileName);
                if (TextUtils.isEmpty(uniqueId)) {
                    //进入第三步
                    uniqueId = UUID.randomUUID().toString();
                    // The new UUID is stored in preferences and, with write permission, in the
                    // root file, so the next call finds it in the first step.
                    saveOverSeaDeviceIdToLocal(context, uniqueId);
                } else {
                    //存入sp
                    SpUtil.setStringValue(context, LOCAL_UUID, uniqueId);
                }
            }
        }

        LogProxy.d(TAG,"current uniqueId is:" + uniqueId);
        return uniqueId;
    }
    //对外暴露的获取唯一标识的方法
    public static String getUniqueIdForGame(Context context) {
        // Read-only variant for callers: preferences, then with read permission the file, then the
        // advertising ID, then AppInfoData's attribution ID, then a fresh UUID. Nothing found here
        // is written back, so a generated UUID changes on each call until something else stores
        // one.
        String uniqueId = "";
        if( PermissionUtils.hasSelfPermissions(context,Manifest.permission.READ_EXTERNAL_STORAGE) ){
            uniqueId = SpUtil.getStringValue(context,LOCAL_UUID,"");
            if(TextUtils.isEmpty(uniqueId)){
                uniqueId = getUniqueIdFromSdCardFile(context,localUUIDFileName);
                if(TextUtils.isEmpty(uniqueId)){
                    uniqueId = TextUtils.isEmpty(mGAID)?SpUtil.getStringValue(context,
                            "GET_GAID_TASK_FOR_GOOGLE_PLAY_SERVERICES",""):mGAID;
                    LogProxy.d(TAG,"uniqueId GAID:"+uniqueId);
                    //无GAid 去读取AppsFlyer第三方的ID   然后自己生成一个
                    if(TextUtils.isEmpty(uniqueId))
                    {
                        uniqueId = AppInfoData.getAppsFlyerId();
                        if(TextUtils.isEmpty(uniqueId))
                        {
                            uniqueId = UUID.randomUUID().toString();
                        }
                    }
                }
            }
        }else{
            uniqueId = SpUtil.getStringValue(context,LOCAL_UUID,"");
            if(TextUtils.isEmpty(uniqueId))
            {
                uniqueId = TextUtils.isEmpty(mGAID)?SpUtil.getStringValue(context,
                        "GET_GAID_TASK_FOR_GOOGLE_PLAY_SERVERICES",""):mGAID;
                LogProxy.d(TAG,"uniqueId GAID:"+uniqueId);
                //无GAid 去读取AppsFlyer第三方的ID   然后自己生成一个
                if(TextUtils.isEmpty(uniqueId))
                {
                    uniqueId = AppInfoData.getAppsFlyerId();
                    if(TextUtils.isEmpty(uniqueId))
                    {
                        uniqueId = UUID.randomUUID().toString();
                    }
                }
            }

        }

        LogProxy.d(TAG,"current uniqueId For Game is:" + uniqueId);
        return uniqueId;
    }

    /**
     * Copies the UUID from preferences to the root file; without mounted storage the write helper
     * does nothing.
     */
    public static void getUniqueIdInSPToSdCardFile(Context context) {
        //获取UUID
        String uniqueId = SpUtil.getStringValue(context, LOCAL_UUID, "");
        if (!TextUtils.isEmpty(uniqueId)) {
            LogProxy.d(TAG, "get uniqueId from SP:" + uniqueId);
            writeUniqueIdToSdCardFile(context,localUUIDFileName,uniqueId);
        }
    }

    /**
     * Reverse of the method above: a non-empty file value overwrites LOCAL_UUID in preferences,
     * and an empty or missing file changes nothing.
     */
    public static void setUniqueIdFromSdCardToSp(Context context) {
        //获取UUID
        LogProxy.d(TAG,"  uniqueId   from sdcard to  Sp");
        String uniqueId = getUniqueIdFromSdCardFile(context, localUUIDFileName);
        if (!TextUtils.isEmpty(uniqueId)) {
            LogProxy.d(TAG, "get uniqueId from sdcard:" + uniqueId);
            SpUtil.setStringValue(context,LOCAL_UUID,uniqueId);
        }
    }

    /**
     * Reads from the storage root and is used for the UUID file. The three-argument overload below
     * reads from an explicit folder such as the per-package one.
     */
    public static String getUniqueIdFromSdCardFile(Context context,String fileName) {
            String id = "";
            File targetFile = new File(localFileRoot,fileName);
            if(targetFile.exists())
            {
                id = getFlagByFile(targetFile);
            }
            return id;
    }

    /**
     * Returns "" when the file does not exist; otherwise the file's lines are joined without
     * separators.
     */
    public static String getUniqueIdFromSdCardFile(Context context,String filePath,String fileName) {
        String id = "";
        File targetFile = new File(filePath,fileName);
        if(targetFile.exists())
        {
            id = getFlagByFile(targetFile);
        }
        return id;
    }

    /**
     * Creates the folder if needed and replaces the file's content with the ID's bytes in the
     * platform charset. If the card is not mounted the write is skipped, and IO errors are only
     * printed.
     */
    public static void writeUniqueIdToSdCardFile(Context context,String path,String fileName,String uniqueId) {
        Log.d(TAG,"start uniqueId to sd file,uniqueId:"+uniqueId);
        try {
            // 判断SD卡是否存在
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                File localFile = new File(path);
                if(!localFile.exists())
                {
                    localFile.mkdirs();
                }
                File targetFile = new File(path,fileName);
                // 创建文件
                FileOutputStream fos = new FileOutputStream(targetFile);
                fos.write(uniqueId.getBytes());
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same as the four-argument version, but always writes into the storage root.
     */
    public static void writeUniqueIdToSdCardFile(Context context,String fileName,String uniqueId) {
        Log.d(TAG,"start uniqueId to sd file,uniqueId:"+uniqueId);
        try {
            // 判断SD卡是否存在
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                File localFile = new File(localFileRoot);
                if(!localFile.exists())
                {
                    localFile.mkdirs();
                }
                File targetFile = new File(localFileRoot,fileName);
                // 创建文件
                FileOutputStream fos = new FileOutputStream(targetFile);
                fos.write(uniqueId.getBytes());
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Advertising ID held in memory for this process; doGAIDTask sets it from preferences or after
     * the background lookup.
     */
    public static String mGAID="";
    public static String getGAID(Context context)
    {
        // Reads only the preference copy, so it returns "" until a background lookup has succeeded
        // once.
        String currentGAID = SpUtil.getStringValue(context,LOCAL_GAID_ID,"");
        LogProxy.d(TAG, "current gaid is:" + currentGAID);
        return currentGAID;
    }

    /**
     * With a cached preference value, mGAID is set immediately. Otherwise the Play services lookup
     * runs on an AsyncTask, because getAdvertisingIdInfo may not be called on the main thread, and
     * a non-empty result is saved to preferences.
     */
    public static void doGAIDTask(final Context context) {
        String gaid = SpUtil.getStringValue(context,LOCAL_GAID_ID,"");
        if(TextUtils.isEmpty(gaid))
        {
            AsyncTask<String, String, String> task = new AsyncTask<String, String, String>() {

                @Override
                protected String doInBackground(String... arg0) {
                    String gaid = "";
                    try {

                        gaid = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
                        mGAID = gaid;
                        if(!TextUtils.isEmpty(mGAID))
                        {
                            // Only a non-empty ID is persisted, so an empty result lets the next
                            // call try the lookup again.
                            SpUtil.setStringValue(context,LOCAL_GAID_ID,mGAID);
                        }else{
                            // An empty lookup falls back to the preference value, which on this
                            // path was already empty.
                            mGAID = SpUtil.getStringValue(context,
                                    "GET_GAID_TASK_FOR_GOOGLE_PLAY_SERVERICES","");
                        }
                        LogProxy.d(TAG,"gaid  =" + gaid);
                    } catch (Exception e) {
                        // A lookup failure, such as missing Play services, leaves mGAID as it was.
                        e.printStackTrace();
                    }

                    return gaid;
                }

                @Override
                protected void onPostExecute(String result) {

                }
            };
            task.execute("");
        }else{
            mGAID = gaid;
        }
        // Runs before the background task finishes, so on a first run it logs "".
        LogProxy.d(TAG, "current gaid is:" + mGAID);
    }

    /**
     * Makes sure LOCAL_UUID holds a value in preferences, creating a UUID on first use; it does
     * not touch the storage file.
     */
    public static void doGetDevicesIdTask(Context context)
    {
        String uniqueId = SpUtil.getStringValue(context,LOCAL_UUID,"");
        if(TextUtils.isEmpty(uniqueId))
        {
            uniqueId = UUID.randomUUID().toString();
        }
        SpUtil.setStringValue(context,LOCAL_UUID,uniqueId);
        LogProxy.d(TAG,"doGetDevicesIdTask uniqueId is:" + uniqueId);
    }

    /**
     * Set to true by writeData when activation data already existed, and read by
     * getOtherPlatformDevicesId; it stays false until writeData runs in this process.
     */
    private static boolean isReplaceInstall = false;

    /**
     * Calls TelephonyManager.getImei(int) by reflection for slot 0 and returns "" on any failure,
     * including a missing method or permission.
     */
    public static String getIMEI(Context mContext) {
        String deviceId = "";
        TelephonyManager telMgr = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);

            Class<?> c = telMgr.getClass();
            Method getImei = null;
        try {
            getImei = c.getDeclaredMethod("getImei", int.class);
            getImei.setAccessible(true);
            deviceId=(String) getImei.invoke(telMgr,0);

        } catch (Exception e) {
            e.printStackTrace();
            deviceId = "";
        }

        return deviceId;
    }

    public static CheckDomainResultInfo buildDomainInfo(List<TraceInfo> resources)
    {
        CheckDomainResultInfo info = new CheckDomainResultInfo();
        StringBuilder ipsStrBuilder = new StringBuilder("");
        StringBuilder timesStrBuilder = new StringBuilder("");
        for(int i=0;i<resources.size();i++)
        {
            if(i==0||i==resources.size()) {
                ipsStrBuilder.append(resources.get(i).getIp());
                timesStrBuilder.append(resources.get(i).getTime());
            }else{
                ipsStrBuilder.append("%26" +resources.get(i).getIp());
                timesStrBuilder.append("%26"+resources.get(i).getTime());
            }

        }
        LogProxy.d(TAG,"tracert ips:"+ipsStrBuilder.toString()+",tracert times:"+timesStrBuilder.toString());
        info.setTracertIps(ipsStrBuilder.toString());
        info.setTracertTimes(timesStrBuilder.toString());
        return info;
    }

    //build收集根域名
    public static String getBaseRootHost(String type)
    {
        // Four tracking file names select the behaviour root domain, and any other type selects
        // the base one. The environment then picks overseas or mainland. A null type throws at the
        // first comparison.
        LogProxy.d(TAG,"collect url:"+type);
        String rootDomain = "";
        boolean isBehaviourUrl = false;
        boolean isOverseas = false;
        if(type.equals("_st.gif")||type.equals("_dp.gif")||type.equals("_b.gif")||type.equals("_e.gif"))
        {
            isBehaviourUrl = true;
        }else{
            isBehaviourUrl = false;
        }
        if(ZaltadorCollect.getInstance().getLocalEnvConstants()==LocalEnvConstants.OVERSEAS) {
            isOverseas = true;
        }else{
            isOverseas = false;
        }
        if(isBehaviourUrl) {//behaviour
            if(isOverseas)//海外
            {
                rootDomain = ApiConstants.Behaviour_Collect_Root_Domain_Oversea;
            }else{//国内
                rootDomain = ApiConstants.Behaviour_Collect_Root_Domain_Mainland;
            }
        }else{//base

            if(isOverseas)//海外
            {
                rootDomain = ApiConstants.Base_Collect_Root_Domain_Oversea;
            }else{//国内
                rootDomain = ApiConstants.Base_Collect_Root_Domain_Mainland;
                }
        }
        //判断是否存在channelCode，存在 判别是否为 港澳台，不是的话以主域名
        if(TextUtils.isEmpty(AppInfoData.getChannel())){
            // Without a channel code the environment's domain is final.
            return rootDomain;
        }
        // The five listed channels replace the domain with the Hong Kong/Macau/Taiwan domain of
        // the same kind; every other channel keeps the environment's domain.
        switch (AppInfoData.getChannel()) {
            case "pg_android":
            case "pg_googleplay":
            case "pg_googleplays":
            case "tw_googleplay":
            case "pg_androids":
                if(isBehaviourUrl) {
                    rootDomain = ApiConstants.Behaviour_Collect_Root_Domain_HONGKONG_MACAU_TAIWAN;
                }else{
                    rootDomain = ApiConstants.Base_Collect_Root_Domain_HONGKONG_MACAU_TAIWAN;
                }
                break;
            default:
                break;
        }
        return rootDomain;
    }

}
