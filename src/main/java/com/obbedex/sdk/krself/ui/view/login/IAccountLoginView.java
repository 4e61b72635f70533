package com.obbedex.sdk.krself.ui.view.login;

import com.jalvivel.foundation.ui.IBaseView;
import com.obbedex.http.callback.BaseResultCallbackListener;

/**
 * 账号登录时UI接口
 */
public interface IAccountLoginView extends IBaseView ,BaseResultCallbackListener {

    /**
     * 账号登录成功
     */
    void showLoginSuccess();

    /**
     * 一键登录成功
     */
    void showOneKyeLoginSuccess();

    /**
     * 试玩登录成功
     */
    void showTryLoginSuccess();
}
