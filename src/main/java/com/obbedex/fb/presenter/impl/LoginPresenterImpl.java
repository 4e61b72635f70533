package com.obbedex.fb.presenter.impl;

import android.util.Log;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.obbedex.fb.FBHelper;
import com.obbedex.fb.app.FBRequestEvent;
import com.obbedex.fb.callback.FBRequestLoginCallback;
import com.obbedex.fb.model.ILoginModel;
import com.obbedex.fb.model.impl.LoginModelImpl;
import com.obbedex.fb.presenter.ILoginPresenter;
import com.obbedex.http.callback.BaseResultCallbackListener;
import okhttp3.Call;

import java.util.Arrays;
import java.util.Map;

/**
 * @类描述：<p>sdk单独登录逻辑</p>
 */
public class LoginPresenterImpl implements ILoginPresenter, BaseResultCallbackListener {

    private static final String TAG = "LoginPresent_TAG";
    /**
     * model
     */
    private ILoginModel mILoginModel = new LoginModelImpl();
    /**
     * login current passport id
     */
    private String mCurrentPassPortToken;
    /**
     * login request url of facebook
     */
    private String mFbLoginUrl;
    /**
     * Decides whether the SDK-triggered login sends the try-change params. It is set only by
     * initFacebookLogin.
     */
    private boolean isTryChange;
    /**
     * the channel(telephone、wechat、facebook etc.)
     */
    private String mChannel;
    /**
     * 基础参数
     */
    private Map<String, String> mBaseFoundationParamsMap;
    /**
     * 常规回调
     */
    private FBRequestLoginCallback mFbRequestLoginCallback;
    /**
     * 请求数据回调
     */
    private FBRequestLoginCallback mFbLoginOnlyCallback;
    /**
     * 试图切换账号回调
     */
    private FBRequestLoginCallback mFbRequestTryChangeCallback;
    private boolean isRegisteredCallback = false;

    /**
     * set the model
     *
     * @param ILoginModel the model
     */
    public void setILoginModel(ILoginModel ILoginModel) {
        this.mILoginModel = ILoginModel;
    }

    /**
     * init facebook login(FB)
     *
     * @param fbLoginButton           fb login button
     * @param fbLoginUrl              login url
     * @param currentPassPortToken    current passport id
     * @param isTryChange             is try change account
     * @param channel                 the channel(telephone、wechat、facebook etc.)
     * @param baseFoundationParamsMap the foundation params
     * @param callback                the call back
     */
    @Override
    public void initFacebookLogin(LoginButton fbLoginButton, String fbLoginUrl, String currentPassPortToken, boolean isTryChange, String channel,
                                  Map<String, String> baseFoundationParamsMap, FBRequestLoginCallback callback) {
        // Stored for mFacebookCallback. No server request is made here, only after the SDK reports
        // a successful login.
        this.mFbLoginUrl = fbLoginUrl;
        this.mCurrentPassPortToken = currentPassPortToken;
        this.isTryChange = isTryChange;
        this.mChannel = channel;
        this.mBaseFoundationParamsMap = baseFoundationParamsMap;
        this.mFbRequestLoginCallback = callback;
        //创建SDK 触发callback回调的loginWithSDKCallbackManager
        FBHelper.getDefaultInstance().getCallbackManagerInfo().loginWithSDKCallbackManager = CallbackManager.Factory.create();
        // user_friends is the permission the /me/friends request in the friend-list flow depends
        // on.
        fbLoginButton.setReadPermissions(Arrays.asList("public_profile", "email", "user_friends"));
        fbLoginButton.registerCallback(FBHelper.getDefaultInstance().getCallbackManagerInfo().loginWithSDKCallbackManager, mFacebookCallback);
    }

    /**
     * the request callback
     *
     * @param json        data string to json
     * @param requestCode the request code
     * @param url         url
     */
    @Override
    public void onSuccess(Object json, int requestCode, String url) {
        Log.i(TAG, "game login onSuccess: ");
        // Routes by request code. A login result goes to the callback from initFacebookLogin, and
        // a try-change result goes to the one from requestFacebookTryChange. Each must have been
        // set before its request returns.
        switch (requestCode){
            case FBRequestEvent.REQUEST_FACEBOOK_LOGIN:
                mFbRequestLoginCallback.onSuccess((String) json);
                break;
            case FBRequestEvent.REQUEST_FACEBOOK_TRY_CHANGE:
                mFbRequestTryChangeCallback.onSuccess((String) json);
                break;
            default:
                break;
        }
    }

    /**
     * login/try change request fail callback
     *
     * @param call        request call
     * @param errorCode   error code
     * @param e           exception
     * @param requestCode the request code
     * @param url         url
     */
    @Override
    public void onError(Call call, String errorCode, Exception e, int requestCode, String url) {
        switch (requestCode){
            case FBRequestEvent.REQUEST_FACEBOOK_LOGIN:
                // The message carries the HTTP status and the exception message.
                mFbRequestLoginCallback.onFail("fb login fail error code=" + errorCode + ",msg=" + e.getMessage());
                break;
            case FBRequestEvent.REQUEST_FACEBOOK_TRY_CHANGE:
                mFbRequestTryChangeCallback.onFail("fb try change fail error code=" + errorCode + ",msg=" + e.getMessage());
                break;
            default:
                break;
        }
    }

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
    @Override
    public void requestFacebookTryChange(String fbLoginUrl, String currentPassPortToken, boolean isTryChange, String channel, Map<String, String> baseFoundationParamsMap, FBRequestLoginCallback callback) {
        // Uses its own arguments, not the fields stored by initFacebookLogin. isTryChange is
        // passed as given, so false sends a plain login that still reports to the try-change
        // callback.
        mFbRequestTryChangeCallback = callback;
        mFbRequestTryChangeCallback.beforeRequest();
        mILoginModel.requestFacebookLogin(fbLoginUrl, currentPassPortToken, isTryChange, channel, baseFoundationParamsMap, FBRequestEvent.REQUEST_FACEBOOK_TRY_CHANGE, this);
    }

    /**
     * facebook login sdk callback
     */
    private FacebookCallback mFacebookCallback = new FacebookCallback<LoginResult>() {

        @Override
        public void onSuccess(LoginResult loginResult) {
            Log.i(TAG, "onSuccess: login result =" + loginResult);
            // Without an access token, no server request is made and beforeRequest is not called.
            if (loginResult.getAccessToken() == null) {
                Log.i(TAG, "fb login fail accessToken is null");
                mFbRequestLoginCallback.onFail("fb login fail accessToken is null");
                return;
            }

            // beforeRequest fires only after the SDK login succeeds, just before the server login.
            mFbRequestLoginCallback.beforeRequest();
            // LoginPresenterImpl.this is needed because a bare this here would be the
            // FacebookCallback.
            mILoginModel.requestFacebookLogin(mFbLoginUrl, mCurrentPassPortToken, isTryChange, mChannel, mBaseFoundationParamsMap, FBRequestEvent.REQUEST_FACEBOOK_LOGIN, LoginPresenterImpl.this);

        }

        @Override
        public void onCancel() {
            Log.i(TAG, "onCancel: ");
            // A cancel is reported through onFail, and only the message tells it apart from an
            // error.
            mFbRequestLoginCallback.onFail("user cancel");
        }

        @Override
        public void onError(FacebookException error) {
            Log.i(TAG, "onError: ");
            mFbRequestLoginCallback.onFail("fb login exception :" + error.getMessage());
        }
    };


}
