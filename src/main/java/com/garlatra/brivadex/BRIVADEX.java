/*
 * Gives the game one singleton entry point to an SDK layer, through three kinds of call. Activity
 * lifecycle callbacks and the splash request go straight to Proxyer. doSplash and onCreate first
 * call setContext with the Activity they are given. Getters each fetch one named value
 * synchronously with SDKProxyManager.GetSDKValue. Commands build a JSON message in the shared
 * jsonObj field, holding an eventName and, when they have arguments, an eventData object.
 * sendToSDKProxy then serializes that message with SDKProxyManager.SendToSDKProxy and starts a
 * fresh object for the next command.
 */
package com.garlatra.brivadex;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import com.GF.framework.SDKProxyManager;
import com.dratetor.router.launcher.Proxyer;
import com.garlatra.brivadex.gameinfo.GameSplashInfo;
import com.garlatra.brivadex.permission.core.IPermissionCallback;

import sdk.protocol.model.PermissionGuideEnum;

public class BRIVADEX {
    /**
     * volatile makes the double-checked locking in getInstance hand other threads a fully
     * constructed object even when they skip the lock.
     */
    private static volatile BRIVADEX instance =null;


    /**
     * Holds the message being built by the current command. It is empty at the start of each
     * command, because every command method ends with sendToSDKProxy, which replaces it.
     */
    JSONObject jsonObj = new JSONObject();

    /**
     * The unlocked first check avoids locking once the instance exists. The second check inside
     * the lock stops two threads that both saw null from each creating an instance.
     */
    public static BRIVADEX getInstance() {
        if(instance == null) {
            synchronized(BRIVADEX.class){
                if(instance == null) {
                    instance = new BRIVADEX();
                }
            }
        }
        return instance;

    }


    /**
     * 设置debug模式（空实现）
     * @param isDebug true:打开debug false:关闭debug
     */
    public void doSetDebug(Boolean isDebug) {

    }



    //初始化SDK的时候请务必设置
    public void setActivity(Activity activity) {
        // Only stores the Activity as Proxyer's context; no lifecycle call is forwarded here.
        Proxyer.getInstance().setContext(activity);
    }

    public void doSplash(Activity activity, GameSplashInfo gameSplashInfo) {
        // The context is set before the event is raised. Unlike the command methods below, the
        // splash goes to Proxyer.eventHandler as a bare event name, not as a JSON message.
        Proxyer.getInstance().setContext(activity);
        Proxyer.getInstance().eventHandler("doSplash");
    }

    public void onCreate(Activity activity) {
        // Sets the context and then forwards onCreate, so this call covers what setActivity does
        // for the same Activity.
        Proxyer.getInstance().setContext(activity);
        Proxyer.getInstance().onCreate(activity);
    }

    /**
     * This callback and the lifecycle ones below pass their arguments to Proxyer unchanged and do
     * not touch the context.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        Proxyer.getInstance().onActivityResult(requestCode,resultCode,data);
    }

    public void onNewIntent(Intent intent){
        Proxyer.getInstance().onNewIntent(intent);
    }

    public void onConfigurationChanged(Configuration newConfig){
        Proxyer.getInstance().onConfigurationChanged(newConfig);
    }

    public void onRequestPermissionsResult(int requestCode,String[] permissions,int[] grantResults){
        Proxyer.getInstance().onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    public void onDestroy(){
        Proxyer.getInstance().onDestroy();
    }

    public void onBackPressed(){
        Proxyer.getInstance().onBackPressed();
    }

    public void onPause(){
        Proxyer.getInstance().onPause();
    }

    public void onStart(){
        Proxyer.getInstance().onStart();
    }

    public void onStop(){
        Proxyer.getInstance().onStop();
    }

    public void onRestart(){
        Proxyer.getInstance().onRestart();
    }

    public void onResume(){
        Proxyer.getInstance().onResume();
    }


    /**
     * 获取渠道号
     *
     * @return 渠道号
     */
    public String getChannelCode() {
        // Each getter passes a fixed key to SDKProxyManager.GetSDKValue and returns the resulting
        // string as is. Nothing is cached or parsed here, so flags and numbers such as IsEmulator
        // or BatteryLevel reach the caller as strings.
        return SDKProxyManager.GetSDKValue("ChannelCode");
    }


    /**
     * 获取渠道版本
     *
     * @return 渠道版本
     */
    public String getChannelVersion() {
        return SDKProxyManager.GetSDKValue("ChannelVersion");
    }

    /**
     * 获取项目ID
     *
     * @return 项目ID
     */
    public String getProjectId() {
        return SDKProxyManager.GetSDKValue("ProjectId");
    }

    /**
     * 获取设备IMEI
     *
     * @return 设备IMEI
     */
    public String getIMEI() {
        // Uses the same DeviceID key as getDeviceID, so both ask SDKProxyManager for the same
        // value.
        return SDKProxyManager.GetSDKValue("DeviceID");
    }

    /**
     * 获取AdCode
     *
     * @return AdCode
     */
    public String getAdCode() {
        return SDKProxyManager.GetSDKValue("AdCode");
    }

    /**
     * 获取系统版本
     *
     * @return 获取系统版本
     */
    public String getSystemVersion() {
        return SDKProxyManager.GetSDKValue("SystemVersion");
    }

    /**
     * 获取版本名称
     *
     * @return 版本名称
     */
    public String getVersionName() {
        return SDKProxyManager.GetSDKValue("VersionName");
    }

    /**
     * 获取版本号
     *
     * @return 版本号
     */
    public String getVersionCode() {
        return SDKProxyManager.GetSDKValue("VersionCode");
    }


    /**
     * 获取设备型号
     *
     * @return 设备型号
     */
    public String getDeviceModel() {
        return SDKProxyManager.GetSDKValue("DeviceModel");
    }

    /**
     * 获取设备的mac地址
     *
     * @return 设备mac地址
     */
    public String getDeviceMac() {
        return SDKProxyManager.GetSDKValue("DeviceMac");
    }

    /**
     * 手机设备ID
     *
     * @return 设备ID
     */
    public String getDeviceID() {
        return SDKProxyManager.GetSDKValue("DeviceID");
    }

    /**
     * 获取bugly值
     *
     * @return Bugly ID
     */
    public String getBuglyId() {
        return SDKProxyManager.GetSDKValue("BuglyId");
    }

    /**
     * 获取CRC值
     *
     * @return CRC值
     */
    public String getCrcValue() {
        return SDKProxyManager.GetSDKValue("CrcValue");
    }

    /**
     * 获取必要权限状态
     *
     * @return 必要权限状态
     */
    public String getHasRequisiteSelfPermissions() {
        return SDKProxyManager.GetSDKValue("HasRequisiteSelfPermissions");
    }


    /**
     * 获取权限状态
     *
     * @return 权限状态
     */
    public String getHasSelfPermissions(String[] permissions) {
        // Permissions are joined with a backtick, for example {"A","B"} gives "A`B", the same
        // format that checkPermissions sends. The joined list goes to GetSDKValue as a second
        // argument.
        String content = android.text.TextUtils.join("`", permissions);
        return SDKProxyManager.GetSDKValue("HasSelfPermissions", content);
    }

    /**
     * 获取首次上报时间
     *
     * @return 首次上报时间
     */
    public String getFirstReportTime() {
        return SDKProxyManager.GetSDKValue("FirstReportTime");
    }


    /**
     * 游戏信息
     *
     * @return 游戏信息
     */
    public String getGameInfo() {
        return SDKProxyManager.GetSDKValue("GameInfo");
    }

    /**
     * 获取系统是否是模拟器运行
     * @return 获取系统是否是模拟器运行
     */
    public String getIsEmulator(){
        return SDKProxyManager.GetSDKValue("IsEmulator");
    }

    /**
     * 获取电池电量
     * @return 电池电量
     */
    public String getBatteryLevel(){
        return SDKProxyManager.GetSDKValue("BatteryLevel");
    }


    /**
     * 获取SD卡总大小
     * @return SD卡总大小
     */
    public String getSDTotalSize(){
        return SDKProxyManager.GetSDKValue("SDTotalSize");
    }


    /**
     * 获取SD卡可用大小
     * @return 获取SD卡可用大小
     */
    public String getSDAvailableSize(){
        return SDKProxyManager.GetSDKValue("SDAvailableSize");
    }

    /**
     * 获取屏幕录制状态
     * @return 获取屏幕录制状态
     */
    public String getRecRecordState(){
        return SDKProxyManager.GetSDKValue("RecRecordState");
    }

    /**
     * 获取录制的视频时长
     * @return 获取录制的视频时长
     */
    public String getRecLastVideoDuration(){
        return SDKProxyManager.GetSDKValue("RecLastVideoDuration");
    }

    /**
     * 获取录制的视频文件大小
     * @return 获取录制的视频文件大小
     */
    public String getRecLastVideoFileSize(){
        return SDKProxyManager.GetSDKValue("RecLastVideoFileSize");
    }

    /**
     * 获取录制视频上传（分享）的进度
     * @return 获取录制视频上传（分享）的进度
     */
    public String getRecUploadProgress(String content){
        // Unlike most getters, this one forwards a caller-supplied content string along with the
        // key.
        return SDKProxyManager.GetSDKValue("RecUploadProgress", content);
    }

    /**
     * 获取SDKUid
     * @return 获取SDKUid
     */
    public String getSDKUid(){
        return SDKProxyManager.GetSDKValue("SDKUid");
    }

    /**
     * 获取Obb路径
     * @return 获取Obb路径
     */
    public String getObbPath(){
        return SDKProxyManager.GetSDKValue("ObbPath");
    }


    /**
     * Facebook是否登录
     * @return Facebook是否登录
     */
    public String getFBIsLogin(){
        return SDKProxyManager.GetSDKValue("FBIsLogin");
    }


    /**
     * 手机设备当前语言环境
     * @return 手机设备当前语言环境
     */
    public String getDeviceLanguage(){
        return SDKProxyManager.GetSDKValue("DeviceLanguage");
    }

    /**
     * 广告渠道
     * @return 广告渠道
     */
    public String getAdvChannel(){
        return SDKProxyManager.GetSDKValue("AdvChannel");
    }

    /**
     * 运营商
     * @return 运营商
     */
    public String getCarrier(){
        return SDKProxyManager.GetSDKValue("Carrier");
    }

    /**
     * 运营商名称
     * @return 运营商名称
     */
    public String getCarrierName(){
        return SDKProxyManager.GetSDKValue("CarrierName");
    }

    /**
     * 谷歌广告ID
     * @return 谷歌广告ID
     */
    public String getGaid(){
        return SDKProxyManager.GetSDKValue("Gaid");
    }
    /**
     *获取ARParams
     * @return ARParams
     */
    public String getArParams(){
        return SDKProxyManager.GetSDKValue("ArParams");
    }
    /**
     *获取包名
     * @return 包名
     */
    public String getPackageName(){
        return SDKProxyManager.GetSDKValue("PackageName");
    }


    //------------------------------------------------分割线--------------------------------------------------------------------//
    /*

        sdk的接口代码

     */


    public void zhifu(String cash, String callbackInfo, String callbackUrl, String count, String orderNo, String prodcutId, String shopImageName, String roleId, String roleName, String roleLevel, String serverId, String serverName) {
        // Each argument is copied under its own key, except that the prodcutId parameter is stored
        // as productId. All values stay strings, including cash and count.
        JSONObject eventData=new JSONObject();
        eventData.put("cash",cash);
        eventData.put("callbackInfo",callbackInfo);
        eventData.put("callbackUrl",callbackUrl);
        eventData.put("count",count);
        eventData.put("orderNo",orderNo);
        eventData.put("productId",prodcutId);
        eventData.put("shopImageName",shopImageName);
        eventData.put("roleId",roleId);
        eventData.put("roleName",roleName);
        eventData.put("roleLevel",roleLevel);
        eventData.put("serverId",serverId);
        eventData.put("serverName",serverName);

        // Both entries go into the shared jsonObj, which sendToSDKProxy serializes as one message.
        jsonObj.put("eventName","doPay");
        jsonObj.put("eventData",eventData);
        sendToSDKProxy();
    }
    public void init() {
        // Sends doInit with no eventData key. The overloads below send the same event name with
        // their init flags in eventData.
        jsonObj.put("eventName","doInit");
        sendToSDKProxy();
    }


    /**
     * tokenJson is stored as a plain string value, so it is embedded as an escaped string rather
     * than parsed into nested JSON.
     */
    public void checkToken(String tokenJson) {
        JSONObject eventData = new JSONObject();
        eventData.put("tokenJson",tokenJson);

        jsonObj.put("eventName","doCheckToken");
        jsonObj.put("eventData",eventData);
        sendToSDKProxy();
    }

    public void init(String is_use_https, String is_in_review_state, String is_use_review_url, String gf_sdk_type) {
        JSONObject eventData=new JSONObject();
        eventData.put("is_use_https",is_use_https);
        eventData.put("is_in_review_state",is_in_review_state);
        eventData.put("is_use_review_url",is_use_review_url);
        eventData.put("gf_sdk_type",gf_sdk_type);


        jsonObj.put("eventName","doInit");
        jsonObj.put("eventData",eventData);
        sendToSDKProxy();
    }

    public void init(String is_use_https, String is_in_review_state, String is_use_review_url, String gf_sdk_type, String isMainLand) {
        JSONObject eventData=new JSONObject();
        eventData.put("is_use_https",is_use_https);
        eventData.put("is_in_review_state",is_in_review_state);
        eventData.put("is_use_review_url",is_use_review_url);
        eventData.put("gf_sdk_type",gf_sdk_type);
        // Identical to the four-argument init apart from this extra isMainLand key.
        eventData.put("isMainLand",isMainLand);

        jsonObj.put("eventName","doInit");
        jsonObj.put("eventData",eventData);
        sendToSDKProxy();
    }

    public void showRealNameRegister(String isForce) {
        JSONObject eventData=new JSONObject();
        eventData.put("isForce",isForce);

        jsonObj.put("eventName","doShowRealNameRegister");
        jsonObj.put("eventData",eventData);
        sendToSDKProxy();
    }


    /**
     * age is forwarded as the caller's string, with no range check here.
     */
    public void doCertificationState(String age) {

        JSONObject eventData =new JSONObject();
        eventData.put("age",age);

        jsonObj.put("eventName","doCertificationState");
        jsonObj.put("eventData",eventData);
        sendToSDKProxy();
    }

    public void showAntiAddictionQuery(String isForce) {
        JSONObject eventData=new JSONObject();
        eventData.put("isForce",isForce);

        jsonObj.put("eventName","doShowAntiAddictionQuery");
        jsonObj.put("eventData",eventData);
        sendToSDKProxy();
    }

    /**
     * Commands with no arguments send a message that contains only eventName, since jsonObj is
     * fresh after the previous send.
     */
    public void showUserHome() {
        jsonObj.put("eventName","doShowUserHome");
        sendToSDKProxy();
    }

    public void logout() {
        jsonObj.put("eventName","doLogout");
        sendToSDKProxy();
    }

    public void login() {
        jsonObj.put("eventName","doLogin");
        sendToSDKProxy();
    }

    public void enterGame() {

        JSONObject eventData=new JSONObject();
        // enterGame, createRole and levelChange all send updateRoleInfo and differ only in
        // eventData.Name.
        eventData.put("Name","EnterGame");
        jsonObj.put("eventName","updateRoleInfo");
        jsonObj.put("eventData",eventData);
        sendToSDKProxy();
    }

    public void createRole() {
        JSONObject eventData=new JSONObject();
        eventData.put("Name","CreateRole");
        jsonObj.put("eventName","updateRoleInfo");
        jsonObj.put("eventData",eventData);
        sendToSDKProxy();
    }

    public void levelChange() {
        JSONObject eventData=new JSONObject();
        eventData.put("Name","statistic_level_event");
        jsonObj.put("eventName","updateRoleInfo");
        jsonObj.put("eventData",eventData);
        sendToSDKProxy();
    }

    public void exit() {
        jsonObj.put("eventName","doExit");
        sendToSDKProxy();
    }

    public void closeSplash() {
        jsonObj.put("eventName","doCloseSplash");
        sendToSDKProxy();
    }

    /**
     * Both values are sent as given strings; no conversion happens here.
     */
    public void updataScore(String userScore, String topId) {
        JSONObject eventData=new JSONObject();
        eventData.put("userScore",userScore);
        eventData.put("topId",topId);
        jsonObj.put("eventName","doUpdataScore");
        jsonObj.put("eventData",eventData);
        sendToSDKProxy();
    }

    public void checkVersion() {
        jsonObj.put("eventName","doCheckVersion");
        sendToSDKProxy();
    }

    public void showFloat(String type) {
        JSONObject eventData=new JSONObject();
        eventData.put("type",type);
        jsonObj.put("eventName","doShowFloat");
        jsonObj.put("eventData",eventData);
        sendToSDKProxy();
    }

    /**
     * 检测是否允许全部必要权限
     */
    public void checkRequisitePermissions() {
        // Only requests the check and returns nothing. getHasRequisiteSelfPermissions is the
        // synchronous way to read the state.
        jsonObj.put("eventName","doCheckRequisitePermissions");
        sendToSDKProxy();
    }

    /**
     * @param permissions : 要检测的权限，以"`"拼接后发送
     */
    public void checkPermissions(String[] permissions) {
        JSONObject eventData=new JSONObject();
        StringBuilder content = new StringBuilder();
        // Each permission is followed by a backtick, and the trailing one is then cut off. For
        // example, {"A","B"} builds "A`B`" and sends "A`B".
        for (String item : permissions) {
            content.append(item).append("`");
        }
        // The length check keeps an empty array from calling substring(0, -1), which would throw;
        // an empty string is sent instead.
        eventData.put("permissions",content.length() > 0 ? content.substring(0, content.length() - 1) : "");
        jsonObj.put("eventName","doCheckPermissions");
        jsonObj.put("eventData",eventData);
        sendToSDKProxy();
    }

    /**
     * 权限检测（空实现）
     * @param permissionGuide
     * @param permissionCallback
     */
    public void doCheckYcPermission(PermissionGuideEnum permissionGuide, IPermissionCallback permissionCallback) {

    }

    /**
     * 发送后换一个新的 jsonObj，上一次调用的 eventData 不会带进下一次调用
     */
    private void sendToSDKProxy() {
        // The string is taken before the field is replaced, so the message sent is exactly the one
        // this command built.
        SDKProxyManager.SendToSDKProxy(jsonObj.toString());
        jsonObj = new JSONObject();
    }
}
