package com.obbedex.fb.model;

import com.obbedex.http.callback.BaseResultCallbackListener;

import java.util.Map;

/**
 * @类描述：<p>facebook登录逻辑</p>
 */
public interface ILoginModel {

    /**
     * facebook login
     *
     * @param fbLoginUrl             facebook login url
     * @param currentPassPortToken   current passport token
     * @param isTryChange            is try change account
     * @param channel                the channel
     * @param baseFoundationParamsMap the foundation params
     * @param requestCode            the request code
     * @param callbackListener       call back
     */
    void requestFacebookLogin(String fbLoginUrl,
                              String currentPassPortToken,
                              boolean isTryChange,
                              String channel,
                              Map<String, String> baseFoundationParamsMap,
                              int requestCode,
                              BaseResultCallbackListener callbackListener);
}
