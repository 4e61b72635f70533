package com.obbedex.google.model;

import android.content.Context;

import com.obbedex.http.callback.BaseResultCallbackListener;

/**
 * @desc 支付Model
 */

public interface IPaymentModel {

    /**
     * 调用服务端 创建订单
     *
     * @param context
     */
    void createOrder(Context context, BaseResultCallbackListener resultCallbackListener);

    /**
     * 调用服务端 发货
     *
     * @param context
     */
    void sendProduct(Context context, BaseResultCallbackListener resultCallbackListener, String payData, String itemType);
}
