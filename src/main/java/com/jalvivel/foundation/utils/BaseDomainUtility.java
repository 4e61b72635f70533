package com.jalvivel.foundation.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * 读取初始化时保存的客户端配置（SP BJGMSDK_CDN_JSON）中的域名与开关，没有配置时为 ""
 */
public class BaseDomainUtility {

    private static BaseDomainUtility instance;

    public static BaseDomainUtility getInstance() {
        if (instance == null) {
            synchronized (BaseDomainUtility.class) {
                if (instance == null) {
                    instance = new BaseDomainUtility();
                }
            }
        }
        return instance;
    }

    private String getValue(Context context, String key) {
        String conf = SpUtil.getStringValue(context, "BJGMSDK_CDN_JSON", "");
        if (TextUtils.isEmpty(conf)) {
            return "";
        }
        try {
            JSONObject json = JSON.parseObject(conf);
            String value = json == null ? null : json.getString(key);
            return value == null ? "" : value;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * SDK 服务端地址（协议 + 域名）
     */
    public String getServiceSDKDomain(Context context) {
        return getValue(context, "serviceSDKDomain");
    }

    /**
     * "0" 隐藏关闭按钮
     */
    public String getIsSmallButtonClose(Context context) {
        return getValue(context, "isSmallButtonClose");
    }

    public String getFacebookPermission(Context context) {
        return getValue(context, "facebookPermission");
    }

    /**
     * "1" 开启域名检测
     */
    public String getIsOpenCheckDomain(Context context) {
        return getValue(context, "isOpenCheckDomain");
    }

    /**
     * 需要检测的域名，逗号分隔
     */
    public String getCheckDomainList(Context context) {
        return getValue(context, "checkDomainList");
    }

    public String getIsOpenBehaviourGameList(Context context) {
        return getValue(context, "isOpenBehaviourGameList");
    }

    public String getCloseGameDownloadCollectAppList(Context context) {
        return getValue(context, "closeGameDownloadCollectAppList");
    }

    public String getCloseGameStartCollectAppList(Context context) {
        return getValue(context, "closeGameStartCollectAppList");
    }

    public String getUploadImageAndLogFileList(Context context) {
        return getValue(context, "uploadImageAndLogFileList");
    }

    public String getMainXLogSwitch(Context context) {
        return getValue(context, "mainXLogSwitch");
    }

    public String getIsOpenSdkCollectBehaviour(Context context) {
        return getValue(context, "isOpenSdkCollectBehaviour");
    }

    public String getSdkPatchDownloadList(Context context) {
        return getValue(context, "sdkPatchDownloadList");
    }

    /**
     * xlog 上传间隔规则（毫秒），逗号分隔
     */
    public String getXlogCreateRule(Context context) {
        return getValue(context, "xlogCreateRule");
    }
}
