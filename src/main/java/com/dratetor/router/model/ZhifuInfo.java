/*
 * Mutable payment-details record in which every field is a String starting empty, including
 * amounts and counts, so no numeric parsing or validation happens here. The field comments mark
 * some values as required and others as optional, but no setter or check enforces that, so callers
 * must fill the required ones before the object is used. Each accessor stores or returns its value
 * unchanged.
 */
package com.dratetor.router.model;

/**
 * @Description: 项目支付详情
 * 字段类型：String
 */

public class ZhifuInfo {


    /**
     * 不能空——订单号
     */
    private String gameOrderNo = "";

    /**
     * 不能空——金额
     */
    private String gameCash = "";

    /**
     * 不能空——产品编号
     */
    private String gameProductId = "";

    /**
     * 可空——道具数量
     */
    private String gameCount = "";

    /**
     * 可空——回调信息(透传游戏)
     */
    private String gameCallbackInfo = "";

    /**
     * 可空——回调地址(透传游戏)
     */
    private String gameCallbackUrl = "";

    /**
     * 可空——图片URL(透传游戏)
     */
    private String gameShopImageName = "";

    /**
     * 不能空——货币cn tw en jp 等
     */
    private String currency = "";


    /**
     * 不能空——货币值
     */
    private String currencyMoney = "";
    /**
     * 可空——商品名/简称
     */
    private String gameProductName = "";
    /**
     * 可空——可获得的游戏元宝的数量
     */
    private String gameYuanbao = "";
    /**
     * 可空——扩展字段(透传游戏)
     */
    private String ext = "";

    /**
     * 可空——服务器id
     */
    private String serverId = "";

    /**
     * 可空——服务器名称
     */
    private String serverName = "";


    /**
     * 可空——角色id
     */
    private String roleId = "";

    /**
     * 可空——角色名
     */
    private String roleName = "";

    /**
     * 可空——角色等级
     */
    private String roleLevel = "";


    public String getGameOrderNo() {
        return gameOrderNo;
    }

    /**
     * Accepts any string, including empty or null, despite the required marking on the order
     * number.
     */
    public void setGameOrderNo(String gameOrderNo) {
        this.gameOrderNo = gameOrderNo;
    }

    public String getGameCash() {
        return gameCash;
    }

    /**
     * The amount is kept as text, so a value like 6.00 stays exactly as written; any conversion
     * happens outside this class.
     */
    public void setGameCash(String gameCash) {
        this.gameCash = gameCash;
    }

    public String getGameProductId() {
        return gameProductId;
    }

    public void setGameProductId(String gameProductId) {
        this.gameProductId = gameProductId;
    }

    public String getGameCount() {
        return gameCount;
    }

    /**
     * The optional count is also text; leaving it unset keeps the empty string rather than a zero.
     */
    public void setGameCount(String gameCount) {
        this.gameCount = gameCount;
    }

    public String getGameCallbackInfo() {
        return gameCallbackInfo;
    }

    public void setGameCallbackInfo(String gameCallbackInfo) {
        this.gameCallbackInfo = gameCallbackInfo;
    }

    public String getGameCallbackUrl() {
        return gameCallbackUrl;
    }

    /**
     * gameCallbackInfo, gameCallbackUrl and gameShopImageName are only held and printed here;
     * nothing in this class reads them.
     */
    public void setGameCallbackUrl(String gameCallbackUrl) {
        this.gameCallbackUrl = gameCallbackUrl;
    }

    public String getGameShopImageName() {
        return gameShopImageName;
    }

    public void setGameShopImageName(String gameShopImageName) {
        this.gameShopImageName = gameShopImageName;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * currency and currencyMoney are set independently; nothing ties one to the other or checks
     * that both are present.
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getGameProductName() {
        return gameProductName;
    }

    public void setGameProductName(String gameProductName) {
        this.gameProductName = gameProductName;
    }

    public String getGameYuanbao() {
        return gameYuanbao;
    }

    /**
     * gameYuanbao is a String count, and no arithmetic is done on it here.
     */
    public void setGameYuanbao(String gameYuanbao) {
        this.gameYuanbao = gameYuanbao;
    }

    public String getExt() {
        return ext;
    }

    /**
     * ext is stored as raw text; unlike AccountInfo.setExt, nothing is parsed from it.
     */
    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getServerId() {
        return serverId;
    }

    /**
     * The server and role fields are all optional and independent, so a partly filled record keeps
     * empty strings in the rest.
     */
    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    /**
     * roleLevel stays text, so a level such as 10 is held as the two characters 1 and 0.
     */
    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getCurrencyMoney() {
        return currencyMoney;
    }

    /**
     * currencyMoney's accessors come last in the class, but its field sits right after currency,
     * which is also where toString prints it.
     */
    public void setCurrencyMoney(String currencyMoney) {
        this.currencyMoney = currencyMoney;
    }

    @Override
    public String toString() {
        // Prints all seventeen fields in declaration order, each quoted, for example gameCount=''
        // when the optional count was never set.
        return "ZhifuInfo{" +
                "gameOrderNo='" + gameOrderNo + '\'' +
                ", gameCash='" + gameCash + '\'' +
                ", gameProductId='" + gameProductId + '\'' +
                ", gameCount='" + gameCount + '\'' +
                ", gameCallbackInfo='" + gameCallbackInfo + '\'' +
                ", gameCallbackUrl='" + gameCallbackUrl + '\'' +
                ", gameShopImageName='" + gameShopImageName + '\'' +
                ", currency='" + currency + '\'' +
                ", currencyMoney='" + currencyMoney + '\'' +
                ", gameProductName='" + gameProductName + '\'' +
                ", gameYuanbao='" + gameYuanbao + '\'' +
                ", ext='" + ext + '\'' +
                ", serverId='" + serverId + '\'' +
                ", serverName='" + serverName + '\'' +
                ", roleId='" + roleId + '\'' +
                ", roleName='" + roleName + '\'' +
                ", roleLevel='" + roleLevel + '\'' +
                '}';
    }
}
