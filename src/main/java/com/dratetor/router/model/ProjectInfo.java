/*
 * Mutable project configuration holder whose proxy mode is an int enterType, compared against the
 * codes exposed by an inner ProxyType instance. getChannel picks otherOperator only when enterType
 * equals the ycProxy code 1, and picks operator otherwise. isYc also counts the otherProxy code 2,
 * so the two can disagree when enterType is 2. Most String fields start empty, but proDomain,
 * sitDomain, newPushDomain and gdtCode start null. setArea is the only setter that filters its
 * input; the rest store what they receive.
 */
package com.dratetor.router.model;

import android.text.TextUtils;

import java.util.Arrays;

/**
 * 项目信息
 */

public class ProjectInfo {

    private String operator = "";
    private String otherOperator = "";

    private String appTitle = "";

    private String appKey = "";

    private String serverVersion = "";

    private String appId = "";

    private String plugins = "";
    private String ycPlugins = "";


    private String languageName = "";

    private String area = "";

    private String sdkVersion = "";

    private String extraSign = "";


    private String buglyId = "";
    private String bugFlyId = "";

    private String crcValue = "";


    /**
     * Defaults to 0, the oldProxy code, so a fresh object returns operator from getChannel and
     * false from isYc.
     */
    private int enterType = 0;

    /**
     * 当前登录的渠道组件数组,需要客户端赋值的数组
     */
    private String[] currentPlugins = new String[0];

    /**
     * 权限提示类型
     */
    private String permissionTipsType = "";

    /**
     * 包发布首次上线时间戳
     */
    private String firstReportTime = "";

    /**
     * 代理数据类型
     */
    private ProxyType proxyType = new ProxyType();



    public String getProDomain() {
        return proDomain;
    }

    public void setProDomain(String proDomain) {
        this.proDomain = proDomain;
    }

    public String getNewPushDomain() {
        return newPushDomain;
    }

    public void setNewPushDomain(String newPushDomain) {
        this.newPushDomain = newPushDomain;
    }

    public String getSitDomain() {
        return sitDomain;
    }

    public void setSitDomain(String sitDomain) {
        this.sitDomain = sitDomain;
    }

    /**
     * proDomain, sitDomain, newPushDomain and gdtCode are declared after their accessors and have
     * no initializer, so they stay null until set, and toString prints them as null.
     */
    private String proDomain;

    private String sitDomain;

    private String newPushDomain;

    private String proxyDomain = "";

    private String gdtCode;


    public String getChannel() {
        // Example: enterType 1 returns otherOperator, while enterType 0, 2 or 3 returns operator.
        return getEnterType() == proxyType.ycProxy() ? otherOperator : operator;
    }

    /**
     * Returns the single ProxyType created with this object; its methods only hand back fixed
     * codes and read no ProjectInfo state.
     */
    public ProxyType getProxyType() {
        return proxyType;
    }

    public String getOperator() {
        return operator;
    }

    public String getOtherOperator() {
        return otherOperator;
    }

    public String getAppTitle() {
        return appTitle;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getServerVersion() {
        return serverVersion;
    }

    public String getAppId() {
        return appId;
    }

    public String getPlugins() {
        return plugins;
    }

    public String getYcPlugins() {
        return ycPlugins;
    }

    public String getLanguageName() {
        return languageName;
    }

    public String getArea() {
        return area;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getExtraSign() {
        return extraSign;
    }

    public String getBuglyId() {
        return buglyId;
    }

    public String getCrcValue() {
        return crcValue;
    }


    public int getEnterType() {
        return enterType;
    }



    public String getPermissionTipsType() {
        return permissionTipsType;
    }

    public String getFirstReportTime() {
        return firstReportTime;
    }

    /**
     * Returns the stored array itself, so writing into it changes this object's state; the default
     * is an empty array, not null.
     */
    public String[] getCurrentPlugins() {
        return currentPlugins;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setOtherOperator(String otherOperator) {
        this.otherOperator = otherOperator;
    }

    public void setAppTitle(String appTitle) {
        this.appTitle = appTitle;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setServerVersion(String serverVersion) {
        this.serverVersion = serverVersion;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPlugins(String plugins) {
        this.plugins = plugins;
    }

    /**
     * The parameter is named plugins, but this assigns ycPlugins and leaves plugins unchanged.
     */
    public void setYcPlugins(String plugins) {
        this.ycPlugins = plugins;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public void setArea(String area) {
        // TextUtils.isEmpty runs first, so a null argument is rejected before equalsIgnoreCase is
        // called on it. An empty argument, or the text null in any case such as NULL, is also
        // ignored, and the previous area is kept, which is empty by default.
        if( !TextUtils.isEmpty(area) && !area.equalsIgnoreCase("null"))
        this.area = area;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setExtraSign(String extraSign) {
        this.extraSign = extraSign;
    }

    public void setBuglyId(String buglyId) {
        this.buglyId = buglyId;
    }


    public void setCrcValue(String crcValue) {
        this.crcValue = crcValue;
    }


    /**
     * No range check is made; values outside 0 to 3 match no ProxyType code, so getChannel returns
     * operator and isYc returns false.
     */
    public void setEnterType(int enterType) {
        this.enterType = enterType;
    }

    public void setCurrentPlugins(String[] currentPlugins) {
        // Stores the caller's array reference as given; a null argument replaces the empty
        // default.
        this.currentPlugins = currentPlugins;
    }

    public void setPermissionTipsType(String permissionTipsType) {
        this.permissionTipsType = permissionTipsType;
    }

    public void setFirstReportTime(String firstReportTime) {
        this.firstReportTime = firstReportTime;
    }

    public String getProxyDomain() {
        return proxyDomain;
    }

    public void setProxyDomain(String proxyDomain) {
        this.proxyDomain = proxyDomain;
    }

    public String getGdtCode() {
        return gdtCode;
    }

    public void setGdtCode(String gdtCode) {
        this.gdtCode = gdtCode;
    }


    /**
     * 代理数据类型
     */
    public class ProxyType {
        /**
         * ProxyType is an inner non-static class, so each instance belongs to one ProjectInfo.
         * These codes are private constants reachable only through the methods below, which always
         * return the same numbers 0 to 3.
         */
        private static final int OLD_PROXY = 0;
        private static final int YC_PROXY = 1;
        private static final int OTHER_PROXY = 2;
        private static final int APP_PROXY = 3;

        public int oldProxy() {
            return OLD_PROXY;
        }

        public int ycProxy() {
            return YC_PROXY;
        }

        public int otherProxy() { return OTHER_PROXY; }

        public int appProxy() { return APP_PROXY; }
    }

    public boolean isYc() {
        // True for enterType 1 or 2; for example, 2 gives true here although getChannel still
        // returns operator.
        return getEnterType() == getProxyType().ycProxy() || getEnterType() == getProxyType().otherProxy();
    }


    public String getBugFlyId() {
        return bugFlyId;
    }

    public void setBugFlyId(String bugFlyId) {
        this.bugFlyId = bugFlyId;
    }

    @Override
    public String toString() {
        // proxyType is concatenated directly, and ProxyType has no toString of its own, so it
        // prints as the default class-name-and-hash text.
        return "ProjectInfo{" +
                "operator='" + operator + '\'' +
                ", otherOperator='" + otherOperator + '\'' +
                ", appTitle='" + appTitle + '\'' +
                ", appKey='" + appKey + '\'' +
                ", serverVersion='" + serverVersion + '\'' +
                ", appId='" + appId + '\'' +
                ", plugins='" + plugins + '\'' +
                ", ycPlugins='" + ycPlugins + '\'' +
                ", proxyDomain='" + proxyDomain + '\'' +
                ", languageName='" + languageName + '\'' +
                ", area='" + area + '\'' +
                ", sdkVersion='" + sdkVersion + '\'' +
                ", extraSign='" + extraSign + '\'' +
                ", buglyId='" + buglyId + '\'' +
                ", bugFlyId='" + bugFlyId + '\'' +
                ", crcValue='" + crcValue + '\'' +
                ", enterType=" + enterType +
                ", currentPlugins=" + Arrays.toString(currentPlugins) +
                ", permissionTipsType='" + permissionTipsType + '\'' +
                ", firstReportTime='" + firstReportTime + '\'' +
                ", proxyType=" + proxyType +
                ", proDomain='" + proDomain + '\'' +
                ", sitDomain='" + sitDomain + '\'' +
                ", newPushDomain='" + newPushDomain + '\'' +
                ", gdtCode='" + gdtCode + '\'' +
                '}';
    }
}
