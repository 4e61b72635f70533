/*
 * Mutable holder for a signed-in account's identifiers and tokens, with every field starting as an
 * empty string. setExt stores the raw ext text and, when that text parses as a JSON object, also
 * fills accessToken and refreshToken from it. The order of setExt and the direct token setters
 * therefore decides which token value wins. clearAll returns every field to its empty default.
 */
package com.dratetor.router.model;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * @Description: SDK-登录账号信息
 */

public class AccountInfo {

    /**
     * 用户id
     */
    private String uid = "";

    /**
     * 用户唯一id
     */
    private String passport = "";

    /**
     * 用户登录token
     */
    private String token = "";

    /**
     * 认证类型
     */
    private String rzType = "";

    /**
     * 拓展字段
     */
    private String ext = "";

    /**
     * 从ext中解析出的登录信息
     */
    private String accessToken = "";
    private String refreshToken = "";


    private String notifyUrl = "";

    private String operator = "";


    public String getUid() {
        return uid;
    }

    public String getPassport() {
        return passport;
    }

    public String getToken() {
        return token;
    }

    public String getRzType() {
        return rzType;
    }

    public String getExt() {
        return ext;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public String getOperator() {
        return operator;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setPassport(String passport) {
        this.passport = passport;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setRzType(String rzType) {
        this.rzType = rzType;
    }

    public void setExt(String ext) {
        this.ext = ext;
        try {
            // Any exception from parsing or from reading the keys is caught below, so ext stays
            // stored while both token fields keep their earlier values.
            JSONObject jsonObject = JSON.parseObject(ext);
            // getString gives null for a key that is absent, so after a successful parse either
            // token field can become null instead of empty.
            accessToken = jsonObject.getString("access_token");
            refreshToken = jsonObject.getString("refresh_token");
        } catch (Exception e) {
            Log.i("AccountInfo", e.getMessage());
        }
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    /**
     * 清空所有数据
     */
    public void clearAll() {
        // Resets each field to the same empty string the declarations use, including the two
        // tokens derived from ext.
        uid = "";
        passport = "";
        token = "";
        rzType = "";
        ext = "";
        accessToken = "";
        refreshToken = "";
        notifyUrl="";
        operator = "";
    }


    @Override
    public String toString() {
        // Prints every field, tokens included, in declaration order.
        return "AccountInfo{" +
                "uid='" + uid + '\'' +
                ", passport='" + passport + '\'' +
                ", token='" + token + '\'' +
                ", rzType='" + rzType + '\'' +
                ", ext='" + ext + '\'' +
                ", accessToken='" + accessToken + '\'' +
                ", refreshToken='" + refreshToken + '\'' +
                ", notifyUrl='" + notifyUrl + '\'' +
                ", operator='" + operator + '\'' +
                '}';
    }
}
