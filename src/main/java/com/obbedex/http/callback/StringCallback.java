package com.obbedex.http.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 以字符串返回响应体
 */
public abstract class StringCallback extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response) throws Exception {
        return response.body().string();
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
    }

    @Override
    public void onError(Call call, Exception e) {
    }
}
