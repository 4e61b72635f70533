/*
 * Sends account requests as POST form calls to the SDK service domain. The requests cover account
 * and guest login, registration, Facebook, Google and Naver login and binding, password and email
 * steps, closing and resuming an account, auto login and logout. Each method takes the base
 * parameter map from ParamsTools, adds its own fields and appends a fixed endpoint path to the
 * domain from BaseDomainUtility. It sends the request through HttpUtility, or through the
 * OkHttpUtils builder for registration. An anonymous StringCallback relays the result to the
 * caller's listener with a fixed integer for that method and the url. The class keeps no
 * per-request state of its own, and each call builds everything it sends.
 */
package com.obbedex.sdk.krself.model.impl;

import android.content.Context;
import android.text.TextUtils;

import com.jalvivel.foundation.bean.AppGameInfo;
import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.utils.BaseDomainUtility;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.http.HttpUtility;
import com.obbedex.http.callback.BaseResultCallbackListener;
import com.obbedex.http.callback.StringCallback;
import com.obbedex.http.config.HttpMethod;
import com.obbedex.http.utils.OkHttpUtils;
import com.obbedex.sdk.krself.config.ParamsTools;
import com.obbedex.sdk.krself.model.IAccountModel;
import okhttp3.Call;
import okhttp3.Response;

import java.util.Map;

/**
 * <p>
 * Description: 账号返回
 */
public class AccountModelImpl implements IAccountModel {
    /**
     * Log tag for every LogProxy call in this class, taken from the simple class name, so log
     * lines read AccountModelImpl.
     */
    private final String TAG = AccountModelImpl.class.getSimpleName();
    final String time = String.valueOf(System.currentTimeMillis());

    /**
     * 韩国账号登录
     */
    public void login(Context mContext, String pp, String md5Psw, final com.obbedex.http.callback.BaseResultCallbackListener callbackListener) {
        // The base parameters come from ParamsTools for this context. The entries below are added
        // to that map, and put replaces any key that is already present with the new value.
        Map<String, String> params = ParamsTools.getInstance().getFoundationParamsMap(mContext);
        // trim strips surrounding whitespace, so " user " is sent as "user". A null pp throws
        // here, before the try block, so that exception reaches the caller instead of the catch
        // below.
        params.put("pp", pp.trim());
        // The password string is put in unchanged; this method neither hashes nor checks it.
        params.put("pwd", md5Psw);
        // The endpoint is the SDK domain plus a fixed path, so a domain D gives
        // D/gf/pp/sdk/off/login.do. The url is final so the anonymous callback can capture it and
        // report it back.
        final String url = BaseDomainUtility.getInstance().getServiceSDKDomain(mContext) + "/gf/pp/sdk/off/login.do";
        try {
            // The outcome arrives only through the callback below. An exception thrown while the
            // request is being started lands in the catch at the end of the method.
            HttpUtility.getInstance().execute(HttpMethod.POST, url, params,
                    new StringCallback() {
                        // This overload receives a response, and its HTTP status becomes the error
                        // code text. For a 500 reply the listener gets "500", tag 8 and the url.
                        // The url is logged first.
                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            LogProxy.d(TAG, "login" + " url:" + url);
                            // Concatenating the int status with an empty string turns it into
                            // text, for example 404 into "404".
                            callbackListener.onError(call, response.code() + "", e, 8, url);
                        }

                        // This overload has no response object. The fixed code "001" goes where
                        // the status would, so the listener can tell this case apart from an HTTP
                        // status code.
                        @Override
                        public void onError(Call call, Exception e) {
                            callbackListener.onError(call, "001", e, 8, url);
                        }

                        // The body is passed on as a raw string, and parsing is left to the
                        // listener. In this method the url is logged on the success and HTTP-error
                        // paths but not on the no-response path.
                        @Override
                        public void onResponse(String str) {
                            LogProxy.d(TAG, "login" + " url:" + url);
                            callbackListener.onSuccess(str, 8, url);
                        }
                    });
        } catch (Exception e) {
            // Failures while the request is being started are printed and logged, and the listener
            // gets no callback on this path.
            e.printStackTrace();
            LogProxy.e(TAG, e.getMessage());
        }
    }

    /**
     * Sends trykey on top of the base parameters and reports every outcome with tag 103. Unlike
     * tryLogin, it adds no channel field.
     */
    @Override
    public void tryCheck(Context mContext, String trykey, final com.obbedex.http.callback.BaseResultCallbackListener listener) {
        Map<String, String> params = ParamsTools.getInstance().getFoundationParamsMap(mContext);
        params.put("trykey", trykey);
        final String url = BaseDomainUtility.getInstance().getServiceSDKDomain(mContext) + "/gf/pp/sdk/trycheck.do";
        try {
            HttpUtility.getInstance().execute(HttpMethod.POST, url, params,
                    new StringCallback() {
                        // The two error overloads follow the login pattern: the HTTP status as
                        // text when a response exists, otherwise "001".
                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            listener.onError(call, response.code() + "", e, 103, url);
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            listener.onError(call, "001", e, 103, url);
                        }

                        @Override
                        public void onResponse(String str) {
                            // Tag 103 lets a listener that is shared across several calls tell
                            // that this result came from the try check.
                            listener.onSuccess(str, 103, url);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            LogProxy.e(TAG, e.getMessage());
        }
    }

    /**
     * 游客登录
     */
    public void tryLogin(Context mContext, String trykey, final com.obbedex.http.callback.BaseResultCallbackListener listener) {
        // Guest login adds the channel from AppInfoData alongside trykey. Success and both error
        // paths carry tag 43.
        Map<String, String> params = ParamsTools.getInstance().getFoundationParamsMap(mContext);
        params.put("channel", AppInfoData.getChannel());
        params.put("trykey", trykey);
        final String url = BaseDomainUtility.getInstance().getServiceSDKDomain(mContext) + "/gf/pp/sdk/trylogin.do";
        try {
            HttpUtility.getInstance().execute(HttpMethod.POST, url, params,
                    new StringCallback() {

                        // For a reply with an error status such as 403, the listener receives
                        // "403", tag 43 and the trylogin url.
                        @Override
                        public void onError(Call call, Response response,
                                            Exception e) {
                            listener.onError(call, response.code() + "", e, 43, url);
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            listener.onError(call, "001", e, 43, url);
                        }

                        @Override
                        public void onResponse(String str) {
                            // The raw body goes to the listener unparsed, tagged 43.
                            listener.onSuccess(str, 43, url);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            LogProxy.e(TAG, e.getMessage());
        }
    }

    /**
     * 游客账号转换接口
     */
    public void tryChange(Context mContext, String pp, String md5Psw, final com.obbedex.http.callback.BaseResultCallbackListener listener) {
        // Converts a guest account through trytooff.do with pp and the password. Unlike login and
        // registration, pp is sent as given without trimming, so surrounding spaces reach the
        // request.
        Map<String, String> params = ParamsTools.getInstance().getFoundationParamsMap(mContext);
        params.put("pp", pp);
        params.put("pwd", md5Psw);
        final String url = BaseDomainUtility.getInstance().getServiceSDKDomain(mContext) + "/gf/pp/sdk/trytooff.do";
        try {
            HttpUtility.getInstance().execute(HttpMethod.POST, url, params,
                    new StringCallback() {
                        // Every outcome of the conversion is reported with tag 44; the error code
                        // is the HTTP status as text, or "001" without a response.
                        @Override
                        public void onError(Call call, Response response,
                                            Exception e) {
                            listener.onError(call, response.code() + "", e, 44, url);
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            listener.onError(call, "001", e, 44, url);
                        }

                        @Override
                        public void onResponse(String str) {
                            listener.onSuccess(str, 44, url);
                        }
                    });
        } catch (Exception e) {
        }
    }

    /**
     * For Facebook login, ParamsTools builds the whole map from the token and the isthirdverified
     * flag, and no fields are added here. Results carry tag 84.
     */
    @Override
    public void requestFacebookLogin(Context context, String token, boolean isthirdverified, final com.obbedex.http.callback.BaseResultCallbackListener listener) {
        Map<String, String> params = ParamsTools.getInstance().getFacebookParamsMap(context, token, isthirdverified);
        final String url = BaseDomainUtility.getInstance().getServiceSDKDomain(context) + "/gf/pp/sdk/facebooklogin.do";
        try {
            HttpUtility.getInstance().execute(HttpMethod.POST, url, params,
                    new StringCallback() {

                        // The HTTP status becomes the error code, so a 401 reply reaches the
                        // listener as "401" with tag 84.
                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            listener.onError(call, response.code() + "", e, 84, url);
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            listener.onError(call, "001", e, 84, url);
                        }

                        @Override
                        public void onResponse(String str) {
                            listener.onSuccess(str, 84, url);
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
            LogProxy.e(TAG, e.getMessage());
        }
    }

    /**
     * Google login takes the listener before the isthirdverified flag, the reverse of the Facebook
     * and Naver methods, so callers must match this order. The map again comes wholly from
     * ParamsTools, and results carry tag 85.
     */
    @Override
    public void requestGoogleLogin(Context context, String Token, final com.obbedex.http.callback.BaseResultCallbackListener listener, boolean isthirdverified) {
        Map<String, String> params = ParamsTools.getInstance().getGoogleParamsMap(context,Token, isthirdverified);
        final String url = BaseDomainUtility.getInstance().getServiceSDKDomain(context) + "/gf/pp/sdk/googlelogin.do";
        try {
            HttpUtility.getInstance().execute(HttpMethod.POST, url, params,
                    new StringCallback() {

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // Error codes follow the shared rule: the HTTP status as text, or
                            // "001" when no response exists; both carry tag 85.
                            listener.onError(call, response.code() + "", e, 85, url);
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            listener.onError(call, "001", e, 85, url);
                        }

                        @Override
                        public void onResponse(String str) {
                            // Only this method logs the full response body at info level before
                            // passing it on.
                            LogProxy.i(TAG, "requestGoogleLogin : onResponse = " + str);
                        listener.onSuccess(str, 85, url);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            LogProxy.e(TAG, e.getMessage());
        }
    }

    /**
     * 韩国账号注册
     */
    public void registerAccount(Context mContext,
                                String pp,
                                String md5Psw,
                                String email,
                                final com.obbedex.http.callback.BaseResultCallbackListener callbackListener) {
        // Registration adds pp (trimmed, so a null pp throws before the try), the password, email
        // and the channel from AppInfoData to the base parameters.
        Map<String, String> params = ParamsTools.getInstance().getFoundationParamsMap(mContext);
        params.put("pp", pp.trim());
        params.put("pwd", md5Psw);
        params.put("email", email);
        params.put("channel", AppInfoData.getChannel());
        final String url = BaseDomainUtility.getInstance().getServiceSDKDomain(mContext) + "/gf/pp/sdk/off/reg.do";
        try {
            // This method uses the OkHttpUtils builder directly instead of HttpUtility, so it can
            // set per-request timeouts. After build(), the read, write and connect timeouts are
            // each set to 20000 ms, or 20 seconds, and then execute starts the POST with the same
            // kind of StringCallback as the other methods.
            OkHttpUtils
                    .getInstance()
                    .post()
                    .url(url)
                    .params(params)
                    .build()
                    .readTimeOut(20000)
                    .writeTimeOut(20000)
                    .connTimeOut(20000)
                    .execute(
                            new StringCallback() {

                                @Override
                                public void onError(Call call, Response response,
                                                    Exception e) {
                                    // Tag 3 marks registration results on all three callback
                                    // paths. A 409 reply, for example, reaches the listener as
                                    // "409", tag 3 and the reg.do url.
                                    callbackListener.onError(call, response.code() + "", e, 3, url);
                                }

                                @Override
                                public void onError(Call call, Exception e) {
                                    callbackListener.onError(call, "001", e, 3, url);
                                }

                                @Override
                                public void onResponse(String str) {
                                    // The raw registration body goes to the listener unparsed.
                                    callbackListener.onSuccess(str, 3, url);
                                }
                            });
        } catch (Exception e) {
            e.printStackTrace();
            LogProxy.e(TAG, e.getMessage());
        }
    }

    /**
     * 账户信息接口
     */
    public void getAccountInfo(Context mContext, final com.obbedex.http.callback.BaseResultCallbackListener callbackListener) {
        // Account info adds no fields of its own and sends only what ParamsTools supplies for the
        // context. Results carry tag 16.
        Map<String, String> params = ParamsTools.getInstance().getFoundationParamsMap(mContext);
        final String url = BaseDomainUtility.getInstance().getServiceSDKDomain(mContext) + "/gf/pp/sdk/info.do";
        try {
            HttpUtility.getInstance().execute(HttpMethod.POST, url, params,
                    new StringCallback() {

                        @Override
                        public void onError(Call call, Response response,
                                            Exception e) {
                            callbackListener.onError(call, response.code() + "", e, 16, url);
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            callbackListener.onError(call, "001", e, 16, url);
                        }

                        @Override
                        public void onResponse(String str) {
                            callbackListener.onSuccess(str, 16, url);
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
            LogProxy.e(TAG, e.getMessage());
        }
    }

    /**
     * 账号改密码接口
     */
    public void changeAccountPwd(Context mContext,
                                 String oldPwd,
                                 String newPwd,
                                 final com.obbedex.http.callback.BaseResultCallbackListener callbackListener) {
        // The old and new password strings are sent as given, and this method does not compare
        // them or check them for emptiness. Results carry tag 15.
        Map<String, String> params = ParamsTools.getInstance().getFoundationParamsMap(mContext);
        params.put("oldPwd", oldPwd);
        params.put("newPwd", newPwd);
        final String url = BaseDomainUtility.getInstance().getServiceSDKDomain(mContext) + "/gf/pp/sdk/changePwd.do";
        try {
            HttpUtility.getInstance().execute(HttpMethod.POST, url, params,
                    new StringCallback() {
                        @Override
                        public void onError(Call call, Response response,
                                            Exception e) {
                            // Both error overloads pass tag 15 with the HTTP status text or "001",
                            // and the changePwd url.
                            callbackListener.onError(call, response.code() + "", e, 15, url);
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            callbackListener.onError(call, "001", e, 15, url);
                        }

                        @Override
                        public void onResponse(String str) {
                            callbackListener.onSuccess(str, 15, url);
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
            LogProxy.e(TAG, e.getMessage());
        }
    }

    /**
     * 账号邮箱绑定接口
     */
    public void accountBindEmail(Context mContext,
                                 String code,
                                 String email,
                                 final com.obbedex.http.callback.BaseResultCallbackListener callbackListener) {
        // Binding an email sends the address with the code under the key verifyCode and reports
        // with tag 45. Note that the parameter order is code, then email, while the map is filled
        // email first.
        Map<String, String> params = ParamsTools.getInstance().getFoundationParamsMap(mContext);
        params.put("email", email);
        params.put("verifyCode", code);
        final String url = BaseDomainUtility.getInstance().getServiceSDKDomain(mContext) + "/gf/pp/sdk/emailBind.do";
        try {
            HttpUtility.getInstance().execute(HttpMethod.POST, url, params,
                    new StringCallback() {

                        @Override
                        public void onError(Call call, Response response,
                                            Exception e) {
                            // An HTTP error here reaches the listener as its status text with tag
                            // 45, for example "500".
                            callbackListener.onError(call, response.code() + "", e, 45, url);
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            callbackListener.onError(call, "001", e, 45, url);
                        }

                        @Override
                        public void onResponse(String str) {
                            callbackListener.onSuccess(str, 45, url);
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
            LogProxy.e(TAG, e.getMessage());
        }
    }

    /**
     * 绑定邮箱验证接口
     */
    public void confirmAccountBindEmailVerifyCode(Context mContext,
                                                  String email,
                                                  final com.obbedex.http.callback.BaseResultCallbackListener callbackListener) {
        // Sends only the email address to emailBindKey.do, without any code, and reports results
        // with tag 71.
        Map<String, String> params = ParamsTools.getInstance().getFoundationParamsMap(mContext);
        params.put("email", email);
        final String url = BaseDomainUtility.getInstance().getServiceSDKDomain(mContext) + "/gf/pp/sdk/emailBindKey.do";
        try {
            HttpUtility.getInstance().execute(HttpMethod.POST, url, params,
                    new StringCallback() {
                        @Override
                        public void onError(Call call, Response response,
                                            Exception e) {
                            callbackListener.onError(call, response.code() + "", e, 71, url);
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            callbackListener.onError(call, "001", e, 71, url);
                        }

                        @Override
                        public void onResponse(String str) {
                            callbackListener.onSuccess(str, 71, url);
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
            LogProxy.e(TAG, e.getMessage());
        }
    }

    /**
     * For Naver login the map comes wholly from getNaverParamsMap, built from the token, openKey
     * and the third-party flag. Results carry tag 94.
     */
    @Override
    public void requestNaverLogin(Context context, String token, String openKey, boolean isThirdVertified, final com.obbedex.http.callback.BaseResultCallbackListener listener) {
        Map<String, String> params = ParamsTools.getInstance().getNaverParamsMap(context, token, openKey, isThirdVertified);
        final String url = BaseDomainUtility.getInstance().getServiceSDKDomain(context) + "/gf/pp/sdk/naverlogin.do";
        try {
            HttpUtility.getInstance().execute(HttpMethod.POST, url, params,
                    new StringCallback() {

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // The HTTP status becomes the error code text; without a response,
                            // "001" is sent instead; both use tag 94.
                            listener.onError(call, response.code() + "", e, 94, url);
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            listener.onError(call, "001", e, 94, url);
                        }

                        @Override
                        public void onResponse(String str) {
                            listener.onSuccess(str, 94, url);
                        }

                    });
        } catch (Exception e) {
        }
    }

    @Override
    public void accountBindNaver(Context context, String token, String openKey, final com.obbedex.http.callback.BaseResultCallbackListener callbackListener) {
        // Binding reuses the Naver map with the third-party flag fixed to false. It then adds sid,
        // the current server id from AppGameInfo, which may replace an sid the map already held.
        Map<String, String> params = ParamsTools.getInstance().getNaverParamsMap(context, token, openKey,false);
        params.put("sid", AppGameInfo.getInstance().getServerId());
        final String url = BaseDomainUtility.getInstance().getServiceSDKDomain(context) + "/gf/pp/sdk/bindnaver.do";
        // Logs the url and the whole parameter map at info level before the request is started.
        LogProxy.i(TAG, "accountBindNaver," + url + "," + params.toString());
        try {
            HttpUtility.getInstance().execute(HttpMethod.POST, url, params,
                    new StringCallback() {

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            callbackListener.onError(call, response.code() + "", e, 95, url);
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            callbackListener.onError(call, "001", e, 95, url);
                        }

                        @Override
                        public void onResponse(String str) {
                            // Tag 95 marks Naver binding results on every path.
                            callbackListener.onSuccess(str, 95, url);
                        }

                    });
        } catch (Exception e) {
        }
    }

    @Override
    public void accountGetIsBindNaver(Context context, final com.obbedex.http.callback.BaseResultCallbackListener callbackListener) {
        // Asks for the Naver binding status with the base parameters only, under tag 102.
        Map<String, String> params = ParamsTools.getInstance().getFoundationParamsMap(context);
        final String url = BaseDomainUtility.getInstance().getServiceSDKDomain(context) + "/gf/pp/sdk/naverBStatus.do";
        try {
            HttpUtility.getInstance().execute(HttpMethod.POST, url, params,
                    new StringCallback() {
                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            callbackListener.onError(call, response.code() + "", e, 102, url);
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            callbackListener.onError(call, "001", e, 102, url);
                        }

                        @Override
                        public void onResponse(String str) {
                            callbackListener.onSuccess(str, 102, url);
                        }

                    });
        } catch (Exception e) {
        }
    }

    @Override
    public void accountUnbind(Context context, String type, final com.obbedex.http.callback.BaseResultCallbackListener callbackListener) {
        // Unbinding adds the current server id as sid and the caller's type string as otype. The
        // type is sent unchecked, and results carry tag 96.
        Map<String, String> params = ParamsTools.getInstance().getFoundationParamsMap(context);
        params.put("sid", AppGameInfo.getInstance().getServerId());
        params.put("otype", type);
        final String url = BaseDomainUtility.getInstance().getServiceSDKDomain(context) + "/gf/pp/sdk/unbind.do";
        try {
            HttpUtility.getInstance().execute(HttpMethod.POST, url, params,
                    new StringCallback() {

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // A failed unbind with status 404 reaches the listener as "404", tag
                            // 96 and the unbind url.
                            callbackListener.onError(call, response.code() + "", e, 96, url);
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            callbackListener.onError(call, "001", e, 96, url);
                        }

                        @Override
                        public void onResponse(String str) {
                            callbackListener.onSuccess(str, 96, url);
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
            LogProxy.e(TAG, e.getMessage());
        }
    }

    @Override
    public void closeAccount(Context context, final com.obbedex.http.callback.BaseResultCallbackListener callbackListener) {
        // Closing the account adds only platformid, fixed to "kr", to the base parameters. Results
        // carry tag 101.
        Map<String, String> params = ParamsTools.getInstance().getFoundationParamsMap(context);
        params.put("platformid", "kr");
        final String url = BaseDomainUtility.getInstance().getServiceSDKDomain(context) + "/gf/pp/sdk/cancel.do";
        try {
            HttpUtility.getInstance().execute(HttpMethod.POST, url, params,
                    new StringCallback() {
                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            callbackListener.onError(call, response.code() + "", e, 101, url);
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            callbackListener.onError(call, "001", e, 101, url);
                        }

                        @Override
                        public void onResponse(String str) {
                            callbackListener.onSuccess(str, 101, url);
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
            LogProxy.e(TAG, e.getMessage());
        }
    }

    @Override
    public void resumeAccount(Context context, String resumeKey, final com.obbedex.http.callback.BaseResultCallbackListener callbackListener) {
        // Resuming sends the same fixed platformid "kr" that closeAccount uses, together with the
        // caller's resumeKey. Results carry tag 100.
        Map<String, String> params = ParamsTools.getInstance().getFoundationParamsMap(context);
        params.put("platformid", "kr");
        params.put("resumeKey", resumeKey);
        final String url = BaseDomainUtility.getInstance().getServiceSDKDomain(context) + "/gf/pp/sdk/resume.do";
        try {
            HttpUtility.getInstance().execute(HttpMethod.POST, url, params,
                    new StringCallback() {

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // Error codes follow the shared rule: the status text, or "001" when
                            // there is no response; both carry tag 100.
                            callbackListener.onError(call, response.code() + "", e, 100, url);
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            callbackListener.onError(call, "001", e, 100, url);
                        }

                        @Override
                        public void onResponse(String str) {
                            callbackListener.onSuccess(str, 100, url);
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
            LogProxy.e(TAG, e.getMessage());
        }
    }

    @Override
    public void autoLogin(Context context, String token, String uid, final com.obbedex.http.callback.BaseResultCallbackListener listener) {
        // Auto login adds token and uid to the base parameters and sends no password. Results
        // carry tag 9.
        Map<String, String> params = ParamsTools.getInstance().getFoundationParamsMap(context);
        params.put("token", token);
        params.put("uid", uid);
        final String url = BaseDomainUtility.getInstance().getServiceSDKDomain(context) + "/gf/pp/sdk/autoLogin.do";
        try {
            HttpUtility.getInstance().execute(HttpMethod.POST, url, params,
                    new StringCallback() {

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // An HTTP error reaches the listener as its status text with tag 9, so
                            // a 401 reply arrives as "401".
                            listener.onError(call, response.code() + "", e, 9, url);
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            listener.onError(call, "001", e, 9, url);
                        }

                        @Override
                        public void onResponse(String str) {
                            listener.onSuccess(str, 9, url);
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
            LogProxy.e(TAG, e.getMessage());
        }
    }

    @Override
    public void emailFindPsw(Context context, String pp, final com.obbedex.http.callback.BaseResultCallbackListener listener) {
        // Requests password recovery for pp, which is sent untrimmed, and reports with tag 46.
        Map<String, String> params = ParamsTools.getInstance().getFoundationParamsMap(context);
        params.put("pp", pp);
        final String url = BaseDomainUtility.getInstance().getServiceSDKDomain(context) + "/gf/pp/sdk/emailFindPwd.do";
        try {
            HttpUtility.getInstance().execute(HttpMethod.POST, url, params,
                    new StringCallback() {
                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            listener.onError(call, response.code() + "", e, 46, url);
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            listener.onError(call, "001", e, 46, url);
                        }

                        @Override
                        public void onResponse(String str) {
                            listener.onSuccess(str, 46, url);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            LogProxy.e(TAG, e.getMessage());
        }
    }

    @Override
    public void emailResetPsw(Context context, String code, String emailKey, String pwd, final com.obbedex.http.callback.BaseResultCallbackListener listener) {
        Map<String, String> params = ParamsTools.getInstance().getFoundationParamsMap(context);
        // Each of the three optional fields is added only when it is non-empty. TextUtils.isEmpty
        // treats null and "" alike, so passing null for code leaves verifyCode out of the request
        // instead of sending an empty value.
        if (!TextUtils.isEmpty(emailKey)) {
            params.put("emailKey", emailKey);
        }
        if (!TextUtils.isEmpty(code)) {
            params.put("verifyCode", code);
        }
        if (!TextUtils.isEmpty(pwd)) {
            params.put("pwd", pwd);
        }
        try {
            // Here the url is built inside the try, so an exception from the domain lookup is
            // caught and logged. The other methods build their url before their try.
            final String url = BaseDomainUtility.getInstance().getServiceSDKDomain(context) + "/gf/pp/sdk/emailResetPwd.do";
            HttpUtility.getInstance().execute(HttpMethod.POST, url, params,
                    new StringCallback() {
                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // Reset results carry tag 10 on all three callback paths, with the
                            // HTTP status text or "001" as the error code.
                            listener.onError(call, response.code() + "", e, 10, url);
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            listener.onError(call, "001", e, 10, url);
                        }

                        @Override
                        public void onResponse(String str) {
                            listener.onSuccess(str, 10, url);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            LogProxy.e(TAG, e.getMessage());
        }
    }

    /**
     * 登出接口
     */
    @Override
    public void logout(Context context, final com.obbedex.http.callback.BaseResultCallbackListener listener) {
        // Logout sends the base parameters only, with no fields of its own, and reports with tag
        // 12.
        Map<String, String> params = ParamsTools.getInstance().getFoundationParamsMap(context);
        final String url = BaseDomainUtility.getInstance().getServiceSDKDomain(context) + "/gf/pp/sdk/logout.do";
        try {
            HttpUtility.getInstance().execute(HttpMethod.POST, url, params,
                    new StringCallback() {

                        @Override
                        public void onError(Call call, Response response,
                                            Exception e) {
                            // A logout reply with an error status reaches the listener as that
                            // status text, for example "503", with tag 12 and the logout url.
                            listener.onError(call, response.code() + "", e, 12, url);
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            listener.onError(call, "001", e, 12, url);
                        }

                        @Override
                        public void onResponse(String str) {
                            // The raw logout body is passed on unparsed with tag 12.
                            listener.onSuccess(str, 12, url);
                        }
                    });
        } catch (Exception e) {
        }
    }

}
