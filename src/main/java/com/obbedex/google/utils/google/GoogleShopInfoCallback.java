/*
 * Receives a shop-info lookup as one string on success, or a string code and message on error.
 */
package com.obbedex.google.utils.google;

//拿到结果最终回调处理
public interface GoogleShopInfoCallback {
    void onSuccess(String shopInfo);
    void onError(String code,String msg);
}
