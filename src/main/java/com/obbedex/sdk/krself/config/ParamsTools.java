/*
 * Builds the parameter maps sent with login requests. getFoundationParamsMap puts shared fields
 * into a new HashMap on each call: identity, app ids, timestamp, version, locale, a signature and
 * device details. The Facebook, Google and Naver builders start from that map and add their own
 * credentials. On an auth-register call they also set changeState and overwrite token.
 */
package com.obbedex.sdk.krself.config;

import android.content.Context;
import android.os.Build;

import com.zaltador.collect.utils.Utils;
import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.bean.RechargeOrderDetail;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.obbedex.ft_onestore_pay.app.SDKTools;
import com.jalvivel.foundation.utils.AccountSDFileUtil;
import com.jalvivel.foundation.utils.StringUtility;
import com.jalvivel.foundation.utils.Utility;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class ParamsTools {
    private static final String TAG = ParamsTools.class.getSimpleName();
    private static ParamsTools paramsTools;
    private SDKTools payTools = null;
    private RechargeOrderDetail rechargeOrderDetail;
    /**
     * Creates the single instance lazily on the first call and is synchronized against concurrent
     * first calls.
     */
    public synchronized static ParamsTools getInstance() {
        if (paramsTools == null) {
            paramsTools = new ParamsTools();
        }
        return paramsTools;
    }

    public Map<String, String> getFoundationParamsMap(Context context) {
        Map<String, String> baseParams = new HashMap<>();
        // Read once so that the vtime field and the sign built below use the same timestamp.
        String vtime = String.valueOf(System.currentTimeMillis());
        String uuid = AccountSDFileUtil.getInstance().dealSDKInfo(context, "uuid");
        // An empty uuid is left out of the map, which also switches the sign below to the form
        // without a uuid.
        if (!"".equals(uuid)) {
            baseParams.put("uuid", uuid);
        }
        // token is sent only when a current passport exists.
        if(BaseSdkTools.getInstance().getCurrentPassPort() != null) {
            baseParams.put("token", BaseSdkTools.getInstance().getCurrentPassPort().getToken());
        }
        if(AppInfoData.appId != null) {
            baseParams.put("appid",  AppInfoData.appId);
        }

        if(AppInfoData.platformId != null) {
            baseParams.put("platformid", AppInfoData.platformId);
        }
        baseParams.put("vtime", vtime);
        baseParams.put("version", Utility.getVersionName(context));
        baseParams.put("local", context.getResources().getConfiguration().locale.getCountry());
        // MD5 of uuid + appId + vtime + appKey + APP_SECRET, with the uuid dropped when it is
        // absent. Because this is string concatenation, a null appId is included as the text
        // "null".
        baseParams.put("sign", StringUtility.md5(StringUtility.isEmpty(baseParams.get("uuid")) ? AppInfoData.appId + vtime + AppInfoData.appKey + AppInfoData.APP_SECRET : baseParams.get("uuid") + AppInfoData.appId + vtime + AppInfoData.appKey + AppInfoData.APP_SECRET));
        baseParams.put("mac", Utils.getUniqueId(context));
        baseParams.put("model", android.os.Build.MODEL);

        /**时区*/
        baseParams.put("timezone", TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT) + ":" + TimeZone.getDefault().getID());

        /**语言*/
        baseParams.put("language", context.getResources().getConfiguration().locale.getLanguage());

        //SIM 国家码与运营商码
        baseParams.put("networkInfo", Utils.getSimCardCourtryCodeAndWorkCode(context));

        /**0 Android*/
        baseParams.put("os", "0");

        //设备唯一id
        baseParams.put("device", Utils.getUniqueIdForGame(context));
        return baseParams;
    }

    public Map<String, String> getFacebookParamsMap(Context context, String fbAccessToken, boolean isAuthRegister) {
        Map<String, String> facebookParams = getFoundationParamsMap(context);
        // Facebook and Google send channel; the Naver builder does not.
        facebookParams.put("channel", AppInfoData.getChannel());
        facebookParams.put("accessToken", fbAccessToken);

        // Requires a current passport, since its token replaces the base token; a null passport
        // would throw a NullPointerException here.
        if (isAuthRegister) {
            facebookParams.put("changeState", "1");
            facebookParams.put("token", BaseSdkTools.getInstance().getCurrentPassPort().getToken());
        }
        return facebookParams;
    }

    public Map<String, String> getGoogleParamsMap(Context context, String idToken, boolean isAuthRegister) {
        Map<String, String> googleParams = getFoundationParamsMap(context);
        googleParams.put("channel", AppInfoData.getChannel());
        googleParams.put("id_token", idToken);
        // A fixed version string sent with every Google request.
        googleParams.put("g_version", "v8.3");
        googleParams.put("client_id", AppInfoData.getGoogleServerClientId());

        // Unlike Facebook and Naver, which send "1" and the current token, the Google register
        // path sends changeState "0" and an empty token.
        if (isAuthRegister) {
            googleParams.put("changeState", "0");
            googleParams.put("token", "");
        }
        return googleParams;
    }

    public Map<String, String> getNaverParamsMap(Context context, String accessToken, String tokenType, boolean isAuthRegister) {
        Map<String, String> naverParams = getFoundationParamsMap(context);
        naverParams.put("access_token", accessToken);
        naverParams.put("token_type", tokenType);

        if (isAuthRegister) {
            naverParams.put("changeState", "1");
            naverParams.put("token", BaseSdkTools.getInstance().getCurrentPassPort().getToken());
        }
        return naverParams;
    }

}
