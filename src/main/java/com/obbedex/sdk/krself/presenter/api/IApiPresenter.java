package com.obbedex.sdk.krself.presenter.api;

import android.content.Context;

/**
 * Naver account binding calls. Results are not returned; they reach the caller asynchronously
 * through the implementation's callback.
 */
public interface IApiPresenter {

    /**
     * naver登陆后绑定账号
     * @param context
     */
    void accountBindNaver(Context context, String accessToken, String tokenType);

    /**
     * 解绑Naver
     * @param context
     * @param accountType
     */
    void accountUnbindNaver(Context context, String accountType);

    /**
     * 判断是否绑定naver
     * @param context
     */
    void accountGetIsBindNaver(Context context);
}
