/*
 * Carries the common string fields of a report record (product, ad, app and SDK versions, channel,
 * user, error code and text, extra data, endpoint) and makes it Parcelable so it can pass through
 * an Android Parcel. writeToParcel writes all ten fields in a fixed order, and the Parcel
 * constructor reads them back in that same order. CREATOR connects that constructor to the
 * Parcelable machinery. The shown subclasses that override writeToParcel call super first in both
 * directions, so these ten strings lead their parcels.
 */
package com.zaltador.collect.info;

import android.os.Parcel;
import android.os.Parcelable;

public class ParamsInfo implements Parcelable {
    /**
     * Every field starts as an empty string, so a record built with the no-argument constructor
     * parcels ten empty strings rather than nulls.
     */
    public String productId = "";//产品ID
    public String adId = "";//广告ID
    public String appVersion = "";//应用版本号
    public String errorCode = "";//错误编号
    public String extraParams = ""; //扩展字段
    public String errorInfo = "";//错误信息
    public String URL = ""; //接口地址
    public String userId = "";

    public String sdkVersion = "";

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getExtraParams() {
        return extraParams;
    }

    public void setExtraParams(String extraParams) {
        this.extraParams = extraParams;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public ParamsInfo() {
    }

    /**
     * Reads fields strictly in the order writeToParcel writes them. Adding, removing or reordering
     * a field in one method but not the other shifts every later value. Field initializers run
     * before this body, so the read values replace the "" defaults, including sdkChannel, which is
     * declared further down.
     */
    protected ParamsInfo(Parcel in) {
        productId = in.readString();
        adId = in.readString();
        appVersion = in.readString();
        errorCode = in.readString();
        extraParams = in.readString();
        errorInfo = in.readString();
        URL = in.readString();
        userId = in.readString();
        sdkVersion = in.readString();
        sdkChannel = in.readString();
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public String getSdkChannel() {
        return sdkChannel;
    }

    public void setSdkChannel(String sdkChannelCode) {
        this.sdkChannel = sdkChannelCode;
    }

    /**
     * Although it is declared after the methods, it is still initialized before any constructor
     * body runs. It is the tenth and last value in the parcel order.
     */
    public String sdkChannel = ""; //渠道

    public String getProductId() {
        return productId;
    }

    public void setProductId(String pd) {
        this.productId = pd;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    /**
     * adId         String      广告ID  (可选)
     * pd           String      产品ID
     */

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format the Parcel constructor relies on: productId first,
        // sdkChannel last.
        dest.writeString(productId);
        dest.writeString(adId);
        dest.writeString(appVersion);
        dest.writeString(errorCode);
        dest.writeString(extraParams);
        dest.writeString(errorInfo);
        dest.writeString(URL);
        dest.writeString(userId);
        dest.writeString(sdkVersion);
        dest.writeString(sdkChannel);
    }

    @Override
    public int describeContents() {
        // Nothing special such as a file descriptor is written, so no content flags are reported.
        return 0;
    }

    /**
     * The framework looks up this static field to rebuild a ParamsInfo from a Parcel and to
     * allocate typed arrays of the requested size.
     */
    public static final Creator<ParamsInfo> CREATOR = new Creator<ParamsInfo>() {
        @Override
        public ParamsInfo createFromParcel(Parcel in) {
            return new ParamsInfo(in);
        }

        @Override
        public ParamsInfo[] newArray(int size) {
            return new ParamsInfo[size];
        }
    };
}
