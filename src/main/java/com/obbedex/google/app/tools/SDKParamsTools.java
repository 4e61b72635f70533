/*
 * Builds the string maps sent with SDK server requests. getFoundationParamsMap produces the common
 * fields: a time-stamped MD5 sign, device identifiers, and the locale from GoogleHelpSDK. The
 * payment and Google-login builders each start from that map and add their own fields. The
 * single-argument getPaymentParams reads the order staged in SDKTools by
 * GoogleHelpSDK.rechargeProduct, so that order must be set first.
 */
package com.obbedex.google.app.tools;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.zaltador.collect.utils.Utils;
import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.bean.PassPort;
import com.jalvivel.foundation.bean.RechargeOrderDetail;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.utils.SpUtil;
import com.jalvivel.foundation.utils.StringUtility;
import com.jalvivel.foundation.utils.Utility;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.google.app.GoogleHelpSDK;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class SDKParamsTools {

    private static final String TAG = SDKParamsTools.class.getSimpleName();
    private static SDKParamsTools paramsTools = null;
    private SDKTools payTools = null;
    private RechargeOrderDetail rechargeOrderDetail;

    public synchronized static SDKParamsTools getInstance() {
        if (paramsTools == null) {
            paramsTools = new SDKParamsTools();
        }
        return paramsTools;
    }


    /**
     * Builds a fresh map on each call, so vtime and sign change every time.
     */
    public Map<String, String> getFoundationParamsMap(Context context) {
        Map<String, String> params = new HashMap<String, String>();
        String vtime = String.valueOf(System.currentTimeMillis());
        // uuid comes from shared preferences and is sent only when non-empty; whether it is
        // present also changes the sign input below.
        String uuid = SpUtil.getStringValue(context, "uuid", "");
        if (!TextUtils.equals(uuid, "")) {
            params.put("uuid", uuid);
        }
        // The token comes from the current passport; with no passport the key is absent.
        if (BaseSdkTools.getInstance().getCurrentPassPort() != null)
            params.put("token", BaseSdkTools.getInstance().getCurrentPassPort().getToken());
        if (AppInfoData.appId != null) {
            params.put("appid", AppInfoData.appId);
        }
        if (AppInfoData.platformId != null) {
            params.put("platformid", AppInfoData.platformId);
        }
        params.put("vtime", vtime);
        params.put("version", Utility.getVersionName(context));
        params.put("local", GoogleHelpSDK.getInstance().getLocal());
        // Logs only whether the key and secret are set, not their values.
        LogProxy.i(TAG, "APPkEY set=" + (AppInfoData.appKey != null) + "APPSECRETkEY set=" + (AppInfoData.APP_SECRET != null));
        // sign is the MD5 of appId + vtime + appKey + APP_SECRET, prefixed with the uuid when one
        // was stored. For example, uuid "u1", appId "7" and vtime "1000" hash the text "u171000"
        // followed by appKey and APP_SECRET.
        params.put("sign", StringUtility.md5(StringUtility.isEmpty(params.get("uuid")) ? AppInfoData.appId + vtime + AppInfoData.appKey + AppInfoData.APP_SECRET : params.get("uuid") + AppInfoData.appId + vtime + AppInfoData.appKey + AppInfoData.APP_SECRET));
        params.put("mac", Utils.getUniqueId(context));
        params.put("device", Utils.getGAID(context));
        params.put("model", Build.MODEL);
        // Joins the short zone display name and the zone id with a colon, e.g. "JST:Asia/Tokyo".
        params.put("timezone", TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT) + ":" + TimeZone.getDefault().getID());
        params.put("language", context.getResources().getConfiguration().locale.getLanguage());
        params.put("networkInfo", Utils.getSimCardCourtryCodeAndWorkCode(context));
        return params;
    }

    /**
     * Reads the order staged in SDKTools. If none was set, rechargeOrderDetail is null and the
     * first getter throws NullPointerException, so rechargeProduct must run first.
     */
    public Map<String, String> getPaymentParams(Context context) {
        // SDKTools is fetched once and then reused.
        if (payTools == null) {
            payTools = SDKTools.getInstance();
        }
        rechargeOrderDetail = payTools.getRechargeOrderDetail();
        Map<String, String> paramsMap = getFoundationParamsMap(context);
        paramsMap.put("apporderno", rechargeOrderDetail.getAppOrderNumber());
        // String.valueOf turns a null cash or money into the text "null"; the checks below send
        // "0" instead.
        String cash = String.valueOf(rechargeOrderDetail.getCash());
        String money = String.valueOf(rechargeOrderDetail.getMoney());
        if (rechargeOrderDetail.getCash() == null)
            cash = "0";
        if (rechargeOrderDetail.getMoney() == null)
            money = "0";
        paramsMap.put("cash", cash);
        paramsMap.put("money", money);
        paramsMap.put("amount", String.valueOf(rechargeOrderDetail.getAmount()));
        paramsMap.put("userid", rechargeOrderDetail.getUserID());
        paramsMap.put("ext", rechargeOrderDetail.getExt());
        paramsMap.put("sendurl", rechargeOrderDetail.getSendUrl());
        // channel comes from AppInfoData, not from the channel stored in the order.
        paramsMap.put("channel", AppInfoData.getChannel());
        paramsMap.put("appsid", rechargeOrderDetail.getAppServerID());
        paramsMap.put("extend", rechargeOrderDetail.getExtend());
        paramsMap.put("ordertype", rechargeOrderDetail.getOrderType());
        paramsMap.put("extend2", rechargeOrderDetail.getOtherExtend());
        paramsMap.put("payid", rechargeOrderDetail.getPayID());
        PassPort currentPassPort = BaseSdkTools.getInstance().getCurrentPassPort();
        // passport is added only when a current passport exists and its pp is non-empty.
        String pp = currentPassPort == null ? null : currentPassPort.getPp();
        if (!TextUtils.isEmpty(pp)) {
            paramsMap.put("passport", pp);
        }
        // payuserid repeats userid but is sent only when the user id is non-empty.
        if (!TextUtils.isEmpty(rechargeOrderDetail.getUserID())) {
            paramsMap.put("payuserid", rechargeOrderDetail.getUserID());
        }
        return paramsMap;
    }

    /**
     * Does not read the staged order. It wraps the caller's payData with the common fields and the
     * passport uid, and sends an empty uid when there is no passport.
     */
    public Map<String, String> getPaymentParams(Context context, String payData) {
        Map<String, String> paramsMap = getFoundationParamsMap(context);
        paramsMap.put("payData", payData);
        PassPort currentPassPort = BaseSdkTools.getInstance().getCurrentPassPort();
        paramsMap.put("uid", currentPassPort == null ? "" : currentPassPort.getUid());
        return paramsMap;
    }

    /**
     * Adds the sign-in id token and the client id that Utility.getMetaDataString returns for
     * server_client_id.
     */
    public Map<String, String> getGoogleParamsMap(Context context, String idToken, boolean isAutoLogin) {
        Map<String, String> paramsMap = getFoundationParamsMap(context);
        paramsMap.put("channel", AppInfoData.getChannel());
        paramsMap.put("id_token", idToken);
        paramsMap.put("ggver", "8298000");
        paramsMap.put("client_id", Utility.getMetaDataString(context, "server_client_id"));
        // For auto-login, token is overwritten with an empty string, replacing any passport token
        // the common map added, and changeState is set to "0".
        if (isAutoLogin) {
            paramsMap.put("changeState", "0");
            paramsMap.put("token", "");
        }
        return paramsMap;
    }
}
