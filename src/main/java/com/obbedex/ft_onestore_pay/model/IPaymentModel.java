/*
 * Network operations of the pay flow: create an order, report a completed store purchase by its
 * transaction id and signature, and cancel the current order, each answering through a listener.
 */
package com.obbedex.ft_onestore_pay.model;

import android.content.Context;

import com.obbedex.http.callback.BaseResultCallbackListener;

public interface IPaymentModel {
	/***
	 * 创建订单
	 * @param context
	 * @param callback
	 */
	void createOrder(Context context, BaseResultCallbackListener callback);



	void onestorePayCallback(Context context,   BaseResultCallbackListener callback, String txid, String signdata);

	void cancleOneStoreOrder(Context context, BaseResultCallbackListener baseResultCallbackListener);
}
