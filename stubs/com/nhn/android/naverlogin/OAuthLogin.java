// Stand-in for the Naver ID Login SDK 4.x OAuthLogin. No Naver account is on this device: a login ends cancelled
// ("user_cancel") unless a caller has handed in an account (setAccount), whose token it then gives back.
package com.nhn.android.naverlogin;

import android.app.Activity;
import android.content.Context;

import com.nhn.android.naverlogin.data.OAuthErrorCode;

public class OAuthLogin {

    private static final OAuthLogin INSTANCE = new OAuthLogin();

    private String handedToken;
    private String accessToken;
    private OAuthErrorCode lastError = OAuthErrorCode.NONE;

    public static OAuthLogin getInstance() {
        return INSTANCE;
    }

    /** Hands the login screen an account (its access token) to sign in with; null takes it away. */
    public void setAccount(String accessToken) {
        handedToken = accessToken;
    }

    public void init(Context context, String clientId, String clientSecret, String clientName) {
    }

    public void startOauthLoginActivity(Activity activity, final OAuthLoginHandler handler) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                accessToken = handedToken;
                lastError = handedToken == null ? OAuthErrorCode.CLIENT_USER_CANCEL : OAuthErrorCode.NONE;
                handler.run(handedToken != null);
            }
        });
    }

    public void logout(Context context) {
        accessToken = null;
    }

    public boolean logoutAndDeleteToken(Context context) {
        accessToken = null;
        return true;
    }

    public String getAccessToken(Context context) {
        return accessToken;
    }

    public String getRefreshToken(Context context) {
        return accessToken == null ? null : "refresh-" + accessToken;
    }

    public long getExpiresAt(Context context) {
        return accessToken == null ? 0 : System.currentTimeMillis() / 1000 + 3600;
    }

    public String getTokenType(Context context) {
        return accessToken == null ? null : "bearer";
    }

    public OAuthErrorCode getLastErrorCode(Context context) {
        return lastError;
    }

    public String getLastErrorDesc(Context context) {
        return lastError == OAuthErrorCode.NONE ? "" : "user canceled";
    }
}
