/*
 * A process-wide singleton front for analytics collection, in which most collect methods log a tag
 * and forward their info object to one ProxyCollect. Some of these calls are first checked against
 * public boolean switches held on the instance. The lifecycle hooks work together: collectStart
 * keeps the last StartInfo in Utils.startInfo, onPause records a flag and a timestamp, and
 * onResume sends that StartInfo again after more than 30 seconds away. The two init overloads
 * either pass raw switch strings to Utils or build a CollectBuilder from BaseDomainUtility values,
 * and both end by asking UpLoadUtils to check for local log files to upload.
 */
package com.zaltador.collect;

import android.app.Activity;
import android.content.Context;

import com.zaltador.collect.builder.CollectBuilder;
import com.zaltador.collect.config.LocalEnvConstants;
import com.jalvivel.foundation.config.NetWorkEnvConstants;
import com.zaltador.collect.info.impl.ActivateInfo;
import com.zaltador.collect.info.impl.CheckDomainResultInfo;
import com.zaltador.collect.info.impl.CreateInfo;
import com.zaltador.collect.info.impl.EventInfo;
import com.zaltador.collect.info.impl.GameDownloadInfo;
import com.zaltador.collect.info.impl.GameLoginInfo;
import com.zaltador.collect.info.impl.GameStartInfo;
import com.zaltador.collect.info.impl.NetWorkConsumeInfo;
import com.zaltador.collect.info.impl.NetWorkErrorInfo;
import com.zaltador.collect.info.impl.SDKLoginInfo;
import com.zaltador.collect.info.impl.StartInfo;
import com.zaltador.collect.info.impl.UserDefinedInfo;
import com.zaltador.collect.proxy.ProxyCollect;
import com.zaltador.collect.utils.UpLoadUtils;
import com.zaltador.collect.utils.Utils;
import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.utils.BaseDomainUtility;
import com.jalvivel.foundation.utils.PermissionUtils;
import com.alibaba.fastjson.JSON;
import com.obbedex.ft_logger.LogProxy;

import java.io.File;
import java.util.Map;

public class ZaltadorCollect {
    private static final String TAG = ZaltadorCollect.class.getCanonicalName();
    /**
     * Created lazily by getInstance; because the constructor is private, every caller shares this
     * one object and its switch fields.
     */
    private static ZaltadorCollect _instance = null;

    /**
     * Read only by collectGameBehaviour, and there only when isOpenBehaviourSwitchForInitApi is
     * false.
     */
    public boolean isOpenGameBehaviour = true;  //默认开启游戏行为数据采集
    /**
     * When true, collectGameStart returns before logging or forwarding.
     */
    public boolean isCloseGameStart = false; //默认不关闭启动数据采集
    /**
     * When true, collectGameDownload returns early; collectSdkPatchDownload ignores this flag.
     */
    public boolean isCloseGameDownload = false; //默认不关闭下载数据采集

    /**
     * Gate for collectSdkPatchDownload only.
     */
    public boolean isOpenSdkPatchDownload = true; //默认打开获取SDK的patch下载采集

    /**
     * Gate for collectUploadImageAndLog only.
     */
    public boolean isOpenUploadImageAndFile = true; //是否上传图片和log文件，默认开启

    /**
     * Master gate in collectGameBehaviour: when false, nothing is collected there, whatever the
     * other two behaviour switches say.
     */
    public boolean isOpenMainXlogSwitch = true;  //默认开启xlog总开关
    /**
     * When true, collectGameBehaviour forwards even if isOpenGameBehaviour is false.
     */
    public boolean isOpenBehaviourSwitchForInitApi = true;//默认开启behaviour开关

    public String sdkSelfEventPages = "";
    public String sdkSelfEventRequestApies = "";

    /**
     * Checked only at the start of both init overloads; the collect methods do not look at it.
     */
    public boolean isOpenCollect = true;

    /**
     * Wall-clock milliseconds of the latest onPause. It stays 0 until the first pause, so an
     * earlier onResume passes the 30-second test but is stopped by isOnPause.
     */
    private long pauseTimer = 0;

    /**
     * Set by onPause and cleared only when onResume sends start data again, so a resume within 30
     * seconds leaves it set.
     */
    private boolean isOnPause;//activity退到后台时，重新启动activity时，重新想利用启动接口，上报一次数据

    /**
     * Returned by getVersion and logged by both init overloads.
     */
    private String _version = "3.1.0.11";

    /**
     * The single forwarding target for every collect call, created together with the instance.
     */
    private ProxyCollect proxy = new ProxyCollect();
    public LocalEnvConstants localEnvConstants;
    public NetWorkEnvConstants netWorkEnvConstants;

    /**
     * Assigned only by the two-argument init, so it stays null until that runs.
     */
    public CollectBuilder mCollectBuilder;



    private ZaltadorCollect() {

    }

    /**
     * The outer null check skips locking once the instance exists; the inner check stops two
     * threads that both saw null from each creating an instance.
     */
    public static ZaltadorCollect getInstance() {
        if (_instance == null) {
            synchronized (ZaltadorCollect.class) {
                if (_instance == null) {
                    _instance = new ZaltadorCollect();
                }
            }
        }

        return _instance;
    }

    public LocalEnvConstants getLocalEnvConstants() {
        return localEnvConstants;
    }

    public void setLocalEnvConstants(LocalEnvConstants localEnvConstants) {
        this.localEnvConstants = localEnvConstants;
    }

    public NetWorkEnvConstants getNetWorkEnvConstants() {
        return netWorkEnvConstants;
    }

    public void setNetWorkEnvConstants(NetWorkEnvConstants netWorkEnvConstants) {
        this.netWorkEnvConstants = netWorkEnvConstants;
    }

    /**
     * Each collect method has an Activity overload and a Context overload that differ only in
     * which parameter type reaches the proxy.
     */
    public void collectActivate(Activity activity, ActivateInfo info) {
        LogProxy.d(TAG, "activate collect.....");
        proxy.collectActivate(activity, info);
    }

    public void collectActivate(Context context, ActivateInfo info) {
        LogProxy.d(TAG, "activate collect.....");
        proxy.collectActivate(context, info);
    }

    /**
     * Besides forwarding, stores info in Utils.startInfo so onResume can send it again after a
     * long pause; a later call replaces it. The log line serializes info with fastjson.
     */
    public void collectStart(Activity activity, StartInfo info) {
        LogProxy.d(TAG, "start collect....." + ","+ JSON.toJSONString(info));
        proxy.collectStart(activity, info);

        Utils.startInfo=info;
    }

    public void collectStart(Context context, StartInfo info) {
        LogProxy.d(TAG, "start collect....." + ","+ JSON.toJSONString(info));
        proxy.collectStart(context, info);

        Utils.startInfo=info;
    }

    public void collectCreateRole(Context context, CreateInfo info) {
        LogProxy.d(TAG, "create role collect.....");
        proxy.collectCreateRole(context, info);
    }

    public void collectCreateRole(Activity activity, CreateInfo info) {
        LogProxy.d(TAG, "create role collect.....");
        proxy.collectCreateRole(activity, info);
    }

    public void collectGameLogin(Activity activity, GameLoginInfo info) {
        LogProxy.d(TAG, "game login collect.....");
        proxy.collectGameLogin(activity, info);
    }

    public void collectGameLogin(Context context, GameLoginInfo info) {
        LogProxy.d(TAG, "game login collect.....");
        proxy.collectGameLogin(context, info);
    }

    public void collectSDKLogin(Activity activity, SDKLoginInfo info) {
        LogProxy.d(TAG, "sdk login collect.....");
        proxy.collectSDKLogin(activity, info);
    }

    public void collectSDKLogin(Context context, SDKLoginInfo info) {
        LogProxy.d(TAG, "sdk login collect.....");
        proxy.collectSDKLogin(context, info);
    }

    /**
     * 添加SDK登录账户
     * @param activity
     * @param info
     * @param accountName
     */
    public void collectSDKLogin(Activity activity, SDKLoginInfo info,String accountName) {
        // Writes accountName into the caller's info object before forwarding, so the object still
        // carries it afterwards; info must not be null.
        LogProxy.d(TAG, "sdk login collect.....");
        info.setAccountName(accountName);
        proxy.collectSDKLogin(activity, info);
    }

    /**
     * 添加SDK登录账户
     * @param context
     * @param info
     * @param accountName
     */
    public void collectSDKLogin(Context context, SDKLoginInfo info,String accountName) {
        LogProxy.d(TAG, "sdk login collect.....");
        info.setAccountName(accountName);
        proxy.collectSDKLogin(context, info);
    }

    /**
     * Forwards without logging, unlike most other collect methods.
     */
    public void collectUserDefined(Activity activity, UserDefinedInfo info) {
        proxy.collectUserDefined(activity, info);
    }

    public void collectUserDefined(Context context, UserDefinedInfo info) {
        proxy.collectUserDefined(context, info);
    }

    public void collectEvent(Activity activity, EventInfo info) {
        LogProxy.d(TAG, "event collect.....");
        proxy.collectEvent(activity, info);
    }

    public void collectEvent(Context context, EventInfo info) {
        LogProxy.d(TAG, "event collect.....");
        proxy.collectEvent(context, info);
    }

    public void collectNetWorkError(Activity activity, NetWorkErrorInfo info) {
        LogProxy.d(TAG, "checkdomain network exception collect,interface.....");
        proxy.collectNetWorkError(activity, info);
    }

    public void collectNetWorkError(Context context, NetWorkErrorInfo info) {
        LogProxy.d(TAG, "checkdomain network exception collect,interface.....");
        proxy.collectNetWorkError(context, info);
    }

    /**
     * Maps to the proxy's collectNetWorkConsumeTime, also without logging.
     */
    public void collectNetWorkConsume(Activity activity, NetWorkConsumeInfo info) {
        proxy.collectNetWorkConsumeTime(activity, info);
    }

    public void collectNetWorkConsume(Context context, NetWorkConsumeInfo info) {
        proxy.collectNetWorkConsumeTime(context,info);
    }

    /**
     * 打开 gamestart 采集功能
     * @param context
     * @param info
     */
    public void collectGameStart(Context context,GameStartInfo info){
        if(isCloseGameStart)return;

        // info is serialized for the log only after the switch check, so a closed switch also
        // skips the JSON work.
        LogProxy.d(TAG, "gamestart collect....." + ","+ JSON.toJSONString(info));
        proxy.collectGameStart(context,info);
    }

    /**
     * 打开 gamedownload 采集功能
     * @param context
     * @param info
     */
    public void collectGameDownload(Context context, GameDownloadInfo info){

        if(isCloseGameDownload)return;

        LogProxy.d(TAG, "gamedownload collect....." + ","+ JSON.toJSONString(info));
        proxy.collectGameDownload(context,info);
    }

    /**
     *获取SDK的patch下载采集
     * @param context
     * @param info
     */
    public void collectSdkPatchDownload(Context context,GameDownloadInfo info){

        // Reuses the proxy's game-download path but is gated by isOpenSdkPatchDownload rather than
        // isCloseGameDownload, so patch downloads are still reported when game-download collection
        // is closed.
        if(!isOpenSdkPatchDownload)return;

        LogProxy.d(TAG, "sdk patchdownload collect....." + ","+ JSON.toJSONString(info));
        proxy.collectGameDownload(context,info);
    }

    /**
     * 打开上传图片和日志文件开关
     * @param activity
     * @param imageFile
     * @param logFile
     */
    public void collectUploadImageAndLog(Activity activity, File imageFile, File logFile){

        if(!isOpenUploadImageAndFile)return;
        LogProxy.d(TAG, "uploadImageAndFile collect....");
        proxy.collectUploadImageAndLog(activity,imageFile,logFile);
    }

    /**
     * 打开 Game 采集功能，走behaviour逻辑
     * @param context
     */
    public void collectGameBehaviour(Context context,Map<String, String> tmpMap) {

        LogProxy.d(TAG, "gameBehaviour collect.....");

        // isCloseGameStart and isCloseGameDownload appear here only in the log line; they do not
        // affect this method.
        LogProxy.d(TAG,"mainxlog :"+isOpenMainXlogSwitch
                +",behaviour api :"+isOpenBehaviourSwitchForInitApi
                +",game behaviour:"+isOpenGameBehaviour
                +",game start:"+isCloseGameStart
                +",game download:"+isCloseGameDownload
        );

        // Only READ_EXTERNAL_STORAGE is checked; without it the method returns before any switch
        // is read.
        boolean readAndWritePermission = PermissionUtils
                .hasSelfPermissions(context
                        , "android.permission.READ_EXTERNAL_STORAGE");

        if (!readAndWritePermission) {
            LogProxy.d(TAG,"read and write permission is no.....");
            return;
        }

        // Outcomes: main switch off collects nothing; main on with the init-API switch on
        // collects; main on with it off collects only if isOpenGameBehaviour is true. For example,
        // true, false, false logs twice and returns without forwarding.
        if(isOpenMainXlogSwitch){
            if(isOpenBehaviourSwitchForInitApi){
                proxy.collectGameBehaviour(context,tmpMap);
            }else{
                LogProxy.d(TAG,"current isOpenBehaviourSwitchForInitApi  close");
                if(!isOpenGameBehaviour){
                    LogProxy.d(TAG,"current gamebeviour close");
                    return;
                }
                proxy.collectGameBehaviour(context,tmpMap);
            }
        }else{
            LogProxy.d(TAG,"current main xlog close");
        }
    }

    /**
     * 开启sdk自己行为数据采集
     *
     * @param context
     * @param params
     */
    public void collectSdkBehaviour(Context context,Map<String, String> params){
        // No permission check or switch applies here, unlike collectGameBehaviour; params go
        // straight to the same proxy method.
        LogProxy.d(TAG, "sdkBehaviour collect.....");
        proxy.collectGameBehaviour(context,params);
    }

    public void collectDomainInfo(Context context,CheckDomainResultInfo info){
        LogProxy.d(TAG, "DomainInfo collect.....");
        proxy.collectCheckDomain(context,info);
    }

    public void checkDomain(Context context, String requestTime,String timeTask,String retryCount){
        LogProxy.d(TAG, "open checkdomain.....");
        // requestTime is passed through unchanged, whereas checkDomainV2 below may replace it.
        Utils.checkDomainV2(context,requestTime,timeTask,retryCount);
    }

    public void checkDomainV2(Context context, String requestTime,String timeTask,String retryCount){
        LogProxy.d(TAG, "open checkdomain v2.....");
        // When Utils.isFirstStart reports a first start, "1" is passed on instead of the caller's
        // requestTime; otherwise requestTime is used as given.
        String requestTimeTask = Utils.isFirstStart(context) ? "1" : requestTime;
        Utils.checkDomainV2(context,requestTimeTask, timeTask, retryCount);
    }

    public void onPause(Activity activity){
        LogProxy.d(TAG, "ZaltadorCollect on Pause");
        isOnPause = true;
        // Overwritten on every pause, so onResume measures from the most recent one.
        pauseTimer = System.currentTimeMillis();
    }

    public void onPause(Context context){
        LogProxy.d(TAG, "ZaltadorCollect on Pause");
        isOnPause = true;
        pauseTimer = System.currentTimeMillis();
    }

    public void onResume(Activity activity){
        LogProxy.d(TAG, "ZaltadorCollect on Resume");
        long current = System.currentTimeMillis();
        // Example: a pause at t=1,000 ms and a resume at t=32,000 give 31,000 > 30,000, so if
        // start info exists and a pause was recorded, start data is sent again and Utils.processId
        // becomes "32000". A resume at t=20,000 only logs.
        if(current - pauseTimer > 30000){
            LogProxy.d(TAG, "大于30s");
            if(Utils.startInfo != null && isOnPause){
                // Cleared before sending, so a second onResume with no new pause cannot send start
                // data again.
                isOnPause = false;
                LogProxy.d(TAG, "需要重新插入启动数据");
                proxy.collectStart(activity, Utils.startInfo);
                Utils.processId=String.valueOf(current);
            }
        } else {
            LogProxy.d(TAG, "小于30s");
        }
    }

    /**
     * Same logic as the Activity overload, with the Context handed to the proxy.
     */
    public void onResume(Context context){
        LogProxy.d(TAG, "ZaltadorCollect on Resume");
        long current = System.currentTimeMillis();
        if(current - pauseTimer > 30000){
            LogProxy.d(TAG, "大于30s");
            if(Utils.startInfo != null && isOnPause){
                isOnPause = false;
                LogProxy.d(TAG, "需要重新插入启动数据");
                proxy.collectStart(context, Utils.startInfo);
                Utils.processId=String.valueOf(current);
            }
        } else {
            LogProxy.d(TAG, "小于30s");
        }
    }

    public void onDestroy(Activity activity){
        // The argument is not used; both overloads only close the logger held by the UpLoadUtils
        // singleton.
        UpLoadUtils.getInstance().closeXLog();
    }

    public void onDestroy(Context context){
        UpLoadUtils.getInstance().closeXLog();
    }

    public String getVersion(){
        return _version;
    }

    /**
     * 初始化采集开关
     * @param context
     * @param mainXlogSwitch
     * @param behaviourSwitchForInitApi
     * @param sdkBehaviourSwitch
     * @param gameBehaviourSwitch
     * @param gameStartSwitch
     * @param gameDownloadSwitch
     * @param appId
     * @param xlogCreateTaskRule
     */
    public void init(Context context, String mainXlogSwitch, String behaviourSwitchForInitApi, String sdkBehaviourSwitch, String gameBehaviourSwitch, String gameStartSwitch, String gameDownloadSwitch, String appId, String xlogCreateTaskRule) {

        // Returns before logging anything when collection is disabled; getInstance() here yields
        // this same object.
        if (!ZaltadorCollect.getInstance().isOpenCollect)  return;

        LogProxy.d(TAG, "ft_collect version:" + _version);

        LogProxy.d(TAG,"mainxlog:"+mainXlogSwitch+",behaviour for init:"+behaviourSwitchForInitApi
                +",sdk behaviour:"+sdkBehaviourSwitch+",game behaviour:"+gameBehaviourSwitch
                +"game start:"+gameStartSwitch+"game download:"+gameDownloadSwitch
                +",current AppId:"+appId+",xlogtimetask:"+xlogCreateTaskRule
        );

        // The switch strings go to Utils helpers, and the four ending in appId also receive appId.
        // This method assigns none of the instance's switch fields itself.
        Utils.isOpenMainXlogSwitch(mainXlogSwitch);
        Utils.isOpenBehaviourSwitchForInitApi(behaviourSwitchForInitApi);
        Utils.isOpenSdkBehaviourSwitch(sdkBehaviourSwitch,appId);
        Utils.isOpenBehaviourCollect(gameBehaviourSwitch,appId);

        Utils.isCloseGameStartCollect(gameStartSwitch,appId);
        Utils.isCloseGameDownloadCollect(gameDownloadSwitch,appId);

        Utils.getXlogCreateTaskRule(xlogCreateTaskRule);

        //启动完成后，看看本次启动，有没有需要检查xlog文件是否需要上传
        UpLoadUtils.getInstance().checkAndUploadLocalIsHavXLogFils(context);
    }


    /**
     * 从本地域名配置构建采集配置
     * @param context
     * @param behaviourSwitchForInitApi
     */
    public void init(Context context,String behaviourSwitchForInitApi) {

        // Unlike the nine-argument init, only behaviourSwitchForInitApi comes from the caller. The
        // app id comes from AppInfoData, and every other builder value is read from
        // BaseDomainUtility for this context.
        if (!ZaltadorCollect.getInstance().isOpenCollect)return;

        LogProxy.d(TAG, "ft_collect version:" + _version);

        // The result replaces any earlier mCollectBuilder; the instance's boolean switch fields
        // are not assigned here.
        mCollectBuilder = new CollectBuilder.Builder()
                .setAppId(AppInfoData.getAppId())
                .gameBehaviourCollect(BaseDomainUtility.getInstance().getIsOpenBehaviourGameList(context))
                .gameDownloadCollect(BaseDomainUtility.getInstance().getCloseGameDownloadCollectAppList(context))
                .gameStartCollect(BaseDomainUtility.getInstance().getCloseGameStartCollectAppList(context))
                .uploadImageAndLogFile(BaseDomainUtility.getInstance().getUploadImageAndLogFileList(context))
                .behaviourSwitchForInitApi(behaviourSwitchForInitApi)
                .mainXlogSwitch(BaseDomainUtility.getInstance().getMainXLogSwitch(context))
                .sdkBehaviourSwitch(BaseDomainUtility.getInstance().getIsOpenSdkCollectBehaviour(context))
                .sdkPatchDownloadCollect(BaseDomainUtility.getInstance().getSdkPatchDownloadList(context))
                .xlogCreateTaskRule(BaseDomainUtility.getInstance().getXlogCreateRule(context))
                .build();

        //启动完成后，看看本次启动，有没有需要检查xlog文件是否需要上传
        UpLoadUtils.getInstance().checkAndUploadLocalIsHavXLogFils(context);

    }
}
