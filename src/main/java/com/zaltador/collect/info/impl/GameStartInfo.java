/*
 * Extends the base record with a startup type and an event ID, plus uid, role and server IDs, and
 * parcels them after the ten ParamsInfo strings. writeToParcel calls super first and then writes
 * startUpType, eventId, uid, roleId and serverId. The Parcel constructor runs super(in) first and
 * then reads those five in the same order. The long constructor sets the inherited public fields
 * directly, so those values are carried in the parcel.
 */
package com.zaltador.collect.info.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaltador.collect.info.ParamsInfo;

public class GameStartInfo extends ParamsInfo implements Parcelable {
    public GameStartInfo() {

    }

    /**
     * eventId comes before startUpType in the arguments, although the parcel writes startUpType
     * first. uid, roleId and serverId are left empty.
     */
    public GameStartInfo(String pd, String sdkChannelCode, String SDK_V, String APP_V, String advertisementId, String eventId, String startUpType, String extraParams, String errorCode, String errorInfo, String URL) {
        this.productId = pd;
        this.sdkChannel = sdkChannelCode;
        this.sdkVersion = SDK_V;
        this.appVersion = APP_V;
        this.adId = advertisementId;
        this.eventId = eventId;
        this.startUpType = startUpType;
        this.extraParams = extraParams;
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.URL = URL;
    }

    /**
     * The field initializers declared below run after super(in) and before these reads, so the
     * read values win over the "" defaults.
     */
    protected GameStartInfo(Parcel in) {
        super(in);
        startUpType = in.readString();
        eventId = in.readString();
        uid = in.readString();
        roleId = in.readString();
        serverId = in.readString();
    }

    /**
     * A CREATOR of its own, so unparceling yields a GameStartInfo with all fifteen values.
     */
    public static final Creator<GameStartInfo> CREATOR = new Creator<GameStartInfo>() {
        @Override
        public GameStartInfo createFromParcel(Parcel in) {
            return new GameStartInfo(in);
        }

        @Override
        public GameStartInfo[] newArray(int size) {
            return new GameStartInfo[size];
        }
    };

    public String startUpType = "";

    public String getStartUpType() {
        return startUpType;
    }

    public void setStartUpType(String startUpType) {
        this.startUpType = startUpType;
    }

    public String eventId = "";

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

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
        // Base fields go first, to line up with super(in) in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(startUpType);
        dest.writeString(eventId);
        dest.writeString(uid);
        dest.writeString(roleId);
        dest.writeString(serverId);
    }
}
