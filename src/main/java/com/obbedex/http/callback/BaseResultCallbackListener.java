package com.obbedex.http.callback;

import okhttp3.Call;

/**
 * 业务请求结果回调
 */
public interface BaseResultCallbackListener {

    void onSuccess(Object data, int requestCode, String url);

    void onError(Call call, String code, Exception e, int requestCode, String url);
}
