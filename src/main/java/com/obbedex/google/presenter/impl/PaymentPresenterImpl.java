/*
 * Drives the server side of a Google purchase. It asks PaymentModelImpl to create an order or
 * deliver a purchase, acts as the listener for both, and routes replies by request id: 78 for the
 * order and 79 for delivery. Order results go to the injected pay helper's onSuccess or onError.
 * Delivery success also goes to the injected helper, while delivery failures go to the
 * GooglePayUtils singleton. Order failures and exceptions are also reported for collection.
 */
package com.obbedex.google.presenter.impl;

import android.content.Context;
import android.text.TextUtils;

import com.zaltador.collect.tools.AcquisitionTools;
import com.alibaba.fastjson.JSON;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.google.app.tools.SDKTools;
import com.obbedex.google.model.IPaymentModel;
import com.obbedex.google.model.impl.PaymentModelImpl;
import com.obbedex.google.presenter.IPaymentPresenter;
import com.obbedex.google.ui.IGooglePayUtils;
import com.obbedex.google.ui.impl.GooglePayUtils;
import com.obbedex.http.bean.BackResultBean;
import com.obbedex.http.callback.BaseResultCallbackListener;
import okhttp3.Call;

import java.util.HashMap;
import java.util.Map;

/**
 * Google支付 P层实现
 */

public class PaymentPresenterImpl implements IPaymentPresenter, BaseResultCallbackListener {

    private static final String TAG = "PaymentPresenterImpl";
    private Context context;
    private IPaymentModel paymentModel;
    private IGooglePayUtils googlePayUtils;
    private String subsId;

    public PaymentPresenterImpl(Context context, IGooglePayUtils iGooglePayUtils) {
        this.context = context;
        this.googlePayUtils = iGooglePayUtils;
        paymentModel = new PaymentModelImpl();
    }

    @Override
    public void sendProduct(Context context, String purchaseJson, String orderId, String itemType) {
        paymentModel.sendProduct(context, this, purchaseJson, itemType);
    }

    @Override
    public void createOrder(Context context) {
        paymentModel.createOrder(context, this);
    }

    @Override
    public void onSuccess(Object result, int requestId, String url) {
        LogProxy.d(TAG, "onSuccess:" + result);
        try {
            BackResultBean backResultBean = JSON.parseObject((String) result, BackResultBean.class);
            // Ids other than 78 and 79 fall through the switch with no effect.
            switch (requestId) {
                case 78:
                    String productId;
                    String payInfo;
                    String type;
                    if (backResultBean.getCode() == 0) {
                        // payInfo and productId must be present, because a missing key makes
                        // toString throw and the catch below turns that into an onError. type is
                        // optional and becomes "" when absent.
                        payInfo = (JSON.parseObject(backResultBean.getObj(), Map.class).get("payInfo")).toString();
                        productId = (JSON.parseObject(backResultBean.getObj(), Map.class).get("productId")).toString();
                        Object  typeValue = (JSON.parseObject(backResultBean.getObj(), Map.class).get("type"));
                        if(typeValue == null){
                            type = "";
                        }else {
                            type = typeValue.toString();
                        }
                        LogProxy.i(TAG, "payInfo = " + payInfo + "; productId = " + productId+",type ="+type);
                        // An empty payInfo counts as a failure even with code 0, and is reported
                        // with the message "payinfo is null".
                        if (!TextUtils.isEmpty(payInfo)) {
                            googlePayUtils.onSuccess(productId, payInfo,type);
                        } else {
                            googlePayUtils.onError(backResultBean.getMsg());
                            Map<String,String> ext = new HashMap<String,String>();
                            // ext3 carries the app order number from the current recharge order
                            // detail.
                            ext.put("ext3", SDKTools.getInstance().getRechargeOrderDetail().getAppOrderNumber());
                            //payInfo为空
                            AcquisitionTools.getInstance().collectNetWorkError(context, url, "110", String.valueOf(backResultBean.getCode()), "payinfo is null",ext);
                        }
                    } else {
                        googlePayUtils.onError(backResultBean.getMsg());
                        Map<String,String> ext = new HashMap<String,String>();
                        ext.put("ext3", SDKTools.getInstance().getRechargeOrderDetail().getAppOrderNumber());
                        //发给服务器
                        AcquisitionTools.getInstance().collectNetWorkError(context, url, "110", String.valueOf(backResultBean.getCode()), backResultBean.getMsg(),ext);
                    }
                    break;

                case 79:
                    if (backResultBean.getCode() == 0) {
                        Map<String, String> map = JSON.parseObject(backResultBean.getObj(), Map.class);
                        // On delivery success the obj is passed as a map to the injected helper; a
                        // nonzero code goes to the singleton with the code as a string.
                        googlePayUtils.sendProductSuccess(map);
                    }else{
                        GooglePayUtils.getInstance().sendProductRequestFailed(String.valueOf(backResultBean.getCode()), url);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogProxy.e(TAG, e.getMessage());
            // Any exception from parsing or the handlers lands here. Collection uses code "110"
            // for order requests and "112" otherwise, with an empty response code.
            AcquisitionTools.getInstance().collectNetWorkError(context, url, (requestId == 78) ? "110" : "112", "", e.getMessage());
            // Delivery errors report an empty code to the singleton, while order errors show the
            // exception message.
            if (79 == requestId) {
                GooglePayUtils.getInstance().sendProductRequestFailed("", url);
            } else {
                googlePayUtils.onError(e.getMessage());
            }
        }
    }

    @Override
    public void onError(Call call, String responseCode, Exception e, int requestId, String url) {
        // Order transport errors notify the helper and are collected. Any other id (delivery sends
        // 79) goes only to the singleton with the response code and is not collected.
        if (requestId == 78) {
            googlePayUtils.onError(e.getMessage());
            AcquisitionTools.getInstance().collectNetWorkError(context, url, "110", String.valueOf(responseCode), e.getMessage());
        } else {
            GooglePayUtils.getInstance().sendProductRequestFailed(String.valueOf(responseCode), url);
        }

    }

}
