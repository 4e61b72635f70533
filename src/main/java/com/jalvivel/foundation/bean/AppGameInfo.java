package com.jalvivel.foundation.bean;

/**
 * 当前游戏角色信息
 */
public class AppGameInfo {

    private static AppGameInfo instance;

    private String roleId;
    private String roleName;
    private String roleLevel;
    private String serverId;
    private String serverName;
    private String professionId;
    private String unionId;
    private String unionName;

    public static AppGameInfo getInstance() {
        if (instance == null) {
            synchronized (AppGameInfo.class) {
                if (instance == null) {
                    instance = new AppGameInfo();
                }
            }
        }
        return instance;
    }

    public void clearCurrGameInfo() {
        roleId = null;
        roleName = null;
        roleLevel = null;
        serverId = null;
        serverName = null;
        professionId = null;
        unionId = null;
        unionName = null;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setProfessionId(String professionId) {
        this.professionId = professionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setUnionName(String unionName) {
        this.unionName = unionName;
    }

    /**
     * 当前区服 id
     */
    public String getCurrAreaId() {
        return serverId;
    }
}
