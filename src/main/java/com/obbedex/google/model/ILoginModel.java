package com.obbedex.google.model;

import android.content.Context;

import com.obbedex.http.callback.BaseResultCallbackListener;

/**
 * @desc 登录Model
 */

public interface ILoginModel {
    /**
     * 调用服务端 Google登录
     *
     * @param context
     */
    void requestGoogleLogin(Context context, String account, BaseResultCallbackListener resultCallbackListener, boolean isAutoLogin);
}
