package com.obbedex.fb.presenter;

import com.facebook.login.widget.LoginButton;
import com.obbedex.fb.callback.FBRequestLoginCallback;

import java.util.Map;

/**
 * @类描述：<p>sdk单独登录逻辑</p>
 */
public interface ILoginPresenter {

    /**
     * init facebook login
     *
     * @param fbLoginButton           fb login button
     * @param fbLoginUrl              login url
     * @param currentPassPortToken    current passport id
     * @param isTryChange             is try change
     * @param channel                 the channel(telephone、wechat、facebook etc.)
     * @param baseFoundationParamsMap the foundation params
     * @param callback                the call back
     */
    void initFacebookLogin(LoginButton fbLoginButton, String fbLoginUrl, String currentPassPortToken, boolean isTryChange, String channel, Map<String, String> baseFoundationParamsMap, FBRequestLoginCallback callback);

    /**
     * try change account
     *
     * @param fbLoginUrl              login url
     * @param currentPassPortToken    current passport id
     * @param isTryChange             is try change
     * @param channel                 the channel(telephone、wechat、facebook etc.)
     * @param baseFoundationParamsMap the foundation params
     * @param callback                the call back
     */
    void requestFacebookTryChange(String fbLoginUrl, String currentPassPortToken, boolean isTryChange, String channel, Map<String, String> baseFoundationParamsMap, FBRequestLoginCallback callback);
}
