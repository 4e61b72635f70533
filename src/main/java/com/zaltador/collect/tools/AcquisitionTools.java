/*
 * The front door other code calls to report collection records. Each method builds an info object
 * from its arguments, from AppInfoData values such as SDK version, product id, channel and ad
 * code, and from the current PassPort of BaseSdkTools, then hands it to the ZaltadorCollect
 * singleton. The login, start, activation, role, network and lifecycle calls run only while
 * ZaltadorCollect.isOpenCollect is set. The "sdk" and "and_zf" click events are gated by
 * AppInfoData.getCloseSdkEvent instead, and page and interface events by Utils switches. Many
 * methods catch and print every exception, so a failure there does not reach the caller.
 */
package com.zaltador.collect.tools;

import android.content.Context;
import android.text.TextUtils;

import com.zaltador.collect.ZaltadorCollect;
import com.zaltador.collect.config.ViewConstants;
import com.zaltador.collect.info.impl.ActivateInfo;
import com.zaltador.collect.info.impl.CreateInfo;
import com.zaltador.collect.info.impl.EventInfo;
import com.zaltador.collect.info.impl.GameLoginInfo;
import com.zaltador.collect.info.impl.NetWorkConsumeInfo;
import com.zaltador.collect.info.impl.NetWorkErrorInfo;
import com.zaltador.collect.info.impl.SDKLoginInfo;
import com.zaltador.collect.info.impl.StartInfo;
import com.zaltador.collect.utils.Utils;
import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.bean.PassPort;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.obbedex.ft_logger.LogProxy;

import java.util.Map;

public class AcquisitionTools {

    private static AcquisitionTools acquisitionTools;
    private static final String TAG="AcquisitionTools_TAG";
    /**
     * Double-checked creation: the first test skips the lock once the instance exists, and the
     * second, under the class lock, stops two threads that both saw null from each creating an
     * instance.
     */
    public static AcquisitionTools getInstance(){
        if (acquisitionTools==null){
            synchronized (AcquisitionTools.class){
                if(acquisitionTools==null)
                    acquisitionTools=new AcquisitionTools();
            }
        }
        return acquisitionTools;
    }
    /**
     * 手动调取游戏登录接口
     * @param gameLoginInfo
     */
    public void collectGameLogin(Context context,GameLoginInfo gameLoginInfo) {

        try {
            LogProxy.i(TAG, "collect game login");
            LogProxy.i(TAG, AppInfoData.getSdkVersion());
            // When collecting is off, the info object is neither logged nor forwarded; otherwise
            // it is passed on exactly as the caller built it.
            if (ZaltadorCollect.getInstance().isOpenCollect) {

                LogProxy.i(TAG,"game loginserverId = "+gameLoginInfo.getServerId()+"roleid="+gameLoginInfo.getRoleId()+
                        "rolelevel="+gameLoginInfo.getRoleLevel()+
                        "roleName ="+gameLoginInfo.getRoleName()+" profession ="+gameLoginInfo.getRoleProfession()
                        +"sdkVersion ="+gameLoginInfo.getSdkVersion()+"unionName ="+gameLoginInfo.getUnionName()
                        +"unionId = "+gameLoginInfo.getUnionId()+"userId = "+gameLoginInfo.getUserId());
                ZaltadorCollect.getInstance().collectGameLogin(context, gameLoginInfo);

            }
        }catch(Exception e){

          LogProxy.e(TAG,e.getMessage());
          e.printStackTrace();
        }
    }

    /**
     * 手动调取SDK登录接口
     * @param loginType
     */
    public void collectSDKLogin(Context context, String loginType){
        try {
            if (ZaltadorCollect.getInstance().isOpenCollect) {
                // With no current PassPort, the user id becomes an empty string and the third
                // argument to ZaltadorCollect is null.
                PassPort p = BaseSdkTools.getInstance().getCurrentPassPort();
                LogProxy.i(TAG, "collect SDK Login");
                LogProxy.i(TAG,"type="+loginType+
                        "currentSdkVersion="+AppInfoData.getSdkVersion()+
                        ",userId="+(p!=null?p.getUid():""));
                SDKLoginInfo args = new SDKLoginInfo();
                args.setSdkVersion(AppInfoData.getSdkVersion());
                args.setLoginType(loginType);
                args.setUserId(p != null ? p.getUid() : "");
                ZaltadorCollect.getInstance().collectSDKLogin(context, args, p != null ? p.getPp() : null);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void collectActivate(Context context) {
        try {
            if (ZaltadorCollect.getInstance().isOpenCollect) {
                LogProxy.i(TAG, "collect activate");
                LogProxy.i(TAG,"collectActivate,sdkversion="+ AppInfoData.getSdkVersion()
                        +",gameCode="+AppInfoData.getProductId()
                        +",channel="+ AppInfoData.getChannel()
                        +",adcode="+ AppInfoData.getAdCode()+"");
                // The SDK version is passed for both of the last two constructor arguments.
                ZaltadorCollect.getInstance().collectActivate(context,new ActivateInfo(
                        AppInfoData.getProductId()
                        , AppInfoData.getChannel()
                        , AppInfoData.getAdCode()
                        , AppInfoData.getSdkVersion()
                        , AppInfoData.getSdkVersion()));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     *采集用户正常启动
     * @param context
     */
    public void colStart(Context context){

        try {
            if (ZaltadorCollect.getInstance().isOpenCollect) {
                PassPort p = BaseSdkTools.getInstance().getCurrentPassPort();
                LogProxy.i(TAG, "collect start");
                LogProxy.i(TAG,"collectstart,sdkversion=" + AppInfoData.getSdkVersion()
                        + ",gameCode=" + AppInfoData.getProductId()
                        + ",channel=" + AppInfoData.getChannel()
                        + ",adcode=" + AppInfoData.getAdCode()
                        + "uid = " + (p != null ? p.getUid() : "") + "");
                // The uid comes from the PassPort current at this moment, or "" before any login.
                ZaltadorCollect.getInstance().collectStart(context,new StartInfo(p!=null?p.getUid():"",AppInfoData.getSdkVersion()));
            }
        }catch (Exception e){
            LogProxy.i(TAG,e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 手动调取创建角色接口
     * @param serverId
     * @param roleId
     */
    public void createRole(Context context,String serverId,String roleId){

        try {
            if (ZaltadorCollect.getInstance().isOpenCollect) {
                if (BaseSdkTools.getInstance().getCurrentPassPort()==null){//无效创建角色不予提交
                    return;
                }
                LogProxy.i(TAG, "Create Role");
                LogProxy.i(TAG,"create role ," +
                        "serverId=" + serverId +
                        "roleId=" + roleId +
                        ",userId=" + BaseSdkTools.getInstance().getCurrentPassPort().getUid());
                // The PassPort is read again here rather than kept from the check above, so each
                // getUid call uses whatever PassPort is current at that point.
                ZaltadorCollect.getInstance().collectCreateRole(context,new CreateInfo(BaseSdkTools.getInstance().getCurrentPassPort().getUid(),
                        serverId, roleId, AppInfoData.getSdkVersion()));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 手动调取接口API请求回应接口
     * @param netName
     * @param url
     * @param consumeTime
     */
    public void collectNetWorkConsume(Context context, String netName, String url, long consumeTime) {

        try {
            if (ZaltadorCollect.getInstance().isOpenCollect) {
                // The duration is turned into its decimal text, so 250 becomes "250"; unlike the
                // other collectors, nothing is logged first.
                ZaltadorCollect.getInstance().collectNetWorkConsume(context, new NetWorkConsumeInfo(netName, url, String.valueOf(consumeTime)));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Pause and resume are passed on only while collecting is open; with collecting off they are
     * dropped and not queued.
     */
    public void onPause(Context context){
        try{
            if (ZaltadorCollect.getInstance().isOpenCollect) {
                ZaltadorCollect.getInstance().onPause(context);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public void onResume(Context context){
        try {
            if (ZaltadorCollect.getInstance().isOpenCollect) {
            ZaltadorCollect.getInstance().onResume(context);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * 手动调取接口API请求错误接口
     * @param interfaceName
     * @param url
     * @param errorMessage
     * @param errorCode
     */
    public void collectNetWorkError(Context context,String interfaceName, String url, String errorMessage, String errorCode) {
        try {
            if (ZaltadorCollect.getInstance().isOpenCollect) {
                NetWorkErrorInfo netWorkErrorInfo;
                PassPort p = BaseSdkTools.getInstance().getCurrentPassPort();
                //errorCode为html页面时，改用errorMessage
                if (!TextUtils.isEmpty(errorCode) && errorCode.contains("html>")) {
                    netWorkErrorInfo = new NetWorkErrorInfo(url,
                            interfaceName,
                            errorMessage,
                            AppInfoData.getVersion(),
                            (p != null ? p.getUid() : ""),
                            errorMessage);
                } else {
                    netWorkErrorInfo = new NetWorkErrorInfo(url,
                            interfaceName,
                            errorMessage,
                            AppInfoData.getVersion(),
                            (p != null ? p.getUid() : ""),
                            errorCode);
                }
                ZaltadorCollect.getInstance().collectNetWorkError(context,netWorkErrorInfo);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 手动调取接口API请求错误接口，带扩展字段参数
     * @param interfaceName
     * @param url
     * @param errorMessage
     * @param errorCode
     * @param param
     */
    public void collectNetWorkError(Context context,String interfaceName, String url, String errorMessage, String errorCode, Map<String, String> param) {
        try {
            if (ZaltadorCollect.getInstance().isOpenCollect) {
                NetWorkErrorInfo netWorkErrorInfo;
                PassPort p = BaseSdkTools.getInstance().getCurrentPassPort();
                // param must not be null, or get throws, the catch below swallows it and nothing
                // is reported. A missing "ext1" or "ext3" key yields null, and any other keys in
                // the map are ignored.
                String ext1 = param.get("ext1");
                String ext3 = param.get("ext3");
                //errorCode为html页面时，改用errorMessage
                if (!TextUtils.isEmpty(errorCode) && errorCode.contains("html>")) {
                    netWorkErrorInfo = new NetWorkErrorInfo(url,
                            interfaceName,
                            errorMessage,
                            AppInfoData.getVersion(),
                            (p != null ? p.getUid() : ""),
                            errorMessage, ext1, ext3);
                } else {
                    netWorkErrorInfo = new NetWorkErrorInfo(url,
                            interfaceName,
                            errorMessage,
                            AppInfoData.getVersion(),
                            (p != null ? p.getUid() : ""),
                            errorCode, ext1, ext3);
                }
                ZaltadorCollect.getInstance().collectNetWorkError(context,netWorkErrorInfo);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 手动调取adgift 广告领取奖励事件
     * @param ed
     * @param ep
     * @param eb
     */
    public void collectAdGift(Context context, String ed, String ep, String eb){
        LogProxy.i(TAG, "collect adgift ");
        try {
            if (ZaltadorCollect.getInstance().isOpenCollect) {
                LogProxy.i(TAG, "collect adgift ing ");
                PassPort p = BaseSdkTools.getInstance().getCurrentPassPort();
                // ed, ep and eb are logged under the labels moduleId, pageId and buttonId; the
                // event itself keeps the short names.
                LogProxy.i(TAG,"moduleId=" +ed+
                        ",pageId="+ep+
                        ",buttonId="+eb+
                        ",userId="+(p!=null?p.getUid():""));
                EventInfo eventInfo = new EventInfo();
                eventInfo.setEd(ed);
                eventInfo.setEb(eb);
                eventInfo.setEp(ep);
                eventInfo.setUserId(p != null ? p.getUid() : "");
                // This event takes getSdkVersion and the product id, whereas the click and page
                // events below use getVersion and set no product id.
                eventInfo.setSdkVersion(AppInfoData.getSdkVersion());
                eventInfo.setPd(AppInfoData.getProductId());
                ZaltadorCollect.getInstance().collectEvent(context,eventInfo);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 个人中心室自己SDK通用按钮事件收集
     * @param ep 页面
     * @param eb 控件(按钮，icon之类）
     * @param au 事件附加数据（参数）
     */
    public void collectAccountRegisterAndLoginClickEvent(Context context, String ep, String eb, String au){
        LogProxy.i(TAG,"collect collectAccountRegisterAndLoginClickEvent ");
        // The event is sent when the close flag is null, empty or "0", and suppressed for any
        // other value such as "1". isOpenCollect is not consulted, and with no try block an
        // exception from collectEvent reaches the caller.
        if (TextUtils.isEmpty(AppInfoData.getCloseSdkEvent()) || AppInfoData.getCloseSdkEvent().equals("0")) {
            EventInfo netWorkEventInfo = new EventInfo();
            netWorkEventInfo.setEp(ep);
            netWorkEventInfo.setEb(eb);
            netWorkEventInfo.setEd("sdk");
            netWorkEventInfo.setAu(au);
            netWorkEventInfo.setSdkVersion(AppInfoData.getVersion());
            ZaltadorCollect.getInstance().collectEvent(context,netWorkEventInfo);
        }
    }


    /**
     * 个人中心室自己SDK通用按钮事件收集
     * @param ep 页面
     * @param eb 控件(按钮，icon之类）
     * @param au 事件附加数据（参数）
     * @param eone 事件备注内容
     */
    public void collectAccountRegisterAndLoginClickEvent(Context context, String ep, String eb, String au, String eone){
        LogProxy.i(TAG,"collect collectAccountRegisterAndLoginClickEvent ");
        if (TextUtils.isEmpty(AppInfoData.getCloseSdkEvent()) || AppInfoData.getCloseSdkEvent().equals("0")) {
            EventInfo netWorkEventInfo = new EventInfo();
            netWorkEventInfo.setEp(ep);
            netWorkEventInfo.setEb(eb);
            netWorkEventInfo.setEd("sdk");
            netWorkEventInfo.setAu(au);
            // The only difference from the four-argument overload is the eone value.
            netWorkEventInfo.setEone(eone);
            netWorkEventInfo.setSdkVersion(AppInfoData.getVersion());
            ZaltadorCollect.getInstance().collectEvent(context,netWorkEventInfo);
        }
    }


    public void collectRechargeBehavior(Context context, String ep, String eb, String au) {
        LogProxy.i(TAG,"collect collectRechargeBehavior ");
        // Same close-flag gate and fields as the account click events, but ed is "and_zf" instead
        // of "sdk".
        if (TextUtils.isEmpty(AppInfoData.getCloseSdkEvent()) || AppInfoData.getCloseSdkEvent().equals("0")) {
            EventInfo netWorkEventInfo = new EventInfo();
            netWorkEventInfo.setEp(ep);
            netWorkEventInfo.setEb(eb);
            netWorkEventInfo.setEd("and_zf");
            netWorkEventInfo.setAu(au);
            netWorkEventInfo.setSdkVersion(AppInfoData.getVersion());
            ZaltadorCollect.getInstance().collectEvent(context, netWorkEventInfo);
        }
    }

    /**
     * 收集显示所有自由sdk界面的页面页面
     * @param ep 页码
     * @param eb 控件
     * @param au 事件附加数据（参数）
     */
    public void collectSelfSdkViewEvent(Context context, String ep, String eb, String au){
        LogProxy.i(TAG,"collect collectSelfSdkViewEvent ");
        // Gated per page: Utils.isOpenSdkViewEvent decides from ep whether this page is reported.
        if (Utils.isOpenSdkViewEvent(context, ep)){
            EventInfo netWorkEventInfo = new EventInfo();
            netWorkEventInfo.setEp(ep);
            netWorkEventInfo.setEb(eb);
            netWorkEventInfo.setEd("sdk");
            netWorkEventInfo.setAu(au);
            netWorkEventInfo.setSdkVersion(AppInfoData.getVersion());
            ZaltadorCollect.getInstance().collectEvent(context, netWorkEventInfo);
        }
    }
    /**
     * 收集所有sdk网络请求的接口
     * @param url
     * @param eb
     * @param au
     */
    public void collectSdkSelfNetWorkInterfacesRequest(Context context, String url, String eb, String au){
        try {
            LogProxy.i(TAG, "collect collectSdkSelfNetWorkRequest");
            // TextUtils.isEmpty is true for null as well as "", so both return before any parsing.
            if (TextUtils.isEmpty(url)) return;
            String interfaceName = "";
            // The interface name is the last path segment before any query. Example:
            // "/api/v1/login?uid=5" gives pre "/api/v1/login", whose last "/" is at index 7, so
            // the name is "login". "/api/user/info" with no "?" gives "info". A URL with no "/"
            // yields the whole string, because lastIndexOf returns -1 and the start becomes 0. A
            // trailing "/" yields "".
            if (url.indexOf("?")>-1) {
                String pre = url.substring(0, url.indexOf("?"));
                interfaceName = url.substring(pre.lastIndexOf("/")+1, pre.length());
            }else{
                interfaceName = url.substring(url.lastIndexOf("/")+1, url.length());
            }
            LogProxy.d(TAG, "interfaceName:"+interfaceName);
            // The switch is looked up by the derived interface name, and that name, not the full
            // URL, is what ep records; the URL itself is not stored in the event.
            if (Utils.isOpenSdkNetworkInterface(context, interfaceName)) {
                EventInfo netWorkEventInfo = new EventInfo();
                netWorkEventInfo.setEp(interfaceName);
                netWorkEventInfo.setEb(eb);
                netWorkEventInfo.setEd("sdk");
                netWorkEventInfo.setAu(au);
                netWorkEventInfo.setSdkVersion(AppInfoData.getVersion());
                ZaltadorCollect.getInstance().collectEvent(context, netWorkEventInfo);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     *
     * @param ed 类别
     * @param ep 页码
     * @param eb 控件
     * @param au 事件附加数据（参数）
     */
    public void collectEvent(Context context, String ed, String ep, String eb, String au){
        // No gate of any kind and no try block: the caller chooses ed, and the event is always
        // forwarded.
        LogProxy.i(TAG,"collect event ");
        EventInfo eventInfo=new EventInfo();
        eventInfo.setEp(ep);
        eventInfo.setEb(eb);
        eventInfo.setEd(ed);
        eventInfo.setSdkVersion(AppInfoData.getVersion());
        eventInfo.setAu(au);
        ZaltadorCollect.getInstance().collectEvent(context,eventInfo);
    }

    public void collectErrorToEventHelper(Context context, int requestEvent, String errorEventBut){
        LogProxy.i(TAG,"collect  error to event ,requestEvent:"+requestEvent);
        // Request codes map to pages: 3 is the register page and 8 the login page, while 43, 84,
        // 85, 93 and 94 all go to the splash page with the same generic sdk_event_failure control.
        // Any other code reports nothing. The event still passes the close-flag gate in
        // collectAccountRegisterAndLoginClickEvent.
        switch (requestEvent){
            case 3:
                collectAccountRegisterAndLoginClickEvent(context,ViewConstants.bjmgf_sdk_account_register_page,ViewConstants.sdk_event_failure, errorEventBut);
                break;
            case 8:
                collectAccountRegisterAndLoginClickEvent(context,ViewConstants.bjmgf_sdk_account_login_page,ViewConstants.sdk_event_failure, errorEventBut);
                break;
            case 43:
            case 84:
            case 85:
            case 93:
            case 94:
                //bjmgf_sdk_splash_page   第三方登陆失败
                collectAccountRegisterAndLoginClickEvent(context, ViewConstants.bjmgf_sdk_splash_page, ViewConstants.sdk_event_failure, errorEventBut);
                break;
        }
    }

    /**
     * 根据请求参数，收集错误事件信息
     * @param context
     * @param requestEvent 请求参数
     * @param errorEventBut 上传错误信息
     */
    public static void collectLoginErrors(Context context, int requestEvent, String errorEventBut){
        // Static twin of collectErrorToEventHelper with the same codes and pages, except that each
        // splash-page code gets its own control constant: 43 sdk_event_guest_failure, 84
        // sdk_event_Facebook_failure, 85 sdk_event_google_failure, 93 sdk_event_twitter_failure,
        // 94 sdk_event_naver_failure. Nothing is logged, and unlisted codes are ignored.
        switch (requestEvent){
            case 3:
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, ViewConstants.bjmgf_sdk_account_register_page,ViewConstants.sdk_event_failure, errorEventBut);
                break;
            case 8:
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, ViewConstants.bjmgf_sdk_account_login_page,ViewConstants.sdk_event_failure, errorEventBut);
                break;
            case 43:
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, ViewConstants.bjmgf_sdk_splash_page, ViewConstants.sdk_event_guest_failure,errorEventBut);
                break;
            case 84:
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, ViewConstants.bjmgf_sdk_splash_page, ViewConstants.sdk_event_Facebook_failure, errorEventBut);
                break;
            case 85:
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, ViewConstants.bjmgf_sdk_splash_page, ViewConstants.sdk_event_google_failure, errorEventBut);
                break;
            case 93:
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, ViewConstants.bjmgf_sdk_splash_page, ViewConstants.sdk_event_twitter_failure, errorEventBut);
                break;
            case 94:
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, ViewConstants.bjmgf_sdk_splash_page, ViewConstants.sdk_event_naver_failure, errorEventBut);
                break;
        }
    }
}
