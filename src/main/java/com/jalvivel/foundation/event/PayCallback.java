package com.jalvivel.foundation.event;

import com.jalvivel.foundation.bean.PurchaseEntity;

/**
 * 支付回调接口
 */
public interface PayCallback {
    /**
     * 支付成功
     */
    void onPaySuccess(PurchaseEntity single, String result);

    /**
     * 支付失败
     */
    void onPayError(String result);

    /**
     * 支付取消
     */
    void onPayCancel();

}
