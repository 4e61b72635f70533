/*
 * Extends the base record with download fields (event type, process state, patch ID) and uid, role
 * and server IDs, and parcels all of them. writeToParcel first lets ParamsInfo write its ten
 * strings, then appends six more. The Parcel constructor calls super(in) to consume the first ten
 * before reading the six in the same order. The long constructor writes straight into the
 * inherited public fields, so those values travel in the parcel.
 */
package com.zaltador.collect.info.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaltador.collect.info.ParamsInfo;

public class GameDownloadInfo extends ParamsInfo {
    public String eventType = ""; //下载事件类型
    public String processState = ""; //下载过程信息
    /**
     * Has no initializer, so patchId is null until set. It is written and read like the others.
     */
    public String patchId; //补丁包类型

    /**
     * super(in) must run first because the ten base strings sit at the front of the parcel. The
     * initializers for uid, roleId and serverId run after super(in) and before these reads, so the
     * parceled values are the ones kept.
     */
    protected GameDownloadInfo(Parcel in) {
        super(in);
        eventType = in.readString();
        processState = in.readString();
        patchId = in.readString();
        uid = in.readString();
        roleId = in.readString();
        serverId = in.readString();

    }

    /**
     * A CREATOR of its own, so unparceling yields a GameDownloadInfo with all sixteen values
     * rather than a plain ParamsInfo.
     */
    public static final Creator<GameDownloadInfo> CREATOR = new Creator<GameDownloadInfo>() {
        @Override
        public GameDownloadInfo createFromParcel(Parcel in) {
            return new GameDownloadInfo(in);
        }

        @Override
        public GameDownloadInfo[] newArray(int size) {
            return new GameDownloadInfo[size];
        }
    };

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getProcessState() {
        return processState;
    }

    public void setProcessState(String processState) {
        this.processState = processState;
    }

    public String getPatchId() {
        return patchId;
    }

    public void setPatchId(String patchId) {
        this.patchId = patchId;
    }

    /**
     * Argument order differs from field order: sdkChannelCode is second and SDK_V third. uid,
     * roleId and serverId are not set here and remain empty.
     */
    public GameDownloadInfo(String pd, String sdkChannelCode, String SDK_V, String APP_V, String advertisementId, String eventType, String processState, String patchId, String extraParams, String errorCode, String errorInfo, String URL) {
        this.productId = pd;
        this.sdkChannel = sdkChannelCode;
        this.sdkVersion = SDK_V;
        this.appVersion = APP_V;
        this.adId = advertisementId;
        this.eventType = eventType;
        this.processState = processState;
        this.patchId = patchId;
        this.extraParams = extraParams; //扩展字段
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.URL = URL;
    }

    public GameDownloadInfo() {


    }

    /**
     * Private to this class, but still parceled, after patchId in writeToParcel.
     */
    private String uid = "";
    private String roleId = "";
    private String serverId = "";

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first to line up with super(in) in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(eventType);
        dest.writeString(processState);
        dest.writeString(patchId);
        dest.writeString(uid);
        dest.writeString(roleId);
        dest.writeString(serverId);
    }
}
