package com.obbedex.ft_onestore_pay.presenter;

import android.content.Context;

/**
 * @desc P层接口类
 */

public interface IPaymentPresenter {
    void createOrder(Context context);

    void OneStorePayCallback(Context context, String txid, String signdata);
}
