package com.obbedex.google.presenter;

import android.content.Context;

/**
 * @desc P层接口类
 */

public interface IPaymentPresenter {
    void sendProduct(Context context, String productId, String sku, String receipt);

    void createOrder(Context context);
}
