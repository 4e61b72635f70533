/*
 * Holds shared SDK state in one lazily created instance: the order staged for the current
 * purchase, the server domain set by GoogleHelpSDK.Builder, and an online-status flag. Values are
 * only stored and returned; nothing here checks or clears them.
 */
package com.obbedex.google.app.tools;

import com.jalvivel.foundation.bean.RechargeOrderDetail;
import com.obbedex.ft_logger.LogProxy;

public class SDKTools {


    private static final String TAG = SDKTools.class.getSimpleName();
    private static SDKTools payTools = null;
    public boolean isCurrUserStatusOnLine;
    /**
     * 支付订单
     */
    private RechargeOrderDetail rechargeOrderDetail = null;

    /**
     * 当前默认的域名地址
     */
    private String domainUrl = "";

    public synchronized static SDKTools getInstance() {
        if (payTools == null) {
            payTools = new SDKTools();
        }
        return payTools;
    }

    public void setRechargeOrderDetail(RechargeOrderDetail rechargeOrderDetail) {
        this.rechargeOrderDetail = rechargeOrderDetail;
    }

    public RechargeOrderDetail getRechargeOrderDetail() {
        return rechargeOrderDetail;
    }

    public void setDomainUrl(String domainUrl) {
        this.domainUrl = domainUrl;
        LogProxy.d(TAG, "domainUrl=" + domainUrl);
    }

    public boolean isCurrUserStatusOnLine() {
        return isCurrUserStatusOnLine;
    }

    public String getDomainUrl() {
        return domainUrl;
    }

    public void setCurrUserStatusOnLine(boolean isCurrUserStatusOnLine) {
        this.isCurrUserStatusOnLine = isCurrUserStatusOnLine;
    }
}
