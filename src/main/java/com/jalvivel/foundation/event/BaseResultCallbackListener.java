package com.jalvivel.foundation.event;

import okhttp3.Call;

/**
 * 请求结果回调
 * @param <T>
 */
public interface BaseResultCallbackListener<T> {

    //请求成功
    void onSuccess(T data, int requestCode);

    //请求失败
    void onError(Call request, int requestCode, Exception e, int errorCode, String errorMsg);
}
