/*
 * Carries the details of one recharge order, such as the order number, amount, product, count and
 * currency, and the server and role it is for. Most setters ignore input that StringUtil.isEmpty
 * reports as empty, so a field keeps its default or earlier value rather than being blanked.
 * setCurrencyMoney and setResponse store whatever they get. The getters for callback info,
 * callback URL, notify URL, server and role fall back to the game info held by RTGlobal whenever
 * their own field is empty, so those values are resolved when read, not when set.
 */
package sdk.protocol.model;

import com.dratetor.proxy.utils.StringUtil;

import sdk.protocol.base.RTGlobal;

public class RechargeInfo {

    //充值的订单号
    private String gameOrderNo = "";
    //订单的金额
    private String gameCash = "0";
    //商品id
    private String gameProductId = "";
    //商品个数
    private String gameCount = "0";
    //游戏CP透传信息
    private String gameCallbackInfo = "";
    //充值结果的通知地址
    private String gameCallbackUrl = "";

    private String gameShopImageName = "";

    private String currency = "";

    private String currencyMoney = "";
    //充值虚拟币的数量
    private String virAmount = "";
    //充值商品名字
    private String gameProductName = "";
    //元宝的数量
    private String gameYuanbao = "";
    //扩展信息
    private String ext = "";
    //游戏服id
    private String serverId = "";
    //游戏服名
    private String serverName = "";
    //游戏玩家角色id
    private String roleId = "";
    //游戏玩家角色名
    private String roleName = "";
    //游戏玩家角色等级
    private String roleLevel = "";

    /**
     * Starts as null rather than "", so toString shows null until a non-empty URL is set.
     */
    private String notifyUrl;

    /**
     * Its setter has no empty check, so a later call can replace the stored response with an empty
     * value or null.
     */
    private String response;

    public String getGameOrderNo() {
        return gameOrderNo;
    }

    public void setGameOrderNo(String gameOrderNo) {
        // An empty order number is dropped, so once set it cannot be blanked through this setter.
        // The same guard appears on most setters below.
        if (StringUtil.isEmpty(gameOrderNo)) return;
        this.gameOrderNo = gameOrderNo;
    }

    public String getGameCash() {
        return gameCash;
    }

    public void setGameCash(String gameCash) {
        if (StringUtil.isEmpty(gameCash)) return;
        this.gameCash = gameCash;
    }

    public String getGameProductId() {
        return gameProductId;
    }

    public void setGameProductId(String gameProductId) {
        if (StringUtil.isEmpty(gameProductId)) return;
        this.gameProductId = gameProductId;
    }

    public String getGameCount() {
        return gameCount;
    }

    public void setGameCount(String gameCount) {
        if (StringUtil.isEmpty(gameCount)) return;
        this.gameCount = gameCount;
    }

    public String getGameCallbackInfo() {
        // The game info is consulted on every read, so a change there shows through for as long as
        // this field stays empty.
        return StringUtil.isEmpty(gameCallbackInfo) ? RTGlobal.getInstance().getGameInfo().getCallBackInfo() : gameCallbackInfo;
    }

    public void setGameCallbackInfo(String gameCallbackInfo) {
        if (StringUtil.isEmpty(gameCallbackInfo)) return;
        this.gameCallbackInfo = gameCallbackInfo;
    }

    public String getGameCallbackUrl() {
        return StringUtil.isEmpty(gameCallbackUrl) ? RTGlobal.getInstance().getGameInfo().getCallbackUrl() : gameCallbackUrl;
    }

    public void setGameCallbackUrl(String gameCallbackUrl) {
        if (StringUtil.isEmpty(gameCallbackUrl)) return;
        this.gameCallbackUrl = gameCallbackUrl;
    }

    public String getGameShopImageName() {
        return gameShopImageName;
    }

    public void setGameShopImageName(String gameShopImageName) {
        if (StringUtil.isEmpty(gameShopImageName)) return;
        this.gameShopImageName = gameShopImageName;
    }

    public String getNotifyUrl() {
        // Falls back to the same getCallbackUrl value as getGameCallbackUrl, so both URLs match
        // when neither was set.
        return StringUtil.isEmpty(notifyUrl) ? RTGlobal.getInstance().getGameInfo().getCallbackUrl() : notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        if (StringUtil.isEmpty(notifyUrl)) return;
        this.notifyUrl = notifyUrl;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        if (StringUtil.isEmpty(currency)) return;
        this.currency = currency;
    }

    public String getVirAmount() {
        return virAmount;
    }

    public void setVirAmount(String virAmount) {
        if (StringUtil.isEmpty(virAmount)) return;
        this.virAmount = virAmount;
    }

    public String getGameProductName() {
        return gameProductName;
    }

    public void setGameProductName(String gameProductName) {
        if (StringUtil.isEmpty(gameProductName)) return;
        this.gameProductName = gameProductName;
    }

    public String getGameYuanbao() {
        return gameYuanbao;
    }

    public void setGameYuanbao(String gameYuanbao) {
        if (StringUtil.isEmpty(gameYuanbao)) return;
        this.gameYuanbao = gameYuanbao;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        if (StringUtil.isEmpty(ext)) return;
        this.ext = ext;
    }

    public String getServerId() {
        // For example, if serverId was never set, this returns getSid() from the game info; after
        // setServerId("12") it returns "12" whatever the game info holds.
        return StringUtil.isEmpty(serverId) ? RTGlobal.getInstance().getGameInfo().getSid() : serverId;
    }

    public void setServerId(String serverId) {
        if (StringUtil.isEmpty(serverId)) return;
        this.serverId = serverId;
    }

    public String getServerName() {
        return StringUtil.isEmpty(serverName) ? RTGlobal.getInstance().getGameInfo().getServerName() : serverName;
    }

    public void setServerName(String serverName) {
        if (StringUtil.isEmpty(serverName)) return;
        this.serverName = serverName;
    }

    public String getRoleId() {
        return StringUtil.isEmpty(roleId) ? RTGlobal.getInstance().getGameInfo().getRoleId() : roleId;
    }

    public void setRoleId(String roleId) {
        if (StringUtil.isEmpty(roleId)) return;
        this.roleId = roleId;
    }

    public String getRoleName() {
        return StringUtil.isEmpty(roleName) ?  RTGlobal.getInstance().getGameInfo().getRoleName() : roleName;
    }

    public void setRoleName(String roleName) {
        if (StringUtil.isEmpty(roleName)) return;
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return StringUtil.isEmpty(roleLevel) ? RTGlobal.getInstance().getGameInfo().getRoleLevel() : roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        if (StringUtil.isEmpty(roleLevel)) return;
        this.roleLevel = roleLevel;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getCurrencyMoney() {
        return currencyMoney;
    }

    public void setCurrencyMoney(String currencyMoney) {
        // There is no empty guard here, unlike setCurrency, so an empty value replaces a stored
        // amount.
        this.currencyMoney = currencyMoney;
    }

    @Override
    public String toString() {
        // Prints the raw fields, not the getters' fallbacks. An unset roleId appears as '' even
        // though getRoleId would return the game info's role id, and notifyUrl and response print
        // as null until set.
        return "RechargeInfo{" +
                "gameOrderNo='" + gameOrderNo + '\'' +
                ", gameCash='" + gameCash + '\'' +
                ", gameProductId='" + gameProductId + '\'' +
                ", gameCount='" + gameCount + '\'' +
                ", gameCallbackInfo='" + gameCallbackInfo + '\'' +
                ", gameCallbackUrl='" + gameCallbackUrl + '\'' +
                ", gameShopImageName='" + gameShopImageName + '\'' +
                ", notifyUrl='" + notifyUrl + '\'' +
                ", currency='" + currency + '\'' +
                ", currencyMoney='" + currencyMoney + '\'' +
                ", virAmount='" + virAmount + '\'' +
                ", gameProductName='" + gameProductName + '\'' +
                ", gameYuanbao='" + gameYuanbao + '\'' +
                ", ext='" + ext + '\'' +
                ", serverId='" + serverId + '\'' +
                ", serverName='" + serverName + '\'' +
                ", roleId='" + roleId + '\'' +
                ", roleName='" + roleName + '\'' +
                ", roleLevel='" + roleLevel + '\'' +
                ", response='" + response + '\'' +
                '}';
    }
}
