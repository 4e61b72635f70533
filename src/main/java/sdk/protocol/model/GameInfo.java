/*
 * Mutable store of session data for a game and its player: language and review flags, role
 * attributes, server and operator IDs, account credentials and tokens, payment callback data,
 * statistics Params, a proxy-login flag, area info and a host. Most String fields start as an
 * empty string, and their setters skip any value that StringUtil.isEmpty reports as empty. Once
 * such a field is set, it can go back to "" only through a matching clear method, where one
 * exists. Most getters log the value through LogUtil.i on every read, while the credential getters
 * log only the field name, and toString masks those credentials.
 */
package sdk.protocol.model;

import com.dratetor.proxy.utils.LogUtil;
import com.dratetor.proxy.utils.StringUtil;
import com.dratetor.router.utils.Params;

/**
 * description : 游戏信息
 */

public class GameInfo {
    /**
     * Empty-string defaults mean an unset field reads as "" rather than null; a guarded setter
     * cannot bring that state back.
     */
    private String language = ""; // 版本语言
    private String useInner = "";
    private String isInReviewState = "";
    private String preStatus = "";
    /**
     * The role fields from roleId through roleProfession all follow one pattern: an empty-string
     * default, a guarded setter, a logging getter and a clear method.
     */
    private String roleId = "";// 角色Id
    private String roleName = "";// 角色名
    private String serverName = "";// 角色所在服务器名
    private String roleLevel = "";// 角色等级
    private String roleBalance = "";// 角色拥有金额
    private String roleVip = "";// 角色vip等级
    private String roleParty = "";// 角色所在公会
    private String vocation = "";// 角色职业
    /**
     * Starts at "0", unlike the other fields, but clearRolePartyId sets it to "", so a cleared
     * instance differs from a fresh one.
     */
    private String rolePartyId = "0";// 角色所在公会id  0 默认
    private String oprID = "";// 运营商ID
    private String serverID = "";// 角色所在服务器ID
    /**
     * Creation and level-change times are kept as plain strings; no format is parsed or checked.
     */
    private String roleCreateTime = "";// 角色创建时间
    private String roleLevelChangeTime = ""; // 角色升级时间
    private String callBackInfo = ""; // 支付透传信息
    private String roleProfession = ""; // 角色职业
    private String passport = "";// 用户账号
    /**
     * Along with refreshToken, accessToken and token, this value is sensitive: its getter logs
     * only the field name, and toString prints *** in its place.
     */
    private String password = "";// 用户密码
    private String refreshToken = "";// 刷新 token
    private String accessToken = "";// 调用 token
    private String uid = "";// 用户ID
    private String token = "";// sdk 验证 token
    private String rzType = ""; // 认证类型
    /**
     * Stored verbatim; an empty version from the caller leaves the previous one in place.
     */
    private String gameVersion = "";// 游戏真实版本
    private String operator = "";
    /**
     * Unlike the guarded fields above, callbackUrl has no empty check on its setter, so null or ""
     * can replace an earlier URL.
     */
    private String callbackUrl = ""; // 支付回调地址

    /**
     * SDK统计插件的参数
     */
    private Params statisticParams;

    // 是否是代理登陆
    private boolean isGameProxyLogin;

    // 区域确认信息
    private String areaInfo = "";

    // gam域名
    private String gamHost = "";

    /**
     * Kept separate from language: its setter stores any value unchecked, its getter does not log,
     * and toString does not print it.
     */
    private String systemDefaultLanguage = "";

    /**
     * Each logging getter writes the current value at info level before returning it, so every
     * read adds a log line but never changes the field.
     */
    public String getUseInner() {
        LogUtil.i("get useinner : " + useInner);
        return useInner;
    }

    /**
     * Example: setUseInner("1") stores "1"; a following setUseInner("") is ignored and "1" stays;
     * clearUseInner() is how to empty it.
     */
    public void setUseInner(String useInner) {
        if (StringUtil.isEmpty(useInner))
            return;

        this.useInner = useInner;
    }

    public String getIsInReviewState() {
        LogUtil.i("get isInReviewState : " + isInReviewState);
        return isInReviewState;
    }

    public void setIsInReviewState(String isInReviewState) {
        if (StringUtil.isEmpty(isInReviewState))
            return;

        this.isInReviewState = isInReviewState;
    }

    public String getPreStatus() {
        LogUtil.i("get preStatus : " + preStatus);
        return preStatus;
    }

    public void setPreStatus(String preStatus) {
        if (StringUtil.isEmpty(preStatus))
            return;

        this.preStatus = preStatus;
    }

    public String getRoleId() {
        LogUtil.i("get roleId : " + roleId);
        return roleId;
    }

    public void setRoleId(String roleId) {
        if (StringUtil.isEmpty(roleId))
            return;

        this.roleId = roleId;
    }

    public String getRoleName() {
        LogUtil.i("get roleName : " + roleName);
        return roleName;
    }

    public void setRoleName(String roleName) {
        if (StringUtil.isEmpty(roleName))
            return;

        this.roleName = roleName;
    }

    public String getServerName() {
        LogUtil.i("get serverName : " + serverName);
        return serverName;
    }

    public void setServerName(String serverName) {
        if (StringUtil.isEmpty(serverName))
            return;

        this.serverName = serverName;
    }

    public String getRoleLevel() {
        LogUtil.i("get roleLevel : " + roleLevel);
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        if (StringUtil.isEmpty(roleLevel))
            return;

        this.roleLevel = roleLevel;
    }

    public String getRoleBalance() {
        LogUtil.i("get roleBalance : " + roleBalance);
        return roleBalance;
    }

    public void setRoleBalance(String roleBalance) {
        if (StringUtil.isEmpty(roleBalance))
            return;

        this.roleBalance = roleBalance;
    }

    public String getRoleVip() {
        LogUtil.i("get roleVip : " + roleVip);
        return roleVip;
    }

    public void setRoleVip(String roleVip) {
        if (StringUtil.isEmpty(roleVip))
            return;

        this.roleVip = roleVip;
    }

    public String getRoleParty() {
        LogUtil.i("get roleParty : " + roleParty);
        return roleParty;
    }

    public void setRoleParty(String roleParty) {
        if (StringUtil.isEmpty(roleParty))
            return;

        this.roleParty = roleParty;
    }

    public String getVocation() {
        LogUtil.i("get vocation : " + vocation);
        return vocation;
    }

    public void setVocation(String vocation) {
        if (StringUtil.isEmpty(vocation))
            return;

        this.vocation = vocation;
    }

    public String getRolePartyId() {
        LogUtil.i("get rolePartyId : " + rolePartyId);
        return rolePartyId;
    }

    /**
     * Because empty input is skipped, passing "" cannot put back the "0" default either; after
     * clearRolePartyId the value stays "" until a non-empty id is set.
     */
    public void setRolePartyId(String rolePartyId) {
        if (StringUtil.isEmpty(rolePartyId))
            return;

        this.rolePartyId = rolePartyId;
    }

    public String getOprID() {
        LogUtil.i("get oprID : " + oprID);
        return oprID;
    }

    public void setOprID(String oprID) {
        if (StringUtil.isEmpty(oprID))
            return;

        this.oprID = oprID;
    }

    public String getServerID() {
        LogUtil.i("get serverID : " + serverID);
        return serverID;
    }

    public void setServerID(String serverID) {
        if (StringUtil.isEmpty(serverID))
            return;

        this.serverID = serverID;
    }

    public String getRoleCreateTime() {
        LogUtil.i("get roleCreateTime : " + roleCreateTime);
        return roleCreateTime;
    }

    public void setRoleCreateTime(String roleCreateTime) {
        if (StringUtil.isEmpty(roleCreateTime))
            return;

        this.roleCreateTime = roleCreateTime;
    }

    public String getRoleLevelChangeTime() {
        LogUtil.i("get roleLevelChangeTime : " + roleLevelChangeTime);
        return roleLevelChangeTime;
    }

    public void setRoleLevelChangeTime(String roleLevelChangeTime) {
        if (StringUtil.isEmpty(roleLevelChangeTime))
            return;

        this.roleLevelChangeTime = roleLevelChangeTime;
    }

    public String getCallBackInfo() {
        LogUtil.i("get callBackInfo : " + callBackInfo);
        return callBackInfo;
    }

    public void setCallBackInfo(String callBackInfo) {
        if (StringUtil.isEmpty(callBackInfo))
            return;

        this.callBackInfo = callBackInfo;
    }

    public String getRoleProfession() {
        LogUtil.i("get roleProfession : " + roleProfession);
        return roleProfession;
    }

    public void setRoleProfession(String roleProfession) {
        if (StringUtil.isEmpty(roleProfession))
            return;

        this.roleProfession = roleProfession;
    }

    public String getPassport() {
        LogUtil.i("get passport : " + passport);
        return passport;
    }

    public void setPassport(String passport) {
        if (StringUtil.isEmpty(passport))
            return;

        this.passport = passport;
    }

    public String getPassword() {
        // Only the field name is logged here, unlike the non-secret getters, so this method never
        // writes the password value to the log.
        LogUtil.i("get password");
        return password;
    }

    public void setPassword(String password) {
        if (StringUtil.isEmpty(password))
            return;

        this.password = password;
    }

    public String getRefreshToken() {
        LogUtil.i("get refreshToken");
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        if (StringUtil.isEmpty(refreshToken))
            return;

        this.refreshToken = refreshToken;
    }

    public String getAccessToken() {
        LogUtil.i("get accessToken");
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        if (StringUtil.isEmpty(accessToken))
            return;

        this.accessToken = accessToken;
    }

    public String getUid() {
        LogUtil.i("get uid : " + uid);
        return uid;
    }

    public void setUid(String uid) {
        if (StringUtil.isEmpty(uid))
            return;

        this.uid = uid;
    }

    public String getToken() {
        LogUtil.i("get token");
        return token;
    }

    public void setToken(String token) {
        if (StringUtil.isEmpty(token))
            return;

        this.token = token;
    }

    public String getRzType() {
        LogUtil.i("get rzType : " + rzType);
        return rzType;
    }

    public void setRzType(String rzType) {
        if (StringUtil.isEmpty(rzType))
            return;

        this.rzType = rzType;
    }

    public String getGameVersion() {
        LogUtil.i("get gameVersion : " + gameVersion);
        return gameVersion;
    }

    public void setGameVersion(String gameVersion) {
        if (StringUtil.isEmpty(gameVersion))
            return;

        this.gameVersion = gameVersion;
    }

    public String getOperator() {
        LogUtil.i("get operator : " + operator);
        return operator;
    }

    public void setOperator(String operator) {
        if (StringUtil.isEmpty(operator))
            return;

        this.operator = operator;
    }

    public String getAreaInfo() {
        LogUtil.i("get areaInfo : " + areaInfo);
        return areaInfo;
    }

    public void setAreaInfo(String areaInfo) {
        if (StringUtil.isEmpty(areaInfo))
            return;

        this.areaInfo = areaInfo;
    }

    public String getGamHost() {
        LogUtil.i("get gamHost : " + gamHost);
        return gamHost;
    }

    public void setGamHost(String gamHost) {
        if (StringUtil.isEmpty(gamHost))
            return;

        this.gamHost = gamHost;
    }

    /**
     * 获取语言信息
     */
    public String getLanguage() {
        LogUtil.i("get language : " + language);
        return language;
    }

    /**
     * 设置游戏语言信息，空值时忽略
     */
    public void setLanguage(String language) {
        // Empty input returns early, so a language once set stays in effect. Like operator,
        // areaInfo and gamHost, language has no clear method, so it keeps a non-empty value for
        // the life of the instance.
        if (StringUtil.isEmpty(language)) {
            return;
        }
        this.language = language;
    }

    /**
     * 获取当前的服务器Id
     */
    public String getSid() {
        // Reads the same serverID field as getServerID and logs under the same label, so both
        // always return the same value.
        LogUtil.i("get serverID : " + serverID);
        return serverID;
    }

    /**
     * 返回是否出于代理登陆状态
     *
     * @return true:代理登陆状态；false:非代理登陆状态
     */
    public boolean isGameProxyLogin() {
        // The boolean field defaults to false, so this reports false until setGameProxyLogin(true)
        // runs.
        LogUtil.i("get isGameProxyLogin : " + isGameProxyLogin);
        return isGameProxyLogin;
    }

    public void setSystemDefaultLanguage(String defaultLanguage) {
        this.systemDefaultLanguage = defaultLanguage;
    }

    public String getSystemDefaultLanguage() {
        return this.systemDefaultLanguage;
    }

    /**
     * 设置是否出于代理登陆状态
     *
     * @param isGameProxyLogin true:代理登陆状态；false:非代理登陆状态
     */
    public void setGameProxyLogin(boolean isGameProxyLogin) {
        // Unlike the String setters, any value is accepted, so false can be written back directly.
        this.isGameProxyLogin = isGameProxyLogin;
    }

    /**
     * Each clear method assigns "" directly, bypassing the setter's empty check. No single method
     * resets them all, so resetting a session means calling each relevant clear method.
     */
    public void clearPassport() {
        this.passport = "";
    }

    public void clearPassword() {
        this.password = "";
    }

    public void clearUid() {
        this.uid = "";
    }

    public void clearToken() {
        this.token = "";
    }

    /**
     * Empties serverID, the field behind both getSid and getServerID.
     */
    public void clearSid() {
        this.serverID = "";
    }

    public void clearRzType() {
        this.rzType = "";
    }

    public void clearRoleId() {
        this.roleId = "";
    }

    public void clearRoleLevel() {
        this.roleLevel = "";
    }

    public void clearRoleName() {
        this.roleName = "";
    }

    public void clearUseInner() {
        this.useInner = "";
    }

    public void clearIsInReviewState() {
        this.isInReviewState = "";
    }

    public void clearPreStatus() {
        this.preStatus = "";
    }

    public void clearServerName() {
        this.serverName = "";
    }

    public void clearRoleBalance() {
        this.roleBalance = "";
    }

    public void clearRoleVip() {
        this.roleVip = "";
    }

    public void clearRoleParty() {
        this.roleParty = "";
    }

    public void clearVocation() {
        this.vocation = "";
    }

    public void clearRolePartyId() {
        this.rolePartyId = "";
    }

    public void clearOprID() {
        this.oprID = "";
    }

    public void clearRoleCreateTime() {
        this.roleCreateTime = "";
    }

    public void clearRoleLevelChangeTime() {
        this.roleLevelChangeTime = "";
    }

    public void clearCallBackInfo() {
        this.callBackInfo = "";
    }

    public void clearRoleProfession() {
        this.roleProfession = "";
    }

    public void clearRefreshToken() {
        this.refreshToken = "";
    }

    public void clearAccessToken() {
        this.accessToken = "";
    }

    public void clearGameVersion() {
        this.gameVersion = "";
    }

    /**
     * 获取统计所需要的数据信息
     *
     * @return Params键值组合集合
     */
    public Params getStatisticParams() {
        // Returns the stored reference as is; it is null until setStatisticParams is called, and
        // unlike the String getters, this read is not logged.
        return statisticParams;
    }

    /**
     * 设置统计所需要的数据信息
     *
     * @param statisticParams 统计所需数据集合
     */
    public void setStatisticParams(Params statisticParams) {
        // toString is called on the argument for logging before the field is assigned, so the
        // argument must be non-null; a null throws NullPointerException and leaves the field
        // unchanged.
        LogUtil.i("get statisticParams : " + statisticParams.toString());
        this.statisticParams = statisticParams;
    }

    /**
     * 获得支付回调地址
     *
     * @return 支付回调地址
     */
    public String getCallbackUrl() {
        // Not logged on read, and it may return null or "" because its setter accepts any value.
        return callbackUrl;
    }

    /**
     * 设置支付回调地址
     *
     * @param callbackUrl 支付回调地址
     */
    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    @Override
    public String toString() {
        // The four credential fields always print as a fixed ***. statisticParams is appended
        // through its own toString and prints null when it is unset.
        return "GameInfo{" +
                "isGameProxyLogin=" + isGameProxyLogin +
                ", language='" + language + '\'' +
                ", useInner='" + useInner + '\'' +
                ", isInReviewState='" + isInReviewState + '\'' +
                ", preStatus='" + preStatus + '\'' +
                ", roleId='" + roleId + '\'' +
                ", roleName='" + roleName + '\'' +
                ", serverName='" + serverName + '\'' +
                ", roleLevel='" + roleLevel + '\'' +
                ", roleBalance='" + roleBalance + '\'' +
                ", roleVip='" + roleVip + '\'' +
                ", roleParty='" + roleParty + '\'' +
                ", vocation='" + vocation + '\'' +
                ", rolePartyId='" + rolePartyId + '\'' +
                ", oprID='" + oprID + '\'' +
                ", serverID='" + serverID + '\'' +
                ", roleCreateTime='" + roleCreateTime + '\'' +
                ", roleLevelChangeTime='" + roleLevelChangeTime + '\'' +
                ", callBackInfo='" + callBackInfo + '\'' +
                ", roleProfession='" + roleProfession + '\'' +
                ", passport='" + passport + '\'' +
                ", password='***'" +
                ", refreshToken='***'" +
                ", accessToken='***'" +
                ", uid='" + uid + '\'' +
                ", token='***'" +
                ", rzType='" + rzType + '\'' +
                ", gameVersion='" + gameVersion + '\'' +
                ", operator='" + operator + '\'' +
                ", statisticParams=" + statisticParams +
                ", callbackUrl='" + callbackUrl + '\'' +
                ", areaInfo='" + areaInfo + '\'' +
                ", gamHost='" + gamHost + '\'' +
                '}';
    }
}
