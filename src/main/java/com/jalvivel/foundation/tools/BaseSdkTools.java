/*
 * Process-wide singleton holding the SDK's login session state and the helpers built around it.
 * The current passport's account name drives the platform checks through its suffix after "@",
 * while a token saved in shared preferences decides auto-login and is cleared together with the
 * passport by clearSessionInfo. Init maps with keys p1 to p7 are split on backticks into
 * AppInfoData settings. dealErrorCode shows a toast or a dialog by code range and runs a stored
 * ErrorCodeAction at most once before clearing it. Static helpers detect the navigation bar and
 * pick a country URL from a packed string.
 */
package com.jalvivel.foundation.tools;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.jalvivel.foundation.bean.AppGameInfo;
import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.bean.PassPort;
import com.jalvivel.foundation.callback.CommunicatorCallback;
import com.jalvivel.foundation.config.EnvConstants;
import com.jalvivel.foundation.config.NetWorkEnvConstants;
import com.jalvivel.foundation.listener.ErrorCodeAction;
import com.jalvivel.foundation.listener.OnExtraDockClickListener;
import com.jalvivel.foundation.utils.AccountSDFileUtil;
import com.jalvivel.foundation.utils.SpUtil;
import com.jalvivel.foundation.utils.StringUtility;
import com.jalvivel.foundation.utils.ToastUtil;
import com.jalvivel.foundation.utils.Utility;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.ft_tipsdialog.TipsDialogUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class BaseSdkTools {
    public static final String TAG = BaseSdkTools.class.getCanonicalName();
    /**
     * Created lazily by getInstance. Methods such as isCurrUserOtherPlatform read the passport
     * through getInstance() rather than this, so they only see this object's state when it is the
     * singleton.
     */
    private static BaseSdkTools sdkTools;
    /**
     * Exposed both publicly and through the getter and setter. clearSessionInfo sets it to null;
     * the platform checks then return false, while getCurrentPassportType and its code variant
     * need it to be set.
     */
    public PassPort currentPassPort;
    public boolean isCurrentUserRegister;
    public String accountFromForget = "";
    public boolean isOpenAppCheckUpdate = true; // 是否开启强更新
    public boolean isCurrUserStatusOnLine; // 当前账号是否在线登录
    public int accountListItemPosition = 0;
    private String orderInfo = "";
    private String token;
    /**
     * Pending action stored by the four-argument dealErrorCode. It is run and cleared at most
     * once, and it stays stored until some later dealErrorCode call consumes it.
     */
    private ErrorCodeAction errorCodeAction;
    private String[] sdkFirstRequestUrlsForTest;
    private String[] sdkFirstRequestUrlsForProduce;
    private boolean isGetFirstRequestSuccess;
    private CommunicatorCallback communicatorCallback;
    private boolean isRNSdkRunning = false;
    private String serviceSdkDomain;
    private OnExtraDockClickListener onExtraDockClickListener;//额外扩展的停靠服务点击监听

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static BaseSdkTools getInstance() {
        if (null == sdkTools) {
            synchronized (BaseSdkTools.class) {
                sdkTools = new BaseSdkTools();
            }
        }
        return sdkTools;
    }

    /**
     * @param context
     * @return 判断是否有虚拟按键
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        boolean haveNav = false;

        // 判断配置文件是否存在虚拟按键
        Resources rs = context.getResources();
        // Framework boolean resource; an id of 0 means it is absent, and the default false stays.
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            haveNav = rs.getBoolean(id); // 存在虚拟按键
        }
        // Any reflection failure is swallowed, leaving the resource-based answer.
        try {
            // 判断是否存在虚拟按键,有些系统不支持以下检测方法
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            // Reads the hidden system property through reflection. A "1" forces no bar, a "0"
            // forces a bar, and any other value keeps the resource result.
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                haveNav = false;
            } else if ("0".equals(navBarOverride)) {
                haveNav = true;
            }
        } catch (Exception e) {
        }

        return haveNav;
    }

    /**
     * Entries are separated by "||"; each entry is a country key, then "|", then the URL part,
     * which may itself contain "|". For example, "cn|a|b||us|c" maps cn to "a|b" and us to "c".
     * Language "jp" then falls back to cn and gives "a|b", while a missing "en" falls back to us
     * and gives "c". Returns null when neither the language nor its fallback key is present.
     */
    public static String resolveStrategyUrls(String urls, String currLanguageCode) {
        String strategyUrl = "";
        LogProxy.d(TAG, "urls:" + urls + ",language:" + currLanguageCode);
        // Empty input returns "". A string with no "|" at all is returned whole as the single URL.
        try {
            // 地址分区分国家配置，配置数据添加||分割不同国家，|是同一国家的渠道分割字符
            if (TextUtils.isEmpty(urls)) {
                return "";
            } else if (urls.indexOf("|") == -1) {
                // 兼容老数据
                return urls;
            }
            String[] tmpArray = urls.split("\\|\\|");
            if (tmpArray == null || tmpArray.length == 0) {
                return "";
            }
            List<String> tmpList = new ArrayList<>();
            for (int i = 0; i < tmpArray.length; i++) {
                tmpList.add(tmpArray[i]);
            }
            Map<String, String> tmpMap = new HashMap<>();
            for (String tmpStr : tmpList) {
                // indexOf finds the first "|", so the key never contains one and the value keeps
                // the rest. A later entry with the same key overwrites an earlier one. An entry
                // without "|" makes substring throw, which is caught below, and the method then
                // returns "".
                String key = tmpStr.substring(0, tmpStr.indexOf("|"));
                if (key != null) {
                    tmpMap.put(key, tmpStr.substring(tmpStr.indexOf("|") + 1, tmpStr.length()));
                }
            }
            strategyUrl = tmpMap.get(currLanguageCode);
            if (strategyUrl == null) {
                // Only "en" falls back to "us"; every other unmatched language falls back to "cn".
                // A null language throws here, and the method then returns null.
                if (currLanguageCode.equals("en")) {
                    strategyUrl = tmpMap.get("us");
                } else {
                    strategyUrl = tmpMap.get("cn");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strategyUrl;
    }

    /**
     * Forwards to AppInfoData; nothing is kept in this object.
     */
    public static void setNetWorkProxyEnv(NetWorkEnvConstants constants) {
        AppInfoData.setNetWorkEnvConstants(constants);
    }

    public String[] getSdkFirstRequestUrlsForProduce() {
        return sdkFirstRequestUrlsForProduce;
    }

    public void setSdkFirstRequestUrlsForProduce(String[] sdkFirstRequestUrlsForProduce) {
        this.sdkFirstRequestUrlsForProduce = sdkFirstRequestUrlsForProduce;
    }

    public String[] getSdkFirstRequestUrlsForTest() {
        return sdkFirstRequestUrlsForTest;
    }

    public void setSdkFirstRequestUrlsForTest(String[] sdkFirstRequestUrlsForTest) {
        this.sdkFirstRequestUrlsForTest = sdkFirstRequestUrlsForTest;
    }

    public boolean isOpenAppCheckUpdate() {
        return isOpenAppCheckUpdate;
    }

    public void setOpenAppCheckUpdate(boolean openAppCheckUpdate) {
        this.isOpenAppCheckUpdate = openAppCheckUpdate;
    }

    public boolean isGetFirstRequestSuccess() {
        return isGetFirstRequestSuccess;
    }

    public void setGetFirstRequestSuccess(boolean getFirstRequestSuccess) {
        isGetFirstRequestSuccess = getFirstRequestSuccess;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Uses the MAC from Utility unless its digit groups sum to zero, in which case it uses the
     * device IMEI instead. Splitting on non-digits treats colons and hex letters alike as
     * separators: "00:1a:00" yields the groups 00, 1 and 00, which sum to 1, so the MAC is kept,
     * while "00:00:00" sums to 0 and switches to the IMEI.
     */
    public String getBJMGFMac(Context context) {
        String tempStr = "";

        tempStr = Utility.getMac(context);

        // mac地址含冒号的情况下
        if (tempStr != "") {
            String[] strs = tempStr.split("\\D+");//利用正则表达式，将字符串中非数字内容去掉。
            int result = 0;
            for (String s : strs) {
                // Empty groups, such as the leading one when the string starts with a letter,
                // count as 0.
                result += s.equals("") ? 0 : Integer.parseInt(s);
            }

            if (result == 0) {
                tempStr = Utility.getDeviceIMEI(context);
            }
        }

        return tempStr;
    }

    /**
     * Below API 21 the key is the MAC address. From 21 on it is the "uuid" value from shared
     * preferences, or "" if none was ever saved.
     */
    public String getTryKey(Context context) {
        String tempStr = "";
        if (Build.VERSION.SDK_INT < 21) {
            tempStr = Utility.getMac(context);
        } else {
            tempStr = SpUtil.getStringValue(context, "uuid", "");
        }
        LogProxy.d(TAG, "tempStr=" + tempStr);
        return tempStr;
    }

    /**
     * The lookup order is the SD-card config "trykey", then the
     * GET_GAID_TASK_FOR_GOOGLE_PLAY_SERVERICES preference, then dealOldTrykey. A value found
     * through a fallback is written to both the SD config and the "trykey" preference, so the next
     * call is served from the first step. The write happens whatever the fallback returned.
     */
    public String getNewTryKey(Context context) {
        String tryKey = "";

        AccountSDFileUtil accountSDFileUtil = AccountSDFileUtil.getInstance();
        tryKey = accountSDFileUtil.dealSDKInfo(context, "trykey");
        if (TextUtils.isEmpty(tryKey)) {
            tryKey = SpUtil.getStringValue(context, "GET_GAID_TASK_FOR_GOOGLE_PLAY_SERVERICES", "");
            if (TextUtils.isEmpty(tryKey)) {
                tryKey = dealOldTrykey(context);
            }
            // 保存存储SD中
            accountSDFileUtil.forceSaveSDKConfigForKey(context, "trykey", tryKey);
            // 同时也复值给SP
            SpUtil.setStringValue(context, "trykey", tryKey);
        }
        LogProxy.d(TAG, "tryKey=" + tryKey);
        return tryKey;
    }

    /**
     * Makes the same choice as getTryKey, except that the MAC is used only when the app id is
     * "63001" and the API level is below 21; otherwise it uses the "uuid" preference.
     */
    private String dealOldTrykey(Context context) {
        String tryKey;
        if (AppInfoData.appId.equals("63001") && Build.VERSION.SDK_INT < 21) {
            tryKey = Utility.getMac(context);
        } else {
            tryKey = SpUtil.getStringValue(context, "uuid", "");
        }
        return tryKey;
    }

    public int getScreenOrientation() {
        return AppInfoData.getScreenOrientation();
    }

    /**
     * 获取当前账户的passport信息
     *
     * @return
     */
    public PassPort getCurrentPassPort() {
        return currentPassPort;
    }

    public void setCurrentPassPort(PassPort passPort) {
        this.currentPassPort = passPort;
    }

    /**
     * 获取SDK服务端域名
     *
     * @return
     */
    public String getServiceSdkDomain() {
        return serviceSdkDomain;
    }

    /**
     * 设置当前SDK所有服务端域名
     */
    public void setServiceSdkDomain(String serviceSdkDomain) {
        this.serviceSdkDomain = serviceSdkDomain;
    }

    /**
     * 统一处理网络异常
     *
     * @param context
     * @param errorInfo
     */
    public void showDialogForNetworkError(Context context, String errorInfo) {
        // Shows a title, the error text and an OK button, with an empty label for the second
        // button. Both choice handlers do nothing, so a tap triggers no follow-up from this code.
        TipsDialogUtil.getInstance().showBaseDialog(context, Utility.getString("ft_foundation_wran_title", context), errorInfo, Utility.getString("ft_foundation_sdk_dock_dialog_btn_ok_str", context), "");
        TipsDialogUtil.getInstance().setChoiceButton(new TipsDialogUtil.ChoiceButton() {
            @Override
            public void postiveChoice() {

            }

            @Override
            public void negativeChoice() {

            }
        });
    }

    /**
     * 统一处理有回调的错误返回值
     *
     * @param context
     * @param errorInfo
     * @param httpCode
     */
    public void dealErrorCode(Context context, String errorInfo, int httpCode, ErrorCodeAction errorCodeAction) {
        // Stores the action in the shared field before delegating, so it replaces any action still
        // pending from an earlier call.
        this.errorCodeAction = errorCodeAction;
        dealErrorCode(context, errorInfo, httpCode);
    }

    /**
     * 统一处理错误返回值
     *
     * @param context
     * @param errorInfo
     * @param httpCode
     */
    public void dealErrorCode(Context context, String errorInfo, int httpCode) {
        // There are three bands. Code 37000 shows nothing and only runs the pending action. Any
        // other code up to 500000, negatives included, toasts errorInfo and runs the action at
        // once. Codes above 500000 show a dialog and run the action only from the negative button.
        // Each path clears the field after running, so one action fires at most once. For example,
        // 404 toasts and runs immediately, while 600001 waits for the dialog.
        if (httpCode == 37000) {
            if (errorCodeAction != null) {
                errorCodeAction.doAction();
                errorCodeAction = null;
            }
        } else if (httpCode <= 500000) {
            ToastUtil.showMessage(context, errorInfo, true);
            if (errorCodeAction != null) {
                errorCodeAction.doAction();
                errorCodeAction = null;
            }

        } else {
            TipsDialogUtil.getInstance().showBaseDialog(context, Utility.getString("ft_foundation_wran_title", context), errorInfo, Utility.getString("ft_foundation_sdk_dock_dialog_btn_ok_str", context), "");
            // The positive button leaves the action pending. Until the negative button is pressed,
            // a later dealErrorCode call with a code of 500000 or below would run the action
            // instead.
            TipsDialogUtil.getInstance().setChoiceButton(new TipsDialogUtil.ChoiceButton() {
                @Override
                public void postiveChoice() {

                }

                @Override
                public void negativeChoice() {
                    if (errorCodeAction != null) {
                        errorCodeAction.doAction();
                        errorCodeAction = null;
                    }
                }
            });
        }
    }

    /**
     * Only 1 selects the test environment; any other value selects production.
     */
    public void setServerEnv(int serverEvn) {
        AppInfoData.setGlobalEnv((serverEvn == 1) ? EnvConstants.TEST : EnvConstants.PRODUCE);
        LogProxy.d(TAG, "App Env = " + AppInfoData.getGlobalEnv().toString() + "language code" + AppInfoData.getLanguageCode());
    }

    /**
     * 当前用户是否为第三方登录
     *
     * @return
     */
    public boolean isCurrUserOtherPlatform() {
        // Compares the last three characters of the account name with the four third-party
        // suffixes; for example, "player@fb" ends in "@fb" and returns true. A non-empty name
        // shorter than three characters makes substring throw.
        if (getInstance().getCurrentPassPort() != null) {
            String accountName = getInstance().getCurrentPassPort().getPp();
            LogProxy.i(TAG, "accountName = " + accountName);
            if (!StringUtility.isEmpty(accountName)) {
                String posfix = accountName.substring(accountName.length() - 3, accountName.length());
                LogProxy.i(TAG, "postFix= " + posfix);
                if ("@fb".equals(posfix) || "@gg".equals(posfix) || "@wt".equals(posfix) || "@nv".equals(posfix)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 当前用户是否为游客登录
     *
     * @return
     */
    public boolean isCurrUserTryPlay(Context context) {
        // Guest accounts are recognised only by the final two characters "@t". A one-character
        // name makes substring throw.
        if (getInstance().getCurrentPassPort() != null) {
            String accountName = getInstance().getCurrentPassPort().getPp();
            LogProxy.i(TAG, "isCurrUserTryPlay : accountName = " + accountName);
            if (!StringUtility.isEmpty(accountName)) {
                String posfix = accountName.substring(accountName.length() - 2, accountName.length());
                if (posfix.equals("@t")) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean getCurrUserPlatform(Context context, String posfix) {
        if (getInstance().getCurrentPassPort() != null) {
            String accountName = getInstance().getCurrentPassPort().getPp();
            LogProxy.i(TAG, "isCurrUserTryPlay : accountName = " + accountName);
            if (!StringUtility.isEmpty(accountName)) {
                String postFix = accountName.substring(accountName.length() - 3, accountName.length());
                if (postFix.equals(posfix)) {
                    return true;
                }
            }
        }
        return false;
    }

    public String getCurrentPassportType(Context context) {
        String type;
        String account = getInstance().getCurrentPassPort().getPp();
        if (TextUtils.isEmpty(account)) {
            return "";
        }
        int idx = account.indexOf("@");
        String result = "";
        if (idx > -1) {
            result = account.substring(idx, account.length());
        }
        LogProxy.d(TAG, "accountFlag:" + result);
        switch (result) {
            case "@t":
                type = "Guest";
                break;
            case "@gg":
                type = "Google";
                break;
            case "@fb":
                type = "Facebook";
                break;
            case "@wt":
                type = "Twitter";
                break;
            case "@nv":
                type = "Naver";
                break;
            default:
                type = "Self";
        }
        return type;
    }

    /**
     * Uses the same flag extraction as getCurrentPassportType but maps to numeric string codes
     * instead of names. Both switches must list the same suffixes so that a type and its code
     * agree.
     */
    public String getCurrentPassportTypeCode(Context context) {
        String type;
        String account = getInstance().getCurrentPassPort().getPp();
        if (TextUtils.isEmpty(account)) {
            return "";
        }
        int idx = account.indexOf("@");
        String result = "";
        if (idx > -1) {
            result = account.substring(idx, account.length());
        }
        LogProxy.d(TAG, "accountFlag:" + result);
        switch (result) {
            case "@t":
                type = "17";
                break;
            case "@gg":
                type = "19";
                break;
            case "@fb":
                type = "18";
                break;
            case "@wt":
                type = "29";
                break;
            case "@nv":
                type = "26";
                break;
            default:
                type = "5";
        }
        return type;
    }

    /**
     * 清除用户会话信息 当前账号信息 游戏角色信息，session
     *
     * @param context
     */
    public void clearSessionInfo(Context context) {
        // Resets the online flag, the game info and the passport, then blanks the saved token so
        // that isAutoLogin returns false until a token is stored again.
        getInstance().isCurrUserStatusOnLine = false;
        AppGameInfo.getInstance().clearCurrGameInfo();
        getInstance().setCurrentPassPort(null);
        SpUtil.setStringValue(context, "CURRENT_USERA_TOKEN", "");
    }

    /**
     * 生成游客账号
     */
    public String generateAccount() {
        // Builds three lowercase letters, four time digits and four random digits, for example
        // "abc" + "3456" + "7812", giving 11 characters. Any exception yields "".
        try {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < 3; i++) {
                // Codes 97 to 122 cast to the letters a to z. The codes 105, 108 and 111 (i, l, o)
                // are rejected, and i-- repeats that slot, so exactly three letters are appended.
                int temp = generateNumber(97, 122);
                if (temp != 105 && temp != 108 && temp != 111) {
                    stringBuilder.append((char) temp);
                } else {
                    i--;
                }
            }

            String time = "" + System.currentTimeMillis();
            // Characters 9 to 12 of the millisecond timestamp, which are its last four digits
            // while it has 13 digits.
            stringBuilder.append(time.substring(9, 13));
            // generateNumber(1000, 9999) always gives four digits.
            stringBuilder.append(generateNumber(1000, 9999));
            return stringBuilder.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * @param start
     * @param end
     * @return
     */
    public int generateNumber(int start, int end) {
        // nextInt(end) gives 0 to end - 1, and the modulo folds that into start..end. For (1000,
        // 9999), nextInt covers 0 to 9998, mod 9000 gives 0 to 8999, and adding 1000 gives 1000 to
        // 9999. For (97, 122), 0 to 121 mod 26 plus 97 gives 97 to 122. end must be positive for
        // nextInt.
        Random random = new Random();
        return (random.nextInt(end) % (end - start + 1) + start);
    }

    /**
     * 是否自动登录
     *
     * @param context
     * @return
     */
    public boolean isAutoLogin(Context context) {
        // Auto-login depends only on a non-empty token under CURRENT_USERA_TOKEN, which
        // clearSessionInfo blanks.
        String token = SpUtil.getStringValue(context, "CURRENT_USERA_TOKEN", "");
        if (token.equals("")) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 获取客户端和SDK的消息传递回调
     *
     * @return
     */
    public CommunicatorCallback getCommunicatorCallback() {
        return communicatorCallback;
    }

    /**
     * 设置客户端和SDK的消息传递回调
     *
     * @param communicatorCallback
     */
    public void setCommunicatorCallback(CommunicatorCallback communicatorCallback) {
        this.communicatorCallback = communicatorCallback;
    }

    /**
     * 实现获取虚拟按键栏
     *
     * @param context
     * @return
     */
    public int getNavigationBarHeight(Activity context) {
        //获取NavigationBar的高度
        int result = 0;
        Resources res = context.getResources();
        // Returns 0 when the framework has no navigation_bar_height dimension. Otherwise it
        // returns that resource's pixel size, without checking whether a bar is actually shown.
        int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId <= 0) {
            return result;
        }
        result = res.getDimensionPixelSize(resourceId);
        Log.v("dbw", "Navi height:" + result);
        return result;
    }

    /**
     * 处理初始化参数
     *
     * @param map
     */
    public void initParams(Map<String, Object> map) {
        // Null or empty maps are ignored. The shared keys p1 to p3 and p7 go through
        // initParamsSame. Here p6 is split on backticks into the Twitter consumer key and secret,
        // so "k`s" sets key k and secret s; fewer than two parts leave both unset.
        LogProxy.d(TAG, "initParams");
        if (map != null && map.size() > 0) {
            initParamsSame(map);
            String p6 = "";
            if (map.get("p6") != null) {
                p6 = map.get("p6").toString();
            }
            if (!TextUtils.isEmpty(p6)) {
                String[] array = p6.split("`");
                if (array.length >= 2) {
                    AppInfoData.setTwitterConsumerKey(array[0]);
                    AppInfoData.setTwitterConsumerSecret(array[1]);
                }
            }
        }
    }

    /**
     * 处理初始化参数
     *
     * @param map
     */
    public void initParamsKr(Map<String, Object> map) {
        // p5 must split on backticks into at least four parts: cafe id, Naver client id, secret
        // and name, in that order. Otherwise none of them is set. p6 is stored whole as the
        // OneStore pay key, "" when absent, rather than split as in initParams.
        LogProxy.d(TAG, "initParamsKr");
        if (map != null && map.size() > 0) {
            initParamsSame(map);
            String p5 = "";
            if (map.get("p5") != null) {
                p5 = map.get("p5").toString();
            }
            if (!TextUtils.isEmpty(p5)) {
                String[] array = p5.split("`");
                if (array.length >= 4) {
                    AppInfoData.setCafeId(array[0]);
                    AppInfoData.setNaverAuthClientId(array[1]);
                    AppInfoData.setNaverAuthClientSecret(array[2]);
                    AppInfoData.setNaverAuthClientName(array[3]);
                }
            }
            String p6 = "";
            if (map.get("p6") != null) {
                p6 = map.get("p6").toString();
            }
            AppInfoData.setOneStorePayKey(p6);
        }
    }

    /**
     * 处理相同参数
     *
     * @param map
     */
    private void initParamsSame(Map<String, Object> map) {
        // String.valueOf turns a missing p1, p2 or p3 into the text "null" rather than skipping
        // it. p7 is split on backticks into the Google server client id and the pay key. With
        // fewer than two parts neither is set, and parts beyond the second are ignored.
        LogProxy.d(TAG, "current params:" + map.keySet());
        AppInfoData.setAppId(String.valueOf(map.get("p1")));
        AppInfoData.setAppKey(String.valueOf(map.get("p2")));
        AppInfoData.setFacebookAppId(String.valueOf(map.get("p3")));
        String p7 = "";
        if (map.get("p7") != null) {
            p7 = map.get("p7").toString();
        }
        if (!TextUtils.isEmpty(p7)) {
            String[] array = p7.split("`");
            if (array.length >= 2) {
                AppInfoData.setGoogleServerClientId(array[0]);
                AppInfoData.setGooglePayKey(array[1]);
            }
        }
    }

    /**
     * SDK是否关闭其他第三方登录平台
     *
     * @param context
     * @return
     */
    public boolean getIsCloseOtherLogin(Context context) {

        // True only when the IS_CLOSE_OTHER_LOGIN_PLATFORM meta-data value reads exactly "1".
        String isCloseOtherLoginSource = Utility.getMetaDataString(context, "IS_CLOSE_OTHER_LOGIN_PLATFORM");
        LogProxy.d(TAG, "is close other login: " + isCloseOtherLoginSource);
        if (!TextUtils.isEmpty(isCloseOtherLoginSource) && "1".equals(isCloseOtherLoginSource)) {
            return true;
        }
        return false;
    }

    public boolean isRNSdkRunning() {
        return isRNSdkRunning;
    }

    public void setRNSdkRunning(boolean RNSdkRunning) {
        isRNSdkRunning = RNSdkRunning;
    }

    public OnExtraDockClickListener getOnExtraDockClickListener() {
        return onExtraDockClickListener;
    }

    public void setOnExtraDockClickListener(OnExtraDockClickListener onExtraDockClickListener) {
        this.onExtraDockClickListener = onExtraDockClickListener;
    }
}
