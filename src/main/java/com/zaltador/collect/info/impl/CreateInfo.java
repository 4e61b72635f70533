/*
 * Holds user, server and role IDs, an SDK version and an optional appflyerId, set through the
 * constructors or the setters. The getters for the first four pass values through Utils.getString,
 * while getAppflyerId returns its field as stored.
 */
package com.zaltador.collect.info.impl;

import com.zaltador.collect.info.ParamsInfo;
import com.zaltador.collect.utils.Utils;

public class CreateInfo extends ParamsInfo {
    /**
     * userId and sdkVersion hide the public ParamsInfo fields of the same name. The overriding
     * getters and setters use these private copies, so the inherited fields written by
     * writeToParcel are not changed by them.
     */
    private String userId = "";
    private String serverId = "";
    private String roleId = "";
    private String sdkVersion = "";

    public String getAppflyerId() {
        return appflyerId;
    }

    public void setAppflyerId(String appflyerId) {
        this.appflyerId = appflyerId;
    }

    private String appflyerId = "";

    public CreateInfo() {

    }

    /**
     * The parameters run user, server, role, SDK version, while the body assigns roleId first.
     * Assignment order has no effect because each field is independent. appflyerId stays empty.
     */
    public CreateInfo(String userId, String serverId, String roleId, String sdkVersion) {
        this.roleId = roleId;
        this.serverId = serverId;
        this.userId = userId;
        this.sdkVersion = sdkVersion;
    }

    /**
     * Same as the four-argument form, plus appflyerId at the end.
     */
    public CreateInfo(String userId, String serverId, String roleId, String sdkVersion, String appflyerId) {
        this.roleId = roleId;
        this.serverId = serverId;
        this.userId = userId;
        this.sdkVersion = sdkVersion;
        this.appflyerId = appflyerId;
    }
    /**
     * userId               String  SDK用户ID
     * sid                  String	游戏服务器ID
     * rid                  String	角色ID
     */

    @Override
    public String getSdkVersion() {
        return Utils.getString(sdkVersion);
    }

    @Override
    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    @Override
    public String getUserId() {
        return Utils.getString(userId);
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getServerId() {
        return Utils.getString(serverId);
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getRoleId() {
        return Utils.getString(roleId);
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }
}
