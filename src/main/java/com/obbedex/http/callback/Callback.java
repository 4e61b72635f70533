package com.obbedex.http.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 请求回调：parseNetworkResponse 在后台线程解析，其余在主线程回调
 */
public abstract class Callback<T> {

    public abstract T parseNetworkResponse(Response response) throws Exception;

    /**
     * 服务器返回非 2xx
     */
    public abstract void onError(Call call, Response response, Exception e);

    /**
     * 网络或解析失败
     */
    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(T response);
}
