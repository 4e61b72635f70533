// Stand-in for the Naver ID Login SDK 4.x OAuthErrorCode.
package com.nhn.android.naverlogin.data;

public enum OAuthErrorCode {
    NONE(""), CLIENT_USER_CANCEL("user_cancel");

    private final String code;

    OAuthErrorCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
