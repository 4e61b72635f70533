/*
 * Bundles a player's game-role context (SDK version, user, role ID, level and vocation, union and
 * server) as a standalone Parcelable, not a ParamsInfo subclass. Fields are filled one by one
 * through setters after the no-argument constructor. writeToParcel writes the seven strings in a
 * fixed order. The protected Parcel constructor, reached through CREATOR, reads them back in that
 * same order.
 */
package com.zaltador.collect.info.impl;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseParamsForGameBehaviour implements Parcelable {

    /**
     * These fields have no initializers, so any field left unset is null. Parcel.writeString
     * accepts null, and readString then hands it back as null.
     */
    private String sdkVersion; //SDK版本号
    private String userId; //用户ID
    private String roleId; //角色ID
    private String roleLevel; //角色等级
    private String roleVocation; //角色职业
    private String unionId; //联盟ID
    private String serverId;

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getRoleVocation() {
        return roleVocation;
    }

    public void setRoleVocation(String roleVocation) {
        this.roleVocation = roleVocation;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public BaseParamsForGameBehaviour() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the contract with the Parcel constructor: sdkVersion first, serverId
        // last. A new field must be added at the same position in both methods.
        dest.writeString(sdkVersion);
        dest.writeString(userId);
        dest.writeString(roleId);
        dest.writeString(roleLevel);
        dest.writeString(roleVocation);
        dest.writeString(unionId);
        dest.writeString(serverId);

    }

    /**
     * Mirrors writeToParcel field for field. If, say, roleId were read before userId, each would
     * receive the other's value.
     */
    protected BaseParamsForGameBehaviour(Parcel in) {
       sdkVersion= in.readString();
       userId= in.readString();
       roleId= in.readString();
       roleLevel= in.readString();
       roleVocation= in.readString();
       unionId=in.readString();
       serverId = in.readString();
    }

    /**
     * Lets the framework rebuild instances and allocate arrays of this type when unparceling.
     */
    public static final Creator<BaseParamsForGameBehaviour> CREATOR = new Creator<BaseParamsForGameBehaviour>() {
        @Override
        public BaseParamsForGameBehaviour createFromParcel(Parcel in) {
            return new BaseParamsForGameBehaviour(in);
        }

        @Override
        public BaseParamsForGameBehaviour[] newArray(int size) {
            return new BaseParamsForGameBehaviour[size];
        }
    };
}
