/*
 * Sends the Google login request: it builds the parameter map for the account, POSTs it to the
 * domain URL plus the login path, and relays the outcome to the caller's listener. Every callback
 * carries REQUEST_GOOGLE_LOGIN and the relative login path, so a shared listener can tell this
 * request apart from others.
 */
package com.obbedex.google.model.impl;

import android.content.Context;

import com.obbedex.ft_logger.LogProxy;
import com.obbedex.google.app.tools.SDKParamsTools;
import com.obbedex.google.app.tools.SDKTools;
import com.obbedex.google.config.GoogleSysConstants;
import com.obbedex.google.model.ILoginModel;
import com.obbedex.http.HttpUtility;
import com.obbedex.http.callback.BaseResultCallbackListener;
import com.obbedex.http.callback.StringCallback;
import com.obbedex.http.config.HttpMethod;
import okhttp3.Call;
import okhttp3.Response;

import java.util.Map;

/**
 * @desc Google Play登录
 */

public class LoginModelImpl implements ILoginModel {

    private static final String TAG = "LoginModelImpl";

    private static final String URL_GOOGLE_PLAY_LOGIN = "/gf/pp/sdk/googlelogin.do";

    @Override
    public void requestGoogleLogin(Context context, String account, final BaseResultCallbackListener listener, boolean isAutoLogin) {

        final Map<String, String> params = SDKParamsTools.getInstance().getGoogleParamsMap(context, account, isAutoLogin);
        final String url = SDKTools.getInstance().getDomainUrl() + URL_GOOGLE_PLAY_LOGIN;
        try {
            HttpUtility.getInstance().execute(HttpMethod.POST, url, params, new StringCallback() {

                @Override
                public void onError(Call call, Response response, Exception e) {
                    // HTTP failure with a response: the status code becomes the response code
                    // string.
                    listener.onError(call, String.valueOf(response.code()),e, GoogleSysConstants.REQUEST_GOOGLE_LOGIN, URL_GOOGLE_PLAY_LOGIN);
                }

                @Override
                public void onError(Call call, Exception e) {
                    // Failure with no response: the fixed code "001" is reported instead of a
                    // status.
                    listener.onError(call, "001",e, GoogleSysConstants.REQUEST_GOOGLE_LOGIN, URL_GOOGLE_PLAY_LOGIN);
                }

                @Override
                public void onResponse(String result) {
                    LogProxy.i(TAG, "requestGoogleLogin : onResponse = " + result);
                    // The raw body is passed on unparsed, and the listener decides success from
                    // its contents.
                    listener.onSuccess(result, GoogleSysConstants.REQUEST_GOOGLE_LOGIN, URL_GOOGLE_PLAY_LOGIN);
                }
            });
        } catch (Exception e) {
            // Errors thrown while starting the request are only logged, and the listener gets no
            // call for them.
            e.printStackTrace();
            LogProxy.e(TAG, e.getMessage());
        }
    }

}
