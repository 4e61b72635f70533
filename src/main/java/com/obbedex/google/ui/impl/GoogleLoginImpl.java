/*
 * Shared single instance that starts a Google sign-in behind a progress dialog and passes the
 * result to a callback supplied by the caller. googleLogin stores the context and callback, builds
 * a login presenter that holds this instance, and then asks GoogleLoginPlusUtil to sign in. The id
 * token or failure message from that sign-in goes straight to the caller. onSuccess and onError
 * report game-login results through the stored callback, so googleLogin must run before either of
 * them is called.
 */
package com.obbedex.google.ui.impl;

import android.content.Context;

import com.jalvivel.foundation.utils.DialogUtil;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.google.presenter.ILoginPresenter;
import com.obbedex.google.presenter.impl.LoginPresenterImpl;
import com.obbedex.google.ui.IGoogleLogin;
import com.obbedex.google.utils.GoogleLoginPlusUtil;
import com.obbedex.google.utils.google.GoogleLoginCallBack;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;

public class GoogleLoginImpl implements  IGoogleLogin{
    private static  final  String TAG="GoogleLoginImpl";
    private static GoogleLoginImpl googleLogin;
    private ILoginPresenter iLoginPresenter;
    private String token;
    private Context mContext;
    private GoogleLoginCallBack googleLoginCallBack;
    private GoogleSignInResult signInResult;

    /**
     * Creates the instance on first use; synchronized so that two threads calling at the same time
     * cannot each build one.
     */
    public static synchronized GoogleLoginImpl getInstance(){
        if (googleLogin==null){
            googleLogin=new GoogleLoginImpl();
        }
        return googleLogin;
    }

    /**
     * Uses the callback stored by the most recent googleLogin call, because each call replaces it.
     */
    @Override
    public void onSuccess() {
        DialogUtil.dismissProgressDialog();
        googleLoginCallBack.onGameLoginSuccess();
        LogProxy.d(TAG ,"success");
    }
    /**
     * Reports the failure before closing the dialog, the reverse order of onSuccess.
     */
    @Override
    public void onError(String errorMsg) {
        googleLoginCallBack.onGameLoginFail(errorMsg);
        DialogUtil.dismissProgressDialog();
        LogProxy.d(TAG ,"error");
    }

    public void googleLogin(final Context context, final GoogleLoginCallBack callBack){
        this.mContext = context;
        DialogUtil.showProgressDialog(context);
        this.googleLoginCallBack = callBack;
        // A new presenter is built on every call and given this instance.
        iLoginPresenter = new LoginPresenterImpl(context,this);
        //调用google登录的方法
        //触发google登录的操作，拿到获取的TOKEN参数
        GoogleLoginPlusUtil.getInstance().signIn(new GoogleLoginCallBack() {
            // Game-login events from the sign-in helper are only logged here and are not forwarded
            // to the caller.
            @Override
            public void onGameLoginSuccess() {
                LogProxy.d(TAG, "onGameLoginSuccess");
            }

            @Override
            public void onGameLoginFail(String result) {
                LogProxy.d(TAG, "onGameLoginFail");
            }

            @Override
            public void onGoogleLoginSuccess(String idToken) {
                LogProxy.d(TAG, "onGoogleLoginSuccess");
                // Closes the dialog opened at the start before the caller gets the token.
                DialogUtil.dismissProgressDialog();
                callBack.onGoogleLoginSuccess(idToken);
            }

            @Override
            public void onGoogleLoginFail(String result) {
                LogProxy.d(TAG, "onGoogleLoginFail result =" + result);
                DialogUtil.dismissProgressDialog();
                callBack.onGoogleLoginFail(result);
            }
        });
    }
}
