/*
 * Plain mutable record of reporting fields, all Strings that start empty and are stored and
 * returned unchanged by their accessors. No setter checks its argument, so any value, null
 * included, replaces the empty default, and toString then renders a null as the text null. The
 * class reads no other state and does nothing beyond string concatenation, so field contents
 * depend entirely on the code that fills it.
 */
package com.dratetor.router.model;

/**
 * @Description: 统计用户数据
 */

public class CollectInfo {

    /**
     * 错误码
     */
    private String errorCode = "";

    /**
     * 错误信息
     */
    private String errorInfo = "";

    /**
     * 上报的Url
     */
    private String url = "";

    /**
     * 事件类型
     */
    private String eventType = "";

    /**
     * 额外参数
     */
    private String extraParams = "";

    /**
     * 询问类型
     */
    private String askType = "";

    /**
     * 模块Id
     */
    private String moduleId = "";

    /**
     * pageId
     */
    private String pageId = "";

    /**
     * 按钮id
     */
    private String buttonId = "";

    /**
     * funnel
     */
    private String funnel = "";

    /**
     * patch补丁
     */
    private String patchId = "";

    /**
     * 事件处理状态
     */
    private String processState = "";

    /**
     * 启动类型
     */
    private String startUpType = "";

    /**
     * 状态
     */
    private String status = "";

    /**
     * 首次上报时间
     */
    private String firstReportTime = "";

    /**
     * 登录内容
     */
    private String content = "";

    /**
     * M客户端版本号
     */
    private String em = "";

    /**
     * P项目id
     */
    private String ep = "";

    /**
     * B投放包类型
     */
    private String eb = "";

    /**
     * 渠道
     */
    private String ppi = "";

    /**
     * 二次上报调基础渠道
     */
    private String eone = "";

    /**
     * 上报基础渠道
     */
    private String au = "";

    /**
     * eventid
     */
    private String eventId = "";

    /**
     * 渠道adCode
     */
    private String adCode = "";

    /**
     * 订单号
     */
    private String orderNo = "";

    public String getErrorCode() {
        return errorCode;
    }

    /**
     * errorCode and errorInfo are independent fields; setting one leaves the other at whatever it
     * held, which is empty by default.
     */
    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Stored exactly as passed; no format or emptiness check is made on the URL string.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public String getEventType() {
        return eventType;
    }

    /**
     * eventType and eventId are distinct fields; setting one neither derives nor clears the other.
     */
    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getExtraParams() {
        return extraParams;
    }

    /**
     * extraParams is one opaque String, so any structured extras must be serialized by the caller
     * before this call.
     */
    public void setExtraParams(String extraParams) {
        this.extraParams = extraParams;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getButtonId() {
        return buttonId;
    }

    /**
     * moduleId, pageId and buttonId are set separately; a record that fills only some of them
     * keeps empty strings in the rest.
     */
    public void setButtonId(String buttonId) {
        this.buttonId = buttonId;
    }

    public String getFunnel() {
        return funnel;
    }

    public void setFunnel(String funnel) {
        this.funnel = funnel;
    }

    public String getPatchId() {
        return patchId;
    }

    /**
     * Overwrites any earlier patchId; nothing accumulates across calls.
     */
    public void setPatchId(String patchId) {
        this.patchId = patchId;
    }

    public String getProcessState() {
        return processState;
    }

    public void setProcessState(String processState) {
        this.processState = processState;
    }

    public String getStatus() {
        return status;
    }

    /**
     * status and processState are also kept apart, and each must be set explicitly.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getFirstReportTime() {
        return firstReportTime;
    }

    /**
     * firstReportTime is kept as text, so no time parsing or ordering happens here.
     */
    public void setFirstReportTime(String firstReportTime) {
        this.firstReportTime = firstReportTime;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getStartUpType() {
        return startUpType;
    }

    /**
     * startUpType's accessors sit after eventId's, but toString prints it between processState and
     * status, following declaration order.
     */
    public void setStartUpType(String startUpType) {
        this.startUpType = startUpType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEm() {
        return em;
    }

    /**
     * em, ep, eb, ppi, eone and au each hold one value with identical plain handling; setting one
     * never touches another.
     */
    public void setEm(String em) {
        this.em = em;
    }

    public String getEp() {
        return ep;
    }

    public void setEp(String ep) {
        this.ep = ep;
    }

    public String getEb() {
        return eb;
    }

    public void setEb(String eb) {
        this.eb = eb;
    }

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

    public String getAdCode() {
        return adCode;
    }

    /**
     * adCode is copied in as given, with no lookup or normalisation.
     */
    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getAskType() {
        return askType;
    }

    /**
     * askType's accessors come near the end of the class, yet toString prints it right after
     * extraParams, as declared.
     */
    public void setAskType(String askType) {
        this.askType = askType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    /**
     * orderNo is the last field printed by toString and, like the rest, accepts any string.
     */
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    @Override
    public String toString() {
        // Builds the text in field declaration order, wrapping each value in single quotes, for
        // example errorCode='' for an untouched field.
        return "CollectInfo{" +
                "errorCode='" + errorCode + '\'' +
                ", errorInfo='" + errorInfo + '\'' +
                ", url='" + url + '\'' +
                ", eventType='" + eventType + '\'' +
                ", extraParams='" + extraParams + '\'' +
                ", askType='" + askType + '\'' +
                ", moduleId='" + moduleId + '\'' +
                ", pageId='" + pageId + '\'' +
                ", buttonId='" + buttonId + '\'' +
                ", funnel='" + funnel + '\'' +
                ", patchId='" + patchId + '\'' +
                ", processState='" + processState + '\'' +
                ", startUpType='" + startUpType + '\'' +
                ", status='" + status + '\'' +
                ", firstReportTime='" + firstReportTime + '\'' +
                ", content='" + content + '\'' +
                ", em='" + em + '\'' +
                ", ep='" + ep + '\'' +
                ", eb='" + eb + '\'' +
                ", ppi='" + ppi + '\'' +
                ", eone='" + eone + '\'' +
                ", au='" + au + '\'' +
                ", eventId='" + eventId + '\'' +
                ", adCode='" + adCode + '\'' +
                ", orderNo='" + orderNo + '\'' +
                '}';
    }
}
