/*
 * Runs the two server calls of a Google purchase: creating an order and reporting a completed
 * purchase for delivery. Each call builds payment parameters, picks an endpoint path by the app
 * channel and POSTs to the domain URL plus that path. Results go to the listener tagged with
 * request id 78 for order creation or 79 for delivery, together with the full URL, and the body is
 * passed on unparsed.
 */
package com.obbedex.google.model.impl;

import android.content.Context;
import android.text.TextUtils;

import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.utils.DialogUtil;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.google.app.tools.SDKParamsTools;
import com.obbedex.google.app.tools.SDKTools;
import com.obbedex.google.model.IPaymentModel;
import com.obbedex.http.HttpUtility;
import com.obbedex.http.callback.BaseResultCallbackListener;
import com.obbedex.http.callback.StringCallback;
import com.obbedex.http.config.HttpMethod;
import okhttp3.Call;
import okhttp3.Response;

import java.util.Map;

/**
 * @desc Google Play 接口
 */

public class PaymentModelImpl implements IPaymentModel {

    private static final String TAG = "PaymentModelImpl";

    @Override
    public void createOrder(Context context, final BaseResultCallbackListener listener) {
        Map<String, String> params = SDKParamsTools.getInstance().getPaymentParams(context);
        String channel = AppInfoData.getChannel();
        String path = "/gf/pay/sdk/mobileorder.do";
        // Only the channel "kr_googleplaynn" switches to the other order path and adds
        // paycurrency=K; the isEmpty check keeps a null channel from reaching equals.
        if(!TextUtils.isEmpty(channel) && channel.equals("kr_googleplaynn")){
            path = "/gf/pay/sdk/order.do";
            // Writing into params requires the map from getPaymentParams to be mutable.
            params.put("paycurrency","K");
        }
        final String url = SDKTools.getInstance().getDomainUrl() + path;
        try {
            HttpUtility.getInstance().execute(HttpMethod.POST, url, params, new StringCallback() {
                @Override
                public void onError(Call call, Response response, Exception e) {
                    // A failed response reports its HTTP status as the code; a failure without a
                    // response reports "001".
                    listener.onError(call, String.valueOf(response.code()), e, 78, url);
                }

                @Override
                public void onError(Call call, Exception e) {
                    listener.onError(call, "001", e, 78, url);
                }

                @Override
                public void onResponse(String result) {
                    listener.onSuccess(result, 78, url);
                    LogProxy.i(TAG, result.toString());
                }
            });
        } catch (Exception e) {
            // Only this start-up failure closes the progress dialog here; the callbacks above do
            // not touch it.
            DialogUtil.dismissProgressDialog();
            e.printStackTrace();
            LogProxy.e(TAG, e.getMessage());
        }
    }

    @Override
    public void sendProduct(Context context, final BaseResultCallbackListener listener, String payData, String itemType) {
        Map<String, String> params = SDKParamsTools.getInstance().getPaymentParams(context, payData);
        String channel = AppInfoData.getChannel();
        // Because this put runs after the map is built, itemType replaces any "type" value that
        // getPaymentParams supplied.
        params.put("type",itemType);
        String ri = "/gf/pay/googleplay/callback.do";
        // Uses the same channel test as createOrder, here to choose the delivery callback path for
        // that channel.
        if(!TextUtils.isEmpty(channel) && channel.equals("kr_googleplaynn")){
            ri = "/gf/pay/sdk/googleplay/callback.do";
        }
        final String url = SDKTools.getInstance().getDomainUrl() + ri;
        try {
            HttpUtility.getInstance().execute(HttpMethod.POST, SDKTools.getInstance().getDomainUrl() + ri, params, new StringCallback() {
                @Override
                public void onError(Call call, Response response, Exception e) {
                    listener.onError(call, String.valueOf(response.code()), e, 79, url);
                }

                @Override
                public void onError(Call call, Exception e) {
                    listener.onError(call, "001",e, 79, url);
                }

                @Override
                public void onResponse(String result) {
                    listener.onSuccess(result, 79, url);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
            LogProxy.e(TAG, e.getMessage());
        }
    }
}
