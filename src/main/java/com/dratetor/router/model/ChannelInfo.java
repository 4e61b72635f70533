package com.dratetor.router.model;

/**
 * @Description: 渠道登录结果信息
 */

public class ChannelInfo {

    private String passport = "";
    private String password = "";
    private String uid = "";
    private String token = "";
    private String loginType = "";
    private String loginTypeName = "";
    private String pp = "";
    private String serverId = "";
    private String rzType = "";
    private String msg = "";
    private String channel = "";

    public String getPassport() {
        return passport;
    }

    public void setPassport(String passport) {
        this.passport = passport;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setLoginTypeName(String loginTypeName) {
        this.loginTypeName = loginTypeName;
    }

    /**
     * 账号类型（登录方式名称）
     */
    public String getAccountsType() {
        return loginTypeName;
    }

    public void setPp(String pp) {
        this.pp = pp;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getRzType() {
        return rzType;
    }

    public void setRzType(String rzType) {
        this.rzType = rzType;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    @Override
    public String toString() {
        return "ChannelInfo{passport='" + passport + "', uid='" + uid + "', token='" + token + "', loginType='" + loginType
                + "', loginTypeName='" + loginTypeName + "', pp='" + pp + "', serverId='" + serverId + "', rzType='" + rzType
                + "', msg='" + msg + "', channel='" + channel + "'}";
    }
}
