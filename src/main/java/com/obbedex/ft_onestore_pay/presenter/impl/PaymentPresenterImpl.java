package com.obbedex.ft_onestore_pay.presenter.impl;

import android.content.Context;
import android.text.TextUtils;

import com.zaltador.collect.tools.AcquisitionTools;
import com.alibaba.fastjson.JSON;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.ft_onestore_pay.app.OneStorePayHelper;
import com.obbedex.ft_onestore_pay.model.IPaymentModel;
import com.obbedex.ft_onestore_pay.model.impl.PaymentModelImpl;
import com.obbedex.ft_onestore_pay.presenter.IPaymentPresenter;
import com.obbedex.http.bean.BackResultBean;
import com.obbedex.http.callback.BaseResultCallbackListener;
import okhttp3.Call;

import java.util.HashMap;
import java.util.Map;

/**
 * OneStore支付 P层实现
 */

public class PaymentPresenterImpl implements IPaymentPresenter, BaseResultCallbackListener {

    private static final String TAG = "PaymentPresenterImpl";
    private Context context;
    private IPaymentModel paymentModel;

    public PaymentPresenterImpl(Context context) {
        this.context = context;
        paymentModel = new PaymentModelImpl();
    }

    @Override
    public void createOrder(Context context) {
        paymentModel.createOrder(context, this);
    }

    @Override
    public void OneStorePayCallback(Context context, String txid, String signdata) {
        paymentModel.onestorePayCallback(context, this, txid, signdata);
    }

    @Override
    public void onSuccess(Object result, int requestId, String url) {
        LogProxy.d(TAG, "onSuccess:" + result);
        try {
            BackResultBean backResultBean = JSON.parseObject((String) result, BackResultBean.class);
            switch (requestId) {
                case 40:
                    Object payInfo = backResultBean.getCode() == 0 ? JSON.parseObject(backResultBean.getObj(), Map.class).get("payInfo") : null;
                    if (payInfo != null && !TextUtils.isEmpty(payInfo.toString())) {
                        OneStorePayHelper.getInstance().createOrderSuccess(payInfo.toString());
                    } else {
                        OneStorePayHelper.getInstance().showError("createOrder", String.valueOf(backResultBean.getCode()), backResultBean.getMsg());
                        AcquisitionTools.getInstance().collectNetWorkError(context, url, "110", String.valueOf(backResultBean.getCode()), backResultBean.getMsg());
                    }
                    break;

                case 97:
                    if (backResultBean.getCode() == 0) {
                        Map<String, String> map = new HashMap<>();
                        for (Object entry : JSON.parseObject(backResultBean.getObj(), Map.class).entrySet()) {
                            Map.Entry e = (Map.Entry) entry;
                            map.put(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
                        }
                        OneStorePayHelper.getInstance().sendProductSuccess(map);
                    } else {
                        OneStorePayHelper.getInstance().sendProductFailed();
                    }
                    break;

                default:
                    LogProxy.d(TAG, "requestId:" + requestId + ",code:" + backResultBean.getCode());
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogProxy.e(TAG, e.getMessage());
            if (requestId == 97) {
                OneStorePayHelper.getInstance().sendProductFailed();
            } else {
                OneStorePayHelper.getInstance().showError("createOrder", "", e.getMessage());
            }
        }
    }

    @Override
    public void onError(Call call, String responseCode, Exception e, int requestId, String url) {
        if (requestId == 40) {
            OneStorePayHelper.getInstance().showError("createOrder", responseCode, e.getMessage());
            AcquisitionTools.getInstance().collectNetWorkError(context, url, "110", String.valueOf(responseCode), e.getMessage());
        } else if (requestId == 97) {
            OneStorePayHelper.getInstance().sendProductFailed();
        }
    }

}
