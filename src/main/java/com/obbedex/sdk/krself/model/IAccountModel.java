package com.obbedex.sdk.krself.model;

import android.content.Context;

import com.obbedex.http.callback.BaseResultCallbackListener;

public interface IAccountModel {
    public void emailFindPsw(Context context, String email, BaseResultCallbackListener listener);
    public void registerAccount(Context context,String strAccount, String strSign, String msgID, BaseResultCallbackListener listener);
    public void accountBindEmail(Context context, String email, String code, final BaseResultCallbackListener listener);
    public void confirmAccountBindEmailVerifyCode(Context context, String strSign, final BaseResultCallbackListener listener);
    public void emailResetPsw(Context context, String email, String code, String password, BaseResultCallbackListener listener);
    public void changeAccountPwd(Context context, String old, String newStr, BaseResultCallbackListener listener);
    public void login(Context context, String strSign, String code, BaseResultCallbackListener listener);

    public void requestGoogleLogin(Context context, String authCode, BaseResultCallbackListener listener, boolean changeState);//GOOGLE
    public void requestFacebookLogin(Context mContext, String token, boolean changeState, BaseResultCallbackListener baseResultCallbackListener);//FACEBOOK
    public void requestNaverLogin(Context context, String token, String tokenType, boolean isAuthRegister, BaseResultCallbackListener baseResultCallbackListener);

    public void tryCheck(Context context, String token, BaseResultCallbackListener listener);
    public void tryLogin(Context context, String user, BaseResultCallbackListener listener);
    public void tryChange(Context context, String user, String token, BaseResultCallbackListener listener);
    public void autoLogin(Context context, String user, String token, BaseResultCallbackListener listener);
    public void accountGetIsBindNaver(Context context, BaseResultCallbackListener listener);

    public void closeAccount(Context context, BaseResultCallbackListener listener);
    public void resumeAccount(Context context, String token, BaseResultCallbackListener listener);

    public void accountBindNaver(Context context, String msgID, String code, BaseResultCallbackListener baseResultCallbackListener);
    public void accountUnbind( Context context, String openID, BaseResultCallbackListener listener);

    public void getAccountInfo(final Context context, BaseResultCallbackListener listener);
    public void logout(Context context, BaseResultCallbackListener listener);
}
