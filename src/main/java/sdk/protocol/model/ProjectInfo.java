/*
 * Holds project and device configuration as mostly string fields, with most getters passing the
 * value to LogUtil.i before returning it. A few accessors derive values instead of returning a
 * field. The channel code and plugin list are chosen by enterType, the game area is cut out of
 * extraSign, the share flags are split from a comma list, and the pay rate is parsed to a float.
 * Some setters alter their input: setAdCode ignores empty values, leaving clearAdCode to reset the
 * code, and setGamePayRate replaces "0" or empty with "100".
 */
package sdk.protocol.model;

import com.dratetor.proxy.utils.LogUtil;
import com.dratetor.proxy.utils.StringUtil;

public class ProjectInfo {

    /**
     * Fields start as empty strings, or "0" or "-1" for a few, so getters return text rather than
     * null unless a setter was handed null.
     */
    private String doMain = "";
    private String device = "";
    private String mac = "";
    private String model = "";
    private String ver = "";
    private String apnsDoMain = "";
    private String pc = "";
    private String batteryLevel = "0";
    private String channel = "";
    private String operator = ""; //原渠道
    private String otherOperator = "";//现渠道
    private String appTitle = "";
    private String appKey = "";
    private String serverVersion = "";
    private String adCode = "";
    private String appId = "";
    private String plugins = "";
    private String otherPlugins = "";
    private String languageName = "";
    private String area = "";
    private String sdkVersion = "";
    private String extraSign = "";
    private String ycDomain = "";
    private String ycGame2Domain = "";
    private String buglyId = "";
    private String cOfficial = "";
    private String isCharging = "0";
    private String crcValue = "0";
    private String publicKey = "";
    private String gameShareFlag = "";
    private String firstReportTime = "";

    private String gamePayRate = "";
    private String newPushDomain = "";

    private String proDomain = "";
    private String sitDomain = "";

    /**
     * Read by getChannelCode and getCurrentPlugins to choose between operator and otherOperator,
     * and between plugins and otherPlugins; as an int field it starts at 0.
     */
    private int enterType; //登录方式
    private boolean isUseSdkExit; //退出当前是否由SDK自己控制
    private String permissionTipsType = "";
    /**
     * Starts at "-1" and is replaced as given by setPreStatus, with no check on the value.
     */
    private String preStatus = "-1";

    /**
     * The only cOfficial value for which getcOfficial returns true.
     */
    private final String OFFICIAL = "1";
    /**
     * A rate equal to this text is stored as "100" by setGamePayRate rather than kept.
     */
    private final String RATE = "0";      //最低

    public String getPreStatus() {
        return preStatus;
    }

    /**
     * 设置状态
     */
    public void setPreStatus(String preStatus) {
        this.preStatus = preStatus;
    }


    public String getDoMain() {
        // Reading this field also passes it to LogUtil.i. getChannel, getIsCharging, getPreStatus,
        // getEnterType and the domain getters near the end return without this call.
        LogUtil.i("doMain : " + doMain);
        return doMain;
    }

    public void setDoMain(String doMain) {
        this.doMain = doMain;
    }

    public String getDevice() {
        LogUtil.i("device : " + device);
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getMac() {
        LogUtil.i("mac : " + mac);
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getModel() {
        LogUtil.i("model : " + model);
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getVer() {
        LogUtil.i("ver : " + ver);
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public String getApnsDoMain() {
        LogUtil.i("apnsDoMain : " + apnsDoMain);
        return apnsDoMain;
    }

    public void setApnsDoMain(String apnsDoMain) {
        this.apnsDoMain = apnsDoMain;
    }

    public String getPc() {
        LogUtil.i("pc : " + pc);
        return pc;
    }

    public void setPc(String pc) {
        this.pc = pc;
    }

    public String getAppKey() {
        LogUtil.i("appKey : " + appKey);
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getServerVersion() {
        LogUtil.i("serverVersion : " + serverVersion);
        return serverVersion;
    }

    public void setServerVersion(String serverVersion) {
        this.serverVersion = serverVersion;
    }

    public String getAdCode() {
        LogUtil.i("adCode : " + adCode);
        return adCode;
    }

    public void setAdCode(String adCode) {
        // An empty code leaves the current one in place, so a stored code survives later empty
        // input; clearAdCode is the method that blanks it.
        if (StringUtil.isEmpty(adCode))
            return;
        this.adCode = adCode;
    }

    public String getAppId() {
        LogUtil.i("appId : " + appId);
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    @Deprecated
    public String getOperator() {
        LogUtil.i("operator : " + operator);
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getAppTitle() {
        LogUtil.i("appTitle : " + appTitle);
        return appTitle;
    }

    public void setAppTitle(String appTitle) {
        this.appTitle = appTitle;
    }

    @Deprecated
    public String getOtherOperator() {
        LogUtil.i("otherOperator : " + otherOperator);
        return otherOperator;
    }

    public void setOtherOperator(String otherOperator) {
        this.otherOperator = otherOperator;
    }

    public String getPlugins() {
        LogUtil.i("plugins : " + plugins);
        return plugins;
    }

    public void setPlugins(String plugins) {
        this.plugins = plugins;
    }

    public String getOtherPlugins() {
        LogUtil.i("otherPlugins : " + otherPlugins);
        return otherPlugins;
    }

    public void setOtherPlugins(String otherPlugins) {
        this.otherPlugins = otherPlugins;
    }

    public String getLanguageName() {
        LogUtil.i("languageName : " + languageName);
        return languageName;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public String getArea() {
        LogUtil.i("area : " + area);
        return area;
    }

    public String getGameArea() {
        // Takes the second underscore-separated piece of extraSign, e.g. "x_cn_7" gives "cn".
        // extraSign must contain an underscore followed by a non-empty piece, because split drops
        // trailing empty strings and index 1 must exist.
        String gameArea = getExtraSign().split("_")[1];
        LogUtil.i("game area : " + gameArea);
        return gameArea;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getSdkVersion() {
        LogUtil.i("sdkVersion : " + sdkVersion);
        return sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public String getExtraSign() {
        LogUtil.i("extraSign : " + extraSign );
        return extraSign;
    }

    public void setExtraSign(String extraSign) {
        this.extraSign = extraSign;
    }

    public String getBatteryLevel() {
        LogUtil.i("batteryLevel : " + batteryLevel);
        return batteryLevel;
    }

    public void setBatteryLevel(String batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    //统一接口
    public String getChannelCode()
    {
        // enterType 1 selects otherOperator; 0 and every other value select operator.
        return getEnterType() == 1 ? otherOperator : operator;
    }

    /**
     * 获取支持的插件字符串
     *
     * @return 返回支持的插件字符串
     */
    public String getCurrentPlugins()
    {
        // The test here is against 0, not 1. So enterType 0 gives plugins and any other value
        // gives otherPlugins. For example, enterType 2 yields operator from getChannelCode but
        // otherPlugins here.
        String plugins = getEnterType() == 0 ? this.plugins : otherPlugins;
        LogUtil.i("currentPlugins : " + plugins);
        return plugins;
    }

    public String getYcDomain() {
        LogUtil.i("ycDomain : " + ycDomain);
        return ycDomain;
    }

    public void setYcDomain(String ycDomain) {
        this.ycDomain = ycDomain;
    }

    public String getBuglyId() {
        LogUtil.i("buglyId : " + buglyId);
        return buglyId;
    }

    public void setBuglyId(String buglyId) {
        this.buglyId = buglyId;
    }

    public boolean getcOfficial() {
        // A null cOfficial, set through setcOfficial, returns false instead of reaching equals.
        if (cOfficial == null
                || OFFICIAL == null)
            return false;
        // "1" gives true; anything else, including the default "", gives false.
        if (this.cOfficial.equals(OFFICIAL))
            return true;
        return false;
    }

    public void setcOfficial(String cOfficial) {
        this.cOfficial = cOfficial;
    }

    //获取充电状态
    public String getIsCharging() {
        return isCharging;
    }

    //设置充电状态
    public void setIsCharging(String isCharging) {
        this.isCharging = isCharging;
    }

    //CRC校验码
    public String getCrcValue() {
        LogUtil.i("crcValue : " + crcValue);
        return crcValue;
    }

    public void setCrcValue(String crcValue) {
        this.crcValue = crcValue;
    }

    public String getPublicKey() {
        LogUtil.i("publicKey : " + publicKey);
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }


    public String[] getGameShareFlag() {

        // Trimming is only for this test. A whitespace-only value gives an empty array, but the
        // pieces themselves are not trimmed, e.g. "a, b" splits into "a" and " b".
        if (gameShareFlag.trim().length() > 0) {
            return gameShareFlag.split(",");
        } else {
            return new String[0];
        }

    }

    public String getFirstReportTime() {
        LogUtil.i(String.format("firstReportTime is %s", firstReportTime));
        return firstReportTime;
    }

    public void setGameShareFlag(String gameShareFlag) {
        this.gameShareFlag = gameShareFlag;
    }


    public float getGamePayRate() {
        // Parses the stored text, so setGamePayRate must run before this. The initial "" does not
        // parse and throws NumberFormatException.
        return Float.parseFloat(gamePayRate);
    }

    public void setGamePayRate(String rate) {
        // For example, "0" and an empty rate both become "100", so getGamePayRate returns 100.0,
        // while "85" is kept and returns 85.0.
        if (rate.equals(RATE)) {
            this.gamePayRate = "100";
        } else if (StringUtil.isEmpty(rate)) {
            this.gamePayRate = "100";
        } else {
            this.gamePayRate = rate;
        }
    }

    public String getYcGame2Domain() {
        LogUtil.i("get ycGame2Domain : " + ycGame2Domain);
        return ycGame2Domain;
    }

    public void setYcGame2Domain(String ycGame2Domain) {
        this.ycGame2Domain = ycGame2Domain;
    }


    public int getEnterType() {
        return enterType;
    }

    public void setEnterType(int enterType) {
        this.enterType = enterType;
    }

    public void setFirstReportTime(String firstReportTime) {
        this.firstReportTime = firstReportTime;
    }


    public boolean isUseSdkExit() {
        return isUseSdkExit;
    }

    public void setUseSdkExit(final boolean useSdkExit) {
        isUseSdkExit = useSdkExit;
    }

    public String getPermissionTipsType() {
        return permissionTipsType;
    }

    public void setPermissionTipsType(String permissionTipsType) {
        this.permissionTipsType = permissionTipsType;
    }

    /**
     * Unlike setAdCode, this writes an empty code unconditionally.
     */
    public void clearAdCode() {
        this.adCode = "";
    }

    public String getProDomain() {
        return proDomain;
    }

    public void setProDomain(String proDomain) {
        this.proDomain = proDomain;
    }

    public String getSitDomain() {
        return sitDomain;
    }

    public void setSitDomain(String sitDomain) {
        this.sitDomain = sitDomain;
    }

    public void setNewPushDomain(String newPushDomain) {
        this.newPushDomain = newPushDomain;
    }

    public String getNewPushDomain() {
        return newPushDomain;
    }
}
