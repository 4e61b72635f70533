/*
 * Holds the fields of an activation record: product, channel, advertisement ID, app version, SDK
 * version and an optional appflyerId. Values come in through the two constructors or the setters.
 * They are read back through getters that pass them through Utils.getString. They live in private
 * fields of this class, not in the public ParamsInfo fields that the inherited writeToParcel
 * sends.
 */
package com.zaltador.collect.info.impl;

import com.zaltador.collect.info.ParamsInfo;
import com.zaltador.collect.utils.Utils;

public class ActivateInfo extends ParamsInfo {
    /**
     * Hides the inherited public productId. The overriding getter and setter use this private
     * copy, so ParamsInfo.productId, and with it the parceled value, keeps its own content.
     */
    private String productId = "";//产品ID
    private String sdkChannelCode = "";//渠道
    private String advertisementId = "";//广告ID
    private String oldVersion = "";//应用版本号
    private String SDK_Version = "";//SDK版本号

    public String getAppflyerId() {
        return appflyerId;
    }

    public void setAppflyerId(String appflyerId) {
        this.appflyerId = appflyerId;
    }

    /**
     * Stays empty unless the six-argument constructor or setAppflyerId sets it. Its getter returns
     * the stored value directly, without Utils.getString, unlike the other getters here.
     */
    private String appflyerId = "";

    public void setSDKVersion(String SDK_Version) {
        this.SDK_Version = SDK_Version;
    }

    public String getSDKVersion() {
        return Utils.getString(SDK_Version);
    }
    @Override
    public String getProductId() {
        return Utils.getString(productId);
    }

    @Override
    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getSdkChannelCode() {
        return Utils.getString(sdkChannelCode);
    }

    public void setSdkChannelCode(String sdkChannelCode) {
        this.sdkChannelCode = sdkChannelCode;
    }

    public String getAdvertisementId() {
        return Utils.getString(advertisementId);
    }

    public void setAdvertisementId(String advertisementId) {
        this.advertisementId = advertisementId;
    }

    public String getOldVersion() {
        return Utils.getString(oldVersion);
    }

    public void setOldVersion(String oldVersion) {
        this.oldVersion = oldVersion;
    }

    public ActivateInfo() {
    }

    /**
     * The appVersion argument is stored in oldVersion, not in the inherited appVersion, and
     * appflyerId keeps its empty default.
     */
    public ActivateInfo(String pd, String sdkChannelCode, String advertisementId, String appVersion, String SDK_VERSION) {
        this.productId = pd;
        this.sdkChannelCode = sdkChannelCode;
        this.advertisementId = advertisementId;
        this.oldVersion = appVersion;
        this.SDK_Version = SDK_VERSION;

    }

    /**
     * Same as the five-argument form, plus appflyerId as the sixth argument.
     */
    public ActivateInfo(String pd, String sdkChannelCode, String advertisementId, String appVersion, String SDK_VERSION, String appflyerId) {
        this.productId = pd;
        this.sdkChannelCode = sdkChannelCode;
        this.advertisementId = advertisementId;
        this.oldVersion = appVersion;
        this.SDK_Version = SDK_VERSION;
        this.appflyerId = appflyerId;


    }
}
