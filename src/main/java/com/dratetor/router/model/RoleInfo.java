package com.dratetor.router.model;

/**
 * @Description: 游戏角色信息
 */

public class RoleInfo {

    private String id = "";
    private String name = "";
    private String level = "";
    private String serverId = "";
    private String serverName = "";
    private String party = "";
    private String partyId = "";
    private String profession = "";
    private String createTime = "";
    private String vip = "";
    private String balance = "";
    private String rzType = "";
    private String levelChangeTime = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getParty() {
        return party;
    }

    public void setParty(String party) {
        this.party = party;
    }

    public String getPartyId() {
        return partyId;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setRzType(String rzType) {
        this.rzType = rzType;
    }

    public void setLevelChangeTime(String levelChangeTime) {
        this.levelChangeTime = levelChangeTime;
    }

    /**
     * 登出时清空角色信息
     */
    public void clearAll() {
        id = "";
        name = "";
        level = "";
        serverId = "";
        serverName = "";
        party = "";
        partyId = "";
        profession = "";
        createTime = "";
        vip = "";
        balance = "";
        rzType = "";
        levelChangeTime = "";
    }
}
