/*
 * Collects the keys shared across the plugin layer: lifecycle event names, SDK parameter keys,
 * network class labels, Android permission names, force-update codes, statistics event names and
 * enter-type codes. Most members are compile-time constants, so callers compare or look up by
 * these exact values. There are two exceptions: Collection.firstReportTime is a mutable static,
 * and PIC_CACHE_PATH is computed once when the class loads.
 */
package sdk.protocol.base;

import android.os.Environment;

import java.io.File;

public class RTConsts {

    // activity's callback
    public static final String ON_START = "onStart";
    /**
     * Each lifecycle value equals the name of the matching Activity callback, so the method name
     * itself serves as the event key.
     */
    public static final String ON_RESUME = "onResume";
    public static final String ON_PAUSE = "onPause";
    public static final String ON_RESTART = "onRestart";
    public static final String ON_DESTROY = "onDestroy";
    public static final String ON_STOP = "onStop";
    public static final String ON_ACTIVITY_RESULT = "onActivityResult";
    public static final String ON_NEWINTENT = "onNewIntent";
    public static final String ON_REQUEST_PERMISSIONS_RESULT = "onRequestPermissionsResult";
    public static final String ON_CONFIGURATION_CHANGED = "onConfigurationChanged";

    public static final String ON_BACK_PRESSED = "onBackPressed";

    // sdk needs callback
    public static final String EXIT_GAME = "onExitGame";

    // sdk params
    public static final String SDK_XML_SHARE_FLAG = "gameShare";
    /**
     * These values must match the keys in the configuration they are read from, so renaming one
     * stops its entry from being found.
     */
    public static final String SDK_XML_OPERATOR = "Operator";// 运营商
    public static final String SDK_XML_ADCODE = "adCode";// 广告代码
    public static final String SDK_XML_AD_COLLECTION = "adCollection";// 广告收集
    public static final String SDK_XML_AREA = "sdkParamsArea";// 地区
    public static final String SDK_XML_APPID = "appId";// 游戏标识
    public static final String SDK_XML_APPKEY = "appKey";
    public static final String SDK_XML_APPCODE = "appCode";
    public static final String SDK_XML_PUBLIC_KEY = "publicKey";
    public static final String SDK_XML_CRC_VALUE = "crcValue";
    public static final String SDK_XML_EXTRA_SIGN = "extraSign";
    public static final String SDK_GAME_PAY_RATE = "gamePayRate";// 游戏汇率
    public static final String SDK_GAME_ASSETS_TYPE = "gameAssetsType"; // 游戏资源类型
    public static final String SDK_COFFICIAL = "cOfficial";
    public static final String SDK_XML_LANGUAGE_NAME = "languageName";
    public static final String SDK_XML_SDK_VERSION = "sdkVersion";
    public static final String SDK_XML_DOMAIN = "sdkParamsDomain";
    public static final String SDK_GAME_BUGLY_ID = "buglyId"; // buglyId
    public static final String SDK_XML_IS_REQUEST_PARAMS = "isRequestParams";
    public static final String SDK_XML_SERVER_VERSION = "sdkParamsUrlVersion";
    public static final String SDK_XML_SHOW_RETURE_SPLASH = "skipSplash";
    public static final String SDK_XML_URLSIGN = "sdkParamsUrlSign";
    public static final String SDK_XML_PLUGS = "ycPlugins";
    public static final String SDK_XML_Plugins = "Plugins";

    // network types
    public final static String NETWORK_CLASS_2_G = "2G";

    public final static String NETWORK_CLASS_3_G = "3G";

    public final static String NETWORK_CLASS_4_G = "4G";

    public final static String NETWORK_WIFI = "WIFI";

    /**
     * An unknown network is reported as an empty string rather than null, so callers can compare
     * it without a null check.
     */
    public final static String NETWORK_CLASS_UNKNOWN = "";

    //permissions
    public final static String READ_PHONE_STATE = "android.permission.READ_PHONE_STATE";

    /**
     * These are the standard Android manifest permission names and can be passed directly to
     * permission requests and checks.
     */
    public final static String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";

    public final static String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";

    public final static String RECORD_AUDIO = "android.permission.RECORD_AUDIO";

    /**
     * The force-update modes are the numeric strings "0" to "4" and must be compared as strings;
     * IS_FORCEUPDATE is a key name, not one of the modes.
     */
    public static final String FORCEUPDATE_NONE = "0";//不更新

    public static final String FORCEUPDATE_DOWN_APK = "1";

    public static final String FORCEUPDATE_APK = "2";

    public static final String FORCEUPDATE_DOWN_WEB = "3";

    public static final String FORCEUPDATE_WEB = "4";

    public static final String IS_FORCEUPDATE = "isForceUpdate";

    // sdk game statistics info
    public static final String STATISTIC_ENTER_GAME = "EnterGame";

    /**
     * Statistics event names; compare against the constants rather than retyped literals, because
     * STATISTIC_LEVEL follows a different naming style from the other two.
     */
    public static final String STATISTIC_CREATE_ROLE = "CreateRole";

    public static final String STATISTIC_LEVEL = "statistic_level_event";


    /**
     * RTGlobal checks these enter-type codes. A value of 0 selects the normal plugin list and
     * makes isYcProxy false. A value of 1 or 2 selects the other plugin list and makes it true.
     */
    public static class PROJECT_TYPE {

        public static final int ENTER_NORMAL_TYPE = 0;

        public static final int ENTER_OTHER_TYPE = 1;

        public static final int ENTER_OTHER = 2;

    }

    public static class Collection {

        /**
         * Login-type codes are strings: "0" and "8".
         */
        public static final String SDK_LOGIN_TYPE = "0";

        public static final String GAME_LOGIN_TYPE = "8";

        /**
         * This field is not final, so any code can overwrite it. It starts empty and holds one
         * process-wide value shared by every reader.
         */
        public static String firstReportTime = "";

    }

    /**
     * Built once at class load by appending the platform separator and pic_cache to the external
     * storage root; later storage changes are not picked up.
     */
    public static final String PIC_CACHE_PATH = Environment.getExternalStorageDirectory() + File.separator + "pic_cache";

}
