package com.jalvivel.foundation.bean;

import com.jalvivel.foundation.config.EnvConstants;
import com.jalvivel.foundation.config.NetWorkEnvConstants;

/**
 * SDK 全局配置信息
 */
public class AppInfoData {

    public static final String APP_SECRET = "YOUR_APP_SECRET";//请求签名密钥

    public static String appId;
    public static String appKey;
    public static String platformId;

    private static String channel;
    private static String version;
    private static String sdkVersion;
    private static String productId;
    private static String adCode;
    private static String language;
    private static String languageCode;
    private static int screenOrientation;
    private static String uuid;
    private static String appsFlyerId;
    private static String customEmail;
    private static String closeSdkEvent;
    private static String isOpenSelfSdkEvent;
    private static String cafeId;
    private static String googlePayKey;
    private static String googleServerClientId;
    private static String googleAdvertisingId;
    private static String facebookAppId;
    private static String naverAuthClientId;
    private static String naverAuthClientSecret;
    private static String naverAuthClientName;
    private static String oneStorePayKey;
    private static String twitterConsumerKey;
    private static String twitterConsumerSecret;
    private static boolean isConnectGoogle;
    private static EnvConstants globalEnv = EnvConstants.PRODUCE;
    private static NetWorkEnvConstants netWorkEnvConstants;

    public static String getAppId() {
        return appId;
    }

    public static void setAppId(String appId) {
        AppInfoData.appId = appId;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static void setAppKey(String appKey) {
        AppInfoData.appKey = appKey;
    }

    public static String getChannel() {
        return channel;
    }

    public static void setChannel(String channel) {
        AppInfoData.channel = channel;
    }

    public static String getVersion() {
        return version;
    }

    public static void setVersion(String version) {
        AppInfoData.version = version;
    }

    public static String getSdkVersion() {
        return sdkVersion;
    }

    public static String getProductId() {
        return productId;
    }

    public static String getAdCode() {
        return adCode;
    }

    public static String getLanguage() {
        return language;
    }

    public static String getLanguageCode() {
        return languageCode;
    }

    public static int getScreenOrientation() {
        return screenOrientation;
    }

    public static void setScreenOrientation(int screenOrientation) {
        AppInfoData.screenOrientation = screenOrientation;
    }

    public static String getUuid() {
        return uuid;
    }

    public static void setUuid(String uuid) {
        AppInfoData.uuid = uuid;
    }

    public static String getAppsFlyerId() {
        return appsFlyerId;
    }

    public static void setAppsFlyerId(String appsFlyerId) {
        AppInfoData.appsFlyerId = appsFlyerId;
    }

    public static String getCustomEmail() {
        return customEmail;
    }

    public static void setCustomEmail(String customEmail) {
        AppInfoData.customEmail = customEmail;
    }

    public static String getCloseSdkEvent() {
        return closeSdkEvent;
    }

    public static void setCloseSdkEvent(String closeSdkEvent) {
        AppInfoData.closeSdkEvent = closeSdkEvent;
    }

    public static void setIsOpenSelfSdkEvent(String isOpenSelfSdkEvent) {
        AppInfoData.isOpenSelfSdkEvent = isOpenSelfSdkEvent;
    }

    public static String getCafeId() {
        return cafeId;
    }

    public static void setCafeId(String cafeId) {
        AppInfoData.cafeId = cafeId;
    }

    public static String getGooglePayKey() {
        return googlePayKey;
    }

    public static void setGooglePayKey(String googlePayKey) {
        AppInfoData.googlePayKey = googlePayKey;
    }

    public static String getGoogleServerClientId() {
        return googleServerClientId;
    }

    public static void setGoogleServerClientId(String googleServerClientId) {
        AppInfoData.googleServerClientId = googleServerClientId;
    }

    public static void setGoogleAdvertisingId(String googleAdvertisingId) {
        AppInfoData.googleAdvertisingId = googleAdvertisingId;
    }

    public static void setFacebookAppId(String facebookAppId) {
        AppInfoData.facebookAppId = facebookAppId;
    }

    public static String getNaverAuthClientId() {
        return naverAuthClientId;
    }

    public static void setNaverAuthClientId(String naverAuthClientId) {
        AppInfoData.naverAuthClientId = naverAuthClientId;
    }

    public static String getNaverAuthClientSecret() {
        return naverAuthClientSecret;
    }

    public static void setNaverAuthClientSecret(String naverAuthClientSecret) {
        AppInfoData.naverAuthClientSecret = naverAuthClientSecret;
    }

    public static String getNaverAuthClientName() {
        return naverAuthClientName;
    }

    public static void setNaverAuthClientName(String naverAuthClientName) {
        AppInfoData.naverAuthClientName = naverAuthClientName;
    }

    public static String getOneStorePayKey() {
        return oneStorePayKey;
    }

    public static void setOneStorePayKey(String oneStorePayKey) {
        AppInfoData.oneStorePayKey = oneStorePayKey;
    }

    public static void setTwitterConsumerKey(String twitterConsumerKey) {
        AppInfoData.twitterConsumerKey = twitterConsumerKey;
    }

    public static void setTwitterConsumerSecret(String twitterConsumerSecret) {
        AppInfoData.twitterConsumerSecret = twitterConsumerSecret;
    }

    public static boolean isConnectGoogle() {
        return isConnectGoogle;
    }

    public static void setIsConnectGoogle(boolean isConnectGoogle) {
        AppInfoData.isConnectGoogle = isConnectGoogle;
    }

    public static EnvConstants getGlobalEnv() {
        return globalEnv;
    }

    public static void setGlobalEnv(EnvConstants globalEnv) {
        AppInfoData.globalEnv = globalEnv;
    }

    public static NetWorkEnvConstants getNetWorkEnvConstants() {
        return netWorkEnvConstants;
    }

    public static void setNetWorkEnvConstants(NetWorkEnvConstants netWorkEnvConstants) {
        AppInfoData.netWorkEnvConstants = netWorkEnvConstants;
    }
}
