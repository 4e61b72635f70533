/*
 * Builds monitoring reports for network errors, in-game behaviour, download and load progress, and
 * start-up, and hands each one as a JSON string to SDKProxyManager.SendToSDKProxy. Every report
 * method packs its arguments into a new eventData object, sets eventName and eventData on the
 * shared jsonObj envelope, then calls sendToSDKProxy, which serializes the envelope and replaces
 * it with an empty one. Callers reach the methods through the lazily created instance from
 * getInstance.
 */
package com.garlatra.brivadex;

import com.alibaba.fastjson.JSONObject;

import com.GF.framework.SDKProxyManager;

/**
 * 国内监控相关
 */

public class BRIVADEXCollection {
    /**
     * Envelope shared by all report methods; it holds data only between a method's two puts and
     * the send that follows, because sendToSDKProxy swaps in a new object after each send.
     */
    JSONObject jsonObj = new JSONObject();
    /*****************************单例 ********************************/
    private static volatile BRIVADEXCollection instance=null;
    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from each creating one; volatile makes the
     * finished object visible to other threads.
     */
    public static BRIVADEXCollection getInstance(){
        if(instance==null) {
            synchronized(BRIVADEXCollection.class){
                if (instance == null) {
                    instance = new BRIVADEXCollection();
                }
            }
        }
        return instance;
    }
    /*****************************上报网络错误信息********************************/
    public void collectNetworkError(String errorCode,String errorInfo,String errorUrl){
        // Values are stored exactly as passed, all as strings. For example,
        // collectNetworkError("500", "timeout", "u") sends eventName "doNetworkError" with
        // eventData errorCode "500", errorInfo "timeout", errorUrl "u".
        JSONObject jsonData= new JSONObject();
        jsonData.put("errorCode", errorCode);
        jsonData.put("errorInfo", errorInfo);
        jsonData.put("errorUrl", errorUrl);
        // eventName is what separates the reports, since keys such as errorCode, url and
        // isMainLand recur under several event names.
        jsonObj.put("eventName", "doNetworkError");
        jsonObj.put("eventData", jsonData);
        sendToSDKProxy();
    }
    /*****************************记录游戏的操作信息********************************/
    public void collectGameBehaviour(String iEventType,String iModuleId
            ,String iPageId,String iButtonId,String iExtraParams
            ,String iType,String iErrorCode,String iErrorInfo,String iUrl
            ,String iFunnel,String isMainLand){
        // Each of the eleven String parameters maps to one key in declared order, so two swapped
        // arguments at a call site still compile.
        JSONObject jsonData= new JSONObject();
        jsonData.put("eventType", iEventType);         //事件类型
        jsonData.put("moduleId", iModuleId);           //模块
        jsonData.put("pageId", iPageId);               //页面（模块下录入）
        jsonData.put("buttonId", iButtonId);           //按钮（页面下录入）
        jsonData.put("extraParams", iExtraParams);     //资源信息     API返回的OSS参数
        jsonData.put("type", iType);                   //下载加载类型
        jsonData.put("errorCode", iErrorCode);         //错误代码       有返回的话，1=OPEN_URL_FAILED, 2=OPENING_URL_FAILED
        jsonData.put("errorInfo", iErrorInfo);         //错误信息误         同上
        jsonData.put("url", iUrl);                     //首页地址和signIn返回的参数
        jsonData.put("funnel", iFunnel);               //0=访问，1=进入主页面，2=错误页面
        jsonData.put("isMainLand", isMainLand);        //  0:海外1: 国内
        jsonObj.put("eventName", "collectGameBehaviour");
        jsonObj.put("eventData", jsonData);
        sendToSDKProxy();
    }

    /*****************************记录游戏的下载及加载信息********************************/
    public void collectGameDownload(String iEventType,String iPatchId,String iProcessState
            ,String iErrorCode,String iErrorInfo,String iUrl,String iExtraParams,String isMainLand){
        // Unlike collectGameBehaviour this report has patchId and processState and no moduleId,
        // pageId or funnel keys.
        JSONObject jsonData= new JSONObject();
        jsonData.put("eventType", iEventType);            //事件类型   1=STATE_ENTER DOWNLOAD_ADDR, 2=STATE_ENTER FRAMEWORK_ING.
        jsonData.put("patchId", iPatchId);                //补丁id
        jsonData.put("processState", iProcessState);      //状态
        jsonData.put("errorCode", iErrorCode);            //错误代码
        jsonData.put("errorInfo", iErrorInfo);            //错误信息
        jsonData.put("url", iUrl);                        //下载/加载的地址
        jsonData.put("extraParams", iExtraParams);        //资源信息下载  API返回参数，如果加载的时候则是空的。
        jsonData.put("isMainLand", isMainLand);           // 0:海外 1: 国内
        jsonObj.put("eventName", "collectGameDownload");
        jsonObj.put("eventData", jsonData);
        sendToSDKProxy();
    }
    /*****************************记录游戏的启动信息********************************/
    public void collectGameStart(String iEventId,String iStartUpType,String iErrorCode,String iErrorInfo
            ,String iUrl,String iExtraParams,String isMainLand){
        JSONObject jsonData= new JSONObject();
        // This report carries eventId where the other game reports carry eventType.
        jsonData.put("eventId", iEventId);               //事件id
        jsonData.put("startUpType", iStartUpType);       //启动类型 1=首次启动 2=非首次启动
        jsonData.put("errorCode", iErrorCode);           //错误代码         eventid =2 ，1=OPEN_URL_FAILED, 2=OPENING_URL_FAILED,
        jsonData.put("errorInfo", iErrorInfo);           //错误信息   同上
        jsonData.put("url", iUrl);                       //首页地址和signIn返回的参数
        jsonData.put("extraParams", iExtraParams);       //资源信息  eventid	= 2 的时候，API返回
        jsonData.put("isMainLand", isMainLand);          // 0:海外 1: 国内
        jsonObj.put("eventName", "collectGameStart");
        jsonObj.put("eventData", jsonData);
        sendToSDKProxy();
    }

    /**
     * 发送后换一个新的 jsonObj，上一次调用的 eventData 不会带进下一次调用
     */
    private void sendToSDKProxy() {
        // The string is built from the filled envelope first; only then is the field replaced, so
        // the next report starts without the previous eventName or eventData.
        SDKProxyManager.SendToSDKProxy(jsonObj.toString());
        jsonObj = new JSONObject();
    }
}
