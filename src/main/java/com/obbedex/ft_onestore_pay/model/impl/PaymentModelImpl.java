/*
 * Sends the three pay requests as POSTs to the domain URL held by SDKTools plus a BaseApi path.
 * createOrder and onestorePayCallback take their parameters from SDKParamsTools, while
 * cancleOneStoreOrder builds a small map from the current order number. Every request passes the
 * listener a fixed tag per endpoint (40, 97 or 99) and its URL, using the HTTP status code as
 * error code when a response exists and "001" when none does.
 */
package com.obbedex.ft_onestore_pay.model.impl;

import android.content.Context;

import com.jalvivel.foundation.bean.AppInfoData;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.ft_onestore_pay.api.BaseApi;
import com.obbedex.ft_onestore_pay.app.SDKParamsTools;
import com.obbedex.ft_onestore_pay.app.SDKTools;
import com.obbedex.ft_onestore_pay.model.IPaymentModel;
import com.obbedex.http.HttpUtility;
import com.obbedex.http.callback.BaseResultCallbackListener;
import com.obbedex.http.callback.StringCallback;
import com.obbedex.http.config.HttpMethod;
import okhttp3.Call;
import okhttp3.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付的Model层实现类，负责网络的请求
 */
public class PaymentModelImpl implements IPaymentModel {

    private final String TAG = PaymentModelImpl.class.getSimpleName();


    public PaymentModelImpl() {
    }

    @Override
    public void createOrder(Context context, final BaseResultCallbackListener callback) {
        // Needs a recharge order stored in SDKTools beforehand; getPaymentParams reads it without
        // a null check.
        Map<String, String> params = SDKParamsTools.getInstance().getPaymentParams(context);
        //获取下单url
        final String mapOrderURL = SDKTools.getInstance().getDomainUrl() + BaseApi.APP_SUBMIT_ORDER;
        LogProxy.d(TAG,"oneStore createOrder:"+mapOrderURL);
        try {
            // Exceptions thrown synchronously by execute are caught and dropped below, so in that
            // case the listener receives no call at all.
            HttpUtility.getInstance().execute(HttpMethod.POST, mapOrderURL, params, new StringCallback() {

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // Failure with a response: its status code, e.g. "500", becomes the error
                    // code.
                    callback.onError(call, String.valueOf(response.code()), e, 40, mapOrderURL);//onestore 错误标识为40
                }

                @Override
                public void onError(Call call, Exception e) {
                    // "001" marks a failure reported with no response object.
                    callback.onError(call, "001", e, 40, mapOrderURL);
                }

                @Override
                public void onResponse(String response) {
                    callback.onSuccess(response, 40, mapOrderURL);
                }
            });
        } catch (Exception e) {

        }
    }



    @Override
    public void onestorePayCallback(Context context, final BaseResultCallbackListener callback, String txid, String signData) {
        // Sends the store's transaction id and signature along with the foundation parameters; no
        // stored order is read here.
        Map<String, String> params = SDKParamsTools.getInstance().getPaymentParams(context, txid, signData);
        final String mapOrderURL = SDKTools.getInstance().getDomainUrl() + BaseApi.APP_ONESTORE_PAY_CALLBACK;
        try {
            HttpUtility.getInstance().execute(HttpMethod.POST, mapOrderURL, params, new StringCallback() {

                @Override
                public void onError(Call call, Response response, Exception e) {
                    callback.onError(call, String.valueOf(response.code()), e, 97, mapOrderURL);//97 为onestore 标识
                }

                @Override
                public void onError(Call call, Exception e) {
                    callback.onError(call, "001", e, 97, mapOrderURL);
                }

                @Override
                public void onResponse(String response) {
                    callback.onSuccess(response, 97, mapOrderURL);
                }
            });
        } catch (Exception e) {

        }
    }


    @Override
    public void cancleOneStoreOrder(Context context, final BaseResultCallbackListener callback) {
        // Unlike the other requests, this map omits the foundation fields and signature, carrying
        // only appid, the action name and the order number.
        Map<String, String> params = new HashMap<String, String>();
        params.put("appid", AppInfoData.getAppId());
        params.put("m", "cancel_order");
        // Throws if no recharge order has been stored in SDKTools, since the detail is
        // dereferenced directly.
        params.put("appno", SDKTools.getInstance().getRechargeOrderDetail().getAppOrderNumber());

        final String mapOrderURL = SDKTools.getInstance().getDomainUrl() + BaseApi.APP_ONESTORE_CANCLE_ORDER;
        try {
            HttpUtility.getInstance().execute(HttpMethod.POST, mapOrderURL, params, new StringCallback() {

                @Override
                public void onError(Call call, Response response, Exception e) {
                    callback.onError(call, String.valueOf(response.code()), e, 99, mapOrderURL);//onestore 标识，99为onestore的查询标识
                }

                @Override
                public void onError(Call call, Exception e) {
                    callback.onError(call, "001", e, 99, mapOrderURL);
                }

                @Override
                public void onResponse(String response) {
                    callback.onSuccess(response, 99, mapOrderURL);
                }
            });
        } catch (Exception e) {

        }
    }
}
