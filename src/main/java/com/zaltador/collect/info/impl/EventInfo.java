/*
 * Holds a custom event record: the ed, ep and eb event fields, product ID pd, SDK version, user,
 * channel, and optional ppi, eone, au, server and role values. Two constructors cover a short and
 * a long form, and setters fill the rest. The getters for ed, ep, eb, pd, sdkVersion, userId and
 * sdkChannelCode pass their value through Utils.getString. The other five getters return the
 * stored string directly.
 */
package com.zaltador.collect.info.impl;

import com.zaltador.collect.info.ParamsInfo;
import com.zaltador.collect.utils.Utils;

public class EventInfo extends ParamsInfo {
    private String ed = "";//事件类型
    private String ep = "";//事件属性
    private String eb = "";//事件行为，事件号，事件类型
    private String pd = "";
    /**
     * sdkVersion and userId hide the ParamsInfo fields of the same name. The overrides below read
     * and write these private copies, leaving the inherited public fields that
     * ParamsInfo.writeToParcel sends untouched.
     */
    private String sdkVersion = "";
    private String userId = "";
    private String sdkChannelCode = "";
    private String ppi = ""; //用户账号绑定手机号
    private String eone = "";
    private String au = "";
    private String serverId = "";
    private String roleId = "";

    public EventInfo() {
    }

    /**
     * In this short form, ppi, eone, au, serverId and roleId keep their empty defaults.
     */
    public EventInfo(String ed, String ep, String eb, String pd, String sdkVersion, String userId, String sdkChannelCode) {
        this.ed = ed;
        this.ep = ep;
        this.eb = eb;
        this.pd = pd;
        this.sdkVersion = sdkVersion;
        this.userId = userId;
        this.sdkChannelCode = sdkChannelCode;

    }

    /**
     * In this long form, ppi, eone and au sit between pd and sdkVersion in the parameter list, so
     * callers moving from the seven-argument form must insert them there, not at the end. serverId
     * and roleId are still left empty.
     */
    public EventInfo(String ed, String ep, String eb, String pd, String ppi, String eone, String au, String sdkVersion, String userId, String sdkChannelCode) {
        this.ed = ed;
        this.ep = ep;
        this.eb = eb;
        this.pd = pd;
        this.sdkVersion = sdkVersion;
        this.userId = userId;
        this.sdkChannelCode = sdkChannelCode;
        this.ppi = ppi;
        this.eone = eone;
        this.au = au;
    }
    /**
     * sdkChannelCode String  渠道
     * eb             String  事件行为，事件号，事件类型
     * pd             String  产品ID
     * ed             String  事件类型
     * ep             String  事件属性
     */

    public String getServerId() {
        // serverId and roleId are set only through their setters, since neither constructor takes
        // them.
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    /**
     * Returned as stored, without Utils.getString; the same holds for getEone and getAu.
     */
    public String getPpi() {
        return ppi;
    }

    public void setPpi(String ppi) {
        this.ppi = ppi;
    }

    public String getEone() {
        return eone;
    }

    public void setEone(String eone) {
        this.eone = eone;
    }

    public String getAu() {
        return au;
    }

    public void setAu(String au) {
        this.au = au;
    }

    public String getEd() {
        return Utils.getString(ed);
    }

    public void setEd(String ed) {
        this.ed = ed;
    }

    public String getEp() {
        return Utils.getString(ep);
    }

    public void setEp(String ep) {
        this.ep = ep;
    }

    public String getEb() {
        return Utils.getString(eb);
    }

    public void setEb(String eb) {
        this.eb = eb;
    }

    public String getPd() {
        return Utils.getString(pd);
    }


    public void setPd(String pd) {
        this.pd = pd;
    }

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

    public String getSdkChannelCode() {
        return Utils.getString(sdkChannelCode);
    }

    public void setSdkChannelCode(String sdkChannelCode) {
        this.sdkChannelCode = sdkChannelCode;
    }
}
