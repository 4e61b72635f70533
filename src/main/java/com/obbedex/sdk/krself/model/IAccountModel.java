/*
 * Contract for account operations. Every method returns void, takes a Context and reports its
 * outcome through a BaseResultCallbackListener. It covers password login, registration, password
 * change and reset, email binding, Google, Facebook and Naver login, trial accounts, auto login,
 * Naver bind and unbind, closing and resuming an account, account info and logout.
 */
package com.obbedex.sdk.krself.model;

import android.content.Context;

import com.obbedex.http.callback.BaseResultCallbackListener;

public interface IAccountModel {
    public void emailFindPsw(Context context, String pp, BaseResultCallbackListener listener);
    public void registerAccount(Context context,String pp, String md5Psw, String email, BaseResultCallbackListener listener);
    public void accountBindEmail(Context context, String code, String email, final BaseResultCallbackListener listener);
    public void confirmAccountBindEmailVerifyCode(Context context, String email, final BaseResultCallbackListener listener);
    public void emailResetPsw(Context context, String code, String emailKey, String pwd, BaseResultCallbackListener listener);
    public void changeAccountPwd(Context context, String oldPwd, String newPwd, BaseResultCallbackListener listener);
    public void login(Context context, String pp, String md5Psw, BaseResultCallbackListener listener);

    /**
     * Parameter order is not uniform across these three methods. Google takes the listener before
     * changeState, while Facebook and Naver take the flag before the listener, so callers and
     * implementers must match each signature exactly.
     */
    public void requestGoogleLogin(Context context, String authCode, BaseResultCallbackListener listener, boolean changeState);//GOOGLE
    public void requestFacebookLogin(Context mContext, String token, boolean changeState, BaseResultCallbackListener baseResultCallbackListener);//FACEBOOK
    public void requestNaverLogin(Context context, String token, String tokenType, boolean isAuthRegister, BaseResultCallbackListener baseResultCallbackListener);

    public void tryCheck(Context context, String trykey, BaseResultCallbackListener listener);
    public void tryLogin(Context context, String trykey, BaseResultCallbackListener listener);
    public void tryChange(Context context, String pp, String md5Psw, BaseResultCallbackListener listener);
    public void autoLogin(Context context, String token, String uid, BaseResultCallbackListener listener);
    public void accountGetIsBindNaver(Context context, BaseResultCallbackListener listener);

    public void closeAccount(Context context, BaseResultCallbackListener listener);
    public void resumeAccount(Context context, String resumeKey, BaseResultCallbackListener listener);

    public void accountBindNaver(Context context, String token, String code, BaseResultCallbackListener baseResultCallbackListener);
    /**
     * type is a free string, so the set of accepted values is left to the implementation.
     */
    public void accountUnbind( Context context, String type, BaseResultCallbackListener listener);

    public void getAccountInfo(final Context context, BaseResultCallbackListener listener);
    public void logout(Context context, BaseResultCallbackListener listener);
}
