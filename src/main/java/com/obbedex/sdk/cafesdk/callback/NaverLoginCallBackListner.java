package com.obbedex.sdk.cafesdk.callback;

/**
 * naver登录回调
 */

public interface NaverLoginCallBackListner {
    /**
     * login success
     */
    void onLoginSuccess(String accessToken, String refreshToken,
                        long expiresAt, String tokenType);

    /**
     * login fail
     *
     * @param errorCode
     * @param errorDesc
     */
    void onLoginFail(String errorCode, String errorDesc);
}
