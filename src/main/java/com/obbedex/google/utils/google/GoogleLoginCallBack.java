/*
 * Passed to GoogleLoginPlusUtil.signIn, which calls only the two Google methods, success with a
 * non-empty ID token.
 */
package com.obbedex.google.utils.google;

public interface GoogleLoginCallBack {
    void onGoogleLoginSuccess(String googleToken);
    void onGoogleLoginFail(String msg);

    void onGameLoginSuccess();
    void onGameLoginFail(String msg);
}
