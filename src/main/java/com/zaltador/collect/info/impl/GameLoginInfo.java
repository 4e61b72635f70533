/*
 * Holds a role login record: user, server and role IDs, login type, SDK version, role name, level
 * and profession, union name and ID, plus serverIdFromHelper, extendE5 and extendE3. Three
 * constructors set user, server, role and profession, and optionally serverIdFromHelper and
 * extendE5; everything else goes through setters. Most getters pass values through
 * Utils.getString. loginType, unionId, serverIdFromHelper, extendE5 and extendE3 are returned as
 * stored.
 */
package com.zaltador.collect.info.impl;

import com.zaltador.collect.info.ParamsInfo;
import com.zaltador.collect.utils.Utils;

public class GameLoginInfo extends ParamsInfo {
    /**
     * userId and sdkVersion hide the public ParamsInfo fields with those names. The overrides use
     * these private copies, so the inherited fields and ParamsInfo's parcel output are not changed
     * by them. None of this class's own fields are parceled.
     */
    private String userId = "";
    private String serverId = "";
    private String roleId = "";
    /**
     * Holds "8" for every instance until setLoginType replaces it, since no constructor takes a
     * login type.
     */
    private String loginType = "8";
    private String sdkVersion = "";
    private String roleName = "";
    private String unionName = "";
    private String unionId = "";
    private String roleLevel = "";
    private String roleProfession = "";
    private String serverIdFromHelper = ""; //助手服务器ID
    private String extendE5 = "";//反馈侧的数据日志接口是否返回游戏分区
    private String extendE3 = ""; //微信公众号
    public GameLoginInfo() {

    }

    /**
     * In this minimal form, serverIdFromHelper and extendE5 stay empty.
     */
    public GameLoginInfo(String userId, String serverId, String roleId, String roleProfession) {
        this.roleId = roleId;
        this.serverId = serverId;
        this.userId = userId;
        this.roleProfession = roleProfession;
    }

    public GameLoginInfo(String userId, String serverId, String roleId, String roleProfession, String serverIdFromHelper) {
        this.roleId = roleId;
        this.serverId = serverId;
        this.userId = userId;
        this.roleProfession = roleProfession;
        this.serverIdFromHelper = serverIdFromHelper;
    }

    /**
     * The widest form. The sixth argument becomes extendE5, while extendE3, unionId, roleName,
     * unionName and roleLevel still need their setters.
     */
    public GameLoginInfo(String userId, String serverId, String roleId, String roleProfession, String serverIdFromHelper, String e5) {
        this.roleId = roleId;
        this.serverId = serverId;
        this.userId = userId;
        this.roleProfession = roleProfession;
        this.serverIdFromHelper = serverIdFromHelper;
        this.extendE5=e5;
    }

    public String getExtendE3() {
        return extendE3;
    }

    public void setExtendE3(String extendE3) {
        this.extendE3 = extendE3;
    }

    public String getExtendE5() {
        return extendE5;
    }

    public void setExtendE5(String extendE5) {
        this.extendE5 = extendE5;
    }

    /**
     * Set only by the five- and six-argument constructors or by setServerIdFromHelper.
     */
    public String getServerIdFromHelper() {
        return serverIdFromHelper;
    }

    public void setServerIdFromHelper(String serverIdFromHelper) {
        this.serverIdFromHelper = serverIdFromHelper;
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

    /**
     * Returned without Utils.getString, so it yields exactly what was stored, "8" by default.
     */
    public String getLoginType() {
        return loginType;
    }

    @Override
    public String getSdkVersion() {
        return Utils.getString(sdkVersion);
    }

    @Override
    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public String getRoleName() {
        return Utils.getString(roleName);
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getUnionName() {
        return Utils.getString(unionName);
    }

    public void setUnionName(String unionName) {
        this.unionName = unionName;
    }

    public String getRoleLevel() {
        return Utils.getString(roleLevel);
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    /**
     * pd             String  产品ID
     * sdkVersion     String  SDK版本号
     * userId
     * serverId       String	游戏服务器ID
     * roleId         String	角色ID
     */
    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    /**
     * 用户角色登陆玩游戏日志上报
     * loginType      String	登录类型
     * roleName       String	角色名称
     * unionName      String	角色公会名称
     * roleId         String	角色ID
     * roleLevel      String	角色等级
     */
    public String getUnionId() {
        // Returned as stored, unlike getRoleName and getUnionName, which go through
        // Utils.getString.
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getRoleProfession() {
        return Utils.getString(roleProfession);
    }

    public void setRoleProfession(String roleProfession) {
        this.roleProfession = roleProfession;
    }
}
