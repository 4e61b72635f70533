/*
 * Builds the form parameter maps sent to the pay server. getFoundationParamsMap gathers app,
 * session and device fields plus an MD5 signature, and both getPaymentParams overloads start from
 * that map. One overload adds the fields of the RechargeOrderDetail held by SDKTools for order
 * creation. The other adds the store transaction id and signature for the purchase callback. A
 * single lazily created instance is shared.
 */
package com.obbedex.ft_onestore_pay.app;

import android.content.Context;
import android.os.Build;

import com.zaltador.collect.utils.Utils;
import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.bean.PassPort;
import com.jalvivel.foundation.bean.RechargeOrderDetail;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.utils.SpUtil;
import com.jalvivel.foundation.utils.StringUtility;
import com.jalvivel.foundation.utils.Utility;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * 持有sdk 中心需要的各种参数，用于向服务器请求数据
 */
public class SDKParamsTools {
    private static final String TAG = SDKParamsTools.class.getSimpleName();
    private static SDKParamsTools paramsTools;
    private SDKTools payTools = null;
    private RechargeOrderDetail rechargeOrderDetail;

    /**
     * Double-checked locking: the unsynchronized check skips the lock once the instance exists,
     * and the second check inside the lock keeps two threads from both creating one.
     */
    public static SDKParamsTools getInstance() {
        if (paramsTools == null) {
            synchronized (SDKParamsTools.class) {
                if (paramsTools == null) {
                    paramsTools = new SDKParamsTools();
                }
            }
        }
        return paramsTools;
    }

    /**
     * 获取基础框架所需要的参数
     *
     * @param context
     * @return
     */
    public Map<String, String> getFoundationParamsMap(Context context) {
        Map<String, String> paramsMap = new HashMap<String, String>();
        // The same timestamp string goes into vtime and into the signature input below.
        String time = String.valueOf(System.currentTimeMillis());
        String myuuid = SpUtil.getStringValue(context, "uuid", "");
        if(myuuid != ""){
            paramsMap.put("uuid", myuuid);
        }
        // token is sent only when a current passport exists; appid and platformid are likewise
        // skipped when unset.
        if (BaseSdkTools.getInstance().getCurrentPassPort() != null) {
            paramsMap.put("token", BaseSdkTools.getInstance().getCurrentPassPort().getToken());
        }
        if (AppInfoData.appId != null) {
            paramsMap.put("appid", AppInfoData.appId);
        }
        if (AppInfoData.platformId != null) {
            paramsMap.put("platformid", AppInfoData.platformId);
        }
        paramsMap.put("vtime", time);
        paramsMap.put("version", Utility.getVersionName(context));
        paramsMap.put("local", context.getResources().getConfiguration().locale.getCountry());
        // The signature input is the concatenation uuid + appId + vtime + appKey + APP_SECRET,
        // with uuid left out when it is empty or absent; e.g. with no uuid, appId "10" and vtime
        // "5", the input begins "105" before the key and secret are appended.
        String signString = StringUtility.isEmpty(paramsMap.get("uuid")) ? AppInfoData.appId + time + AppInfoData.appKey + AppInfoData.APP_SECRET
                : paramsMap.get("uuid") + AppInfoData.appId + time + AppInfoData.appKey + AppInfoData.APP_SECRET;
        // Only the MD5 digest of that string is sent; appKey and APP_SECRET are not put in the
        // map.
        paramsMap.put("sign", StringUtility.md5(signString));
        paramsMap.put("mac", Utils.getUniqueId(context));
        paramsMap.put("device", Utils.getGAID(context));
        paramsMap.put("model", Build.MODEL);
        //时区、语言、网络运营商、os(0 android 1 ios)
        paramsMap.put("timezone", TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT) + ":" + TimeZone.getDefault().getID());
        paramsMap.put("language", context.getResources().getConfiguration().locale.getLanguage());
        paramsMap.put("networkInfo", Utils.getSimCardCourtryCodeAndWorkCode(context));
        paramsMap.put("os", "0");
        // This put replaces the GAID value stored under device above with Utils.mGAID, so the map
        // ends with this value for that key.
        paramsMap.put("device", Utils.mGAID);
        return paramsMap;
    }

    /**
     * 获取支付所需要的参数
     *
     * @param context
     * @return
     */
    public Map<String, String> getPaymentParams(Context context) {
        if (payTools == null) {
            payTools = SDKTools.getInstance();
        }
        // Reads the order most recently stored with SDKTools.setRechargeOrderDetail; that must
        // happen before this call, since the detail is dereferenced with no null check.
        rechargeOrderDetail = payTools.getRechargeOrderDetail();
        Map<String, String> paramsMap = getFoundationParamsMap(context);
        paramsMap.put("apporderno", rechargeOrderDetail.getAppOrderNumber());//原始订单号
        String cash = String.valueOf(rechargeOrderDetail.getCash());
        String money = String.valueOf(rechargeOrderDetail.getMoney());

        // String.valueOf on a null object yields the text "null", so null cash or money is sent as
        // "0" instead.
        cash = rechargeOrderDetail.getCash()==null?"0":cash;
        money = rechargeOrderDetail.getMoney()==null?"0":money;
        paramsMap.put("cash", cash);
        paramsMap.put("money", money);
        paramsMap.put("amount", String.valueOf(rechargeOrderDetail.getAmount()));
        paramsMap.put("payuserid", rechargeOrderDetail.getUserID());
        paramsMap.put("userid", rechargeOrderDetail.getUserID());
        paramsMap.put("ext", rechargeOrderDetail.getExt());
        paramsMap.put("sendurl", rechargeOrderDetail.getSendUrl());
        paramsMap.put("channel", AppInfoData.getChannel());//渠道号
        paramsMap.put("appsid", rechargeOrderDetail.getAppServerID());
        paramsMap.put("extend", rechargeOrderDetail.getExtend());
        paramsMap.put("ordertype", rechargeOrderDetail.getOrderType());
        paramsMap.put("extend2", rechargeOrderDetail.getOtherExtend());
        paramsMap.put("payid", rechargeOrderDetail.getPayID());
        // Requires a current passport: it is dereferenced here without the null check used in
        // getFoundationParamsMap.
        paramsMap.put("passport", BaseSdkTools.getInstance().getCurrentPassPort().getPp());
        paramsMap.put("paycurrency", "K");


        return paramsMap;
    }

    /**
     * onestore
     * 支付回调的参数
     * @param context
     * @param txid  txid
     * @param signdata  signdata
     * @return
     */
    public Map<String, String> getPaymentParams(Context context, String txid, String signdata) {
        Map<String, String> paramsMap = getFoundationParamsMap(context);
        paramsMap.put("txid", txid);
        paramsMap.put("signdata", signdata);

        // Sent as an empty string when no passport exists; this variant sends the uid, whereas
        // order creation sends getPp().
        String passport = "";

        PassPort passPort = BaseSdkTools.getInstance().getCurrentPassPort();
        if (passPort != null) {
            passport = passPort.getUid();
        }

        paramsMap.put("passport", passport);
        return paramsMap;
    }

}
