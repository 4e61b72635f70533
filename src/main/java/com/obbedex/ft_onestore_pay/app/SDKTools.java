/*
 * Process-wide holder for the current recharge order, the online flag and the pay server domain
 * URL, shared through one lazily created instance.
 */
package com.obbedex.ft_onestore_pay.app;

import com.jalvivel.foundation.bean.RechargeOrderDetail;
import com.obbedex.ft_logger.LogProxy;

/**
 * 持有sdk 中心需要的各种参数，用于向服务器请求数据
 */
public class SDKTools {
    private static final String TAG = SDKTools.class.getSimpleName();
    private static SDKTools payTools;
    /**
     * Null until setRechargeOrderDetail is called; SDKParamsTools and PaymentModelImpl read it to
     * build order and cancel requests.
     */
    private RechargeOrderDetail rechargeOrderDetail = null;
    public boolean isCurrUserStatusOnLine;
    /**
     * Prefix for every BaseApi path; while it stays empty, request URLs consist of the relative
     * path alone.
     */
    private String domainUrl = "";


    public static SDKTools getInstance() {
        if (payTools == null) {
            synchronized (SDKTools.class) {
                if (payTools == null) {
                    payTools = new SDKTools();
                }
            }
        }
        return payTools;
    }

    public void setRechargeOrderDetail(RechargeOrderDetail rechargeOrder) {
        this.rechargeOrderDetail = rechargeOrder;
    }

    public RechargeOrderDetail getRechargeOrderDetail() {
        return rechargeOrderDetail;
    }

    public void setDomainUrl(String url) {
        this.domainUrl = url;
        LogProxy.d(TAG,"domainUrl="+domainUrl);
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
