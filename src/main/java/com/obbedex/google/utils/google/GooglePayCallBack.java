/*
 * Payment outcome: success carries the purchase and an order-info map, error a message, cancel
 * nothing.
 */
package com.obbedex.google.utils.google;

import com.google.pay.utils.google.Purchase;

import java.util.Map;

public interface GooglePayCallBack {
    void onPaySuccess(Purchase purchase, Map<String, String> orderInfo);
    void onPayError(String msg);
    void onPayCancel();
}
