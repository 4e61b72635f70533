/*
 * Receives a store purchase outcome: success with purchase data and extra fields, cancellation, or
 * an error message.
 */
package com.obbedex.ft_onestore_pay.event;

import com.onestore.iap.api.PurchaseData;

import java.util.Map;

public interface OneStorePayCallBack {

    void onPaySuccess(PurchaseData purchaseData, Map<String, String> extraInfo);

    void onPayCancel();

    void onPayError(String errMsg);

}
