/*
 * Mutable holder for one collected event: error details, URL, event and ask types, module, page
 * and button identifiers, patch, process and startup state, timing, content, order number and
 * several short-coded fields. Every field is a String that stays null until it is set. The setters
 * store whatever they receive, null or empty included, without any check. toString prints all
 * fields for logging. equals is inherited from Object, so two instances that hold identical values
 * still compare unequal.
 */
package sdk.protocol.model;

/**
 * No constructor is declared, so the implicit no-argument one is the only way to create an
 * instance; it is populated afterwards through the setters.
 */
public class CollectInfo {
    /**
     * errorCode and errorInfo are independent strings; nothing here ties one to the other or
     * requires both to be set.
     */
    private String errorCode;
    private String errorInfo;
    private String url;
    private String eventType;
    /**
     * Held as a single String, so any structured extra data must already be encoded as text by the
     * caller before it is set.
     */
    private String extraParams;
    private String askType;
    private String moduleId; // 模块 Id
    private String pageId;   // 页面 Id
    private String buttonId; // 按钮 Id
    private String type;
    private String funnel;
    private String patchId; // 补丁 ID
    /**
     * processState, startUpType and status are free-form strings, with no enum or range check
     * applied to them.
     */
    private String processState;
    private String startUpType;
    private String status;
    /**
     * Kept as text; no time format is parsed or enforced here.
     */
    private String firstReportTime;
    private String eventId;
    private String content;
    /**
     * The short-coded fields from em through au are only carried as given; nothing in this class
     * reads, checks or combines them.
     */
    private String em;
    private String ep;
    private String eb;
    private String ppi;
    private String eone;
    private String au;
    private String adCode;
    /**
     * Like every other field, orderNo is null until setOrderNo is called.
     */
    private String orderNo;

    public String getErrorCode() {
        return errorCode;
    }

    /**
     * Each setter overwrites unconditionally, so passing null returns a field to its initial unset
     * state and passing "" stores an empty value.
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

    public void setUrl(String url) {
        this.url = url;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getExtraParams() {
        return extraParams;
    }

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

    public void setButtonId(String buttonId) {
        this.buttonId = buttonId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFirstReportTime() {
        return firstReportTime;
    }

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

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getAskType() {
        return askType;
    }

    public void setAskType(String askType) {
        this.askType = askType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    @Override
    public String toString() {
        // Concatenation renders an unset field as null inside the quotes, e.g. a fresh instance
        // prints errorCode='null'. The print order follows the declarations except for eventId,
        // which is printed after au. A newly added field only appears here if it is added to this
        // expression by hand.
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
                ", type='" + type + '\'' +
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
