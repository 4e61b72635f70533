/*
 * Contract for payment calls: creating an order and passing Google purchase data, with results
 * given to the listener.
 */
package com.obbedex.sdk.krself.model;

import android.content.Context;

import com.obbedex.http.callback.BaseResultCallbackListener;

public interface IPaymentModel {
    public void createOrder(Context context, BaseResultCallbackListener listener);
    /**
     * Here the listener comes before the purchase data string.
     */
    public void googlePayCallback(Context context, BaseResultCallbackListener listener, String googlePayData);
}
