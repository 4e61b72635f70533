/*
 * Drives the Naver OAuthLogin singleton from one shared helper. initNaver fills any empty client
 * id, secret or name from AppInfoData and initializes OAuthLogin only when all three are present.
 * naverLogin opens the library's login activity, then reports either the tokens or the error code
 * and description to the given listener. naverLogout signs out and deletes the stored token. Each
 * call overwrites the shared context field, and the login handler reads that field only when the
 * result arrives.
 */
package com.obbedex.sdk.cafesdk;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.jalvivel.foundation.bean.AppInfoData;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.sdk.cafesdk.callback.NaverLoginCallBackListner;
import com.nhn.android.naverlogin.OAuthLogin;
import com.nhn.android.naverlogin.OAuthLoginHandler;

/**
 * naver登录工具类
 */

public class NaverHelper {
    private static final String TAG = " NaverHelper";

    private static NaverHelper instance;
    /**
     * Holds the context from the most recent initNaver, naverLogin or naverLogout call. A later
     * call made before a login finishes changes the context used to read tokens.
     */
    private Context context = null;
    private NaverLoginCallBackListner naverLoginCallBackListner = null;

    private String oauthClientIDFromCp = "";
    private String oauthClientSecretFromCp = "";
    private String oauthClientNameFromCp = "";

    public static NaverHelper getInstance() {
        if (instance == null) {
            synchronized (NaverHelper.class) {
                if (instance == null) {
                    instance = new NaverHelper();
                }
            }
        }
        return instance;
    }

    public void showDevelopersLog(boolean isShow) {

    }

    /**
     * Only stores the values; initNaver applies them, and empty strings there mean fall back to
     * config.
     */
    public void initParams(String oauthClientIDFromCp, String oauthClientSecretFromCp, String oauthClientNameFromCp) {
        this.oauthClientIDFromCp = oauthClientIDFromCp;
        this.oauthClientSecretFromCp = oauthClientSecretFromCp;
        this.oauthClientNameFromCp = oauthClientNameFromCp;
    }

    /**
     * 初始化naver
     *
     * @param context
     */
    public void initNaver(Context context) {
        this.context = context;

        // Each of the three values falls back independently, unlike CafeHelper, where the cafe id
        // follows the client id.
        if (TextUtils.isEmpty(oauthClientIDFromCp)) {
            oauthClientIDFromCp = AppInfoData.getNaverAuthClientId();
        }
        if (TextUtils.isEmpty(oauthClientSecretFromCp)) {
            oauthClientSecretFromCp = AppInfoData.getNaverAuthClientSecret();
        }
        if (TextUtils.isEmpty(oauthClientNameFromCp)) {
            oauthClientNameFromCp = AppInfoData.getNaverAuthClientName();
        }
        // 不在日志中输出secret明文
        LogProxy.d(TAG, "oauthClientIDFromCp:" + oauthClientIDFromCp +
                ",oauthClientSecretFromCp:" + (TextUtils.isEmpty(oauthClientSecretFromCp) ? "" : "***")
                + ",oauthClientNameFromCp:" + oauthClientNameFromCp);

        // All three values are required; returning here leaves OAuthLogin uninitialized.
        if (TextUtils.isEmpty(oauthClientIDFromCp) || TextUtils.isEmpty(oauthClientSecretFromCp) || TextUtils.isEmpty(oauthClientNameFromCp)) {
            LogProxy.d(TAG, "naver no params");
            return;
        }

        OAuthLogin.getInstance().init(context, oauthClientIDFromCp, oauthClientSecretFromCp, oauthClientNameFromCp);

    }

    /**
     * 登出
     *
     * @param context
     */
    public void naverLogout(Context context) {
        this.context = context;

        LogProxy.i(TAG, "naver logout ");

        // Both calls run in this order, a plain logout followed by logout with token deletion.
        OAuthLogin.getInstance().logout(context);           //普通登出

        OAuthLogin.getInstance().logoutAndDeleteToken(context);//登出并且删除token

    }

    /**
     * 登录
     *
     * @param context
     */
    public void naverLogin(Activity context, final NaverLoginCallBackListner naverLoginCallBackListner) {
        this.naverLoginCallBackListner = naverLoginCallBackListner;
        this.context = context;
        final OAuthLogin mOAuthLoginInstance;
        mOAuthLoginInstance = OAuthLogin.getInstance();
        mOAuthLoginInstance.startOauthLoginActivity(context, new OAuthLoginHandler() {
            @Override
            public void run(boolean b) {
                // The flag is true on success; the token getters are only called in this branch.
                if (b) {
                    //登录成功
                    String accessToken = mOAuthLoginInstance.getAccessToken(NaverHelper.this.context);
                    String refreshToken = mOAuthLoginInstance.getRefreshToken(NaverHelper.this.context);
                    long expiresAt = mOAuthLoginInstance.getExpiresAt(NaverHelper.this.context);
                    String tokenType = mOAuthLoginInstance.getTokenType(NaverHelper.this.context);

                    // 不在日志中输出token明文
                    LogProxy.i(TAG, "accessToken=" + (TextUtils.isEmpty(accessToken) ? "" : "***") + "refreshToken="
                            + (TextUtils.isEmpty(refreshToken) ? "" : "***") + "expiresAt=" + expiresAt + "tokenType=" + tokenType);

                    naverLoginCallBackListner.onLoginSuccess(accessToken, refreshToken, expiresAt, tokenType);
                } else {
                    //失败
                    String errorCode = mOAuthLoginInstance.getLastErrorCode(NaverHelper.this.context).getCode();
                    String errorDesc = mOAuthLoginInstance.getLastErrorDesc(NaverHelper.this.context);
                    LogProxy.i(TAG, "errorCode=" + errorCode + ",errorDesc=" + errorDesc);
                    // This exact code and description pair is only logged, so the listener gets
                    // neither onLoginSuccess nor onLoginFail for that outcome. Every other failure
                    // goes to onLoginFail.
                    if (errorCode.equals("activity_is_single_task") && errorDesc.equals("OAuthLoginActivity is destroyed.")) {
                        LogProxy.d(TAG, "activity error");
                    } else {
                        naverLoginCallBackListner.onLoginFail(errorCode, errorDesc);
                    }
                }
            }
        });


    }

}
