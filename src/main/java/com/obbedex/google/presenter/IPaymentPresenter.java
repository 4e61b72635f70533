/*
 * Entry points the payment UI calls to create an order and to report a purchase for delivery.
 */
package com.obbedex.google.presenter;

import android.content.Context;

/**
 * @desc P层接口类
 */

public interface IPaymentPresenter {
    void sendProduct(Context context, String purchaseJson, String orderId, String itemType);

    void createOrder(Context context);
}
