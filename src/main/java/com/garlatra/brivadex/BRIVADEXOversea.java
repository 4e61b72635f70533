/*
 * Wraps overseas login-platform requests (Facebook login, registration, level and purchase
 * tracking, invites and friend list, account center, Naver bind and status, Cafe forum, server
 * login) as JSON messages for SDKProxyManager.SendToSDKProxy. Each method puts an eventName, and
 * for methods with parameters an eventData object, on the shared jsonObj envelope, then calls
 * sendToSDKProxy to serialize it and start a new envelope. Callers use the single instance from
 * getInstance.
 */
package com.garlatra.brivadex;

import com.alibaba.fastjson.JSONObject;

import com.GF.framework.SDKProxyManager;

/**
 * 国外相关
 */

public class BRIVADEXOversea {
    /**
     * Envelope reused across calls; it is emptied by sendToSDKProxy after every send.
     */
    JSONObject jsonObj = new JSONObject();
    /*****************************单例 ********************************/
    private static volatile BRIVADEXOversea instance=null;
    /**
     * Double-checked locking on the class object; the volatile field lets other threads see the
     * instance once constructed.
     */
    public static BRIVADEXOversea getInstance(){
        if(instance==null) {
            synchronized(BRIVADEXOversea.class){
                if (instance == null) {
                    instance = new BRIVADEXOversea();
                }
            }
        }
        return instance;
    }
    /*****************************Facebook登录********************************/
    public void doFaceBookLogin(){
        // No eventData is added, so the sent JSON has the eventName key only.
        jsonObj.put("eventName", "doFaceBookLogin");
        sendToSDKProxy();
    }
    /*****************************Facebook注册完成********************************/
    public void doFBRegisterCompleted(){
        jsonObj.put("eventName", "doFBRegisterCompleted");
        sendToSDKProxy();
    }
    /*****************************Facebook跟踪级别********************************/
    public void doFBTrackLevel(String  level){
        JSONObject jsonData= new JSONObject();
        jsonData.put("level", level);
        jsonObj.put("eventName", "doFBTrackLevel");
        jsonObj.put("eventData", jsonData);
        sendToSDKProxy();
    }
    /*****************************Facebook跟踪购买********************************/
    public void doFBTrackBuy(String  price){
        JSONObject jsonData= new JSONObject();
        // The price stays a string and is not parsed or checked here.
        jsonData.put("price", price);
        jsonObj.put("eventName", "doFBTrackBuy");
        jsonObj.put("eventData", jsonData);
        sendToSDKProxy();
    }
    /*****************************FB邀请********************************/
    public void doFBInvite(String  strAppLink,String strImageUrl){
        JSONObject jsonData= new JSONObject();
        // The image URL is sent under strImageUrl while the link uses appLink.
        jsonData.put("appLink", strAppLink);
        jsonData.put("strImageUrl", strImageUrl);
        // Method and event names differ; the receiver matches inviteFbFriends.
        jsonObj.put("eventName", "inviteFbFriends");
        jsonObj.put("eventData", jsonData);
        sendToSDKProxy();
    }
    /*****************************FB好友列表查询********************************/
    public void doQueryFBFriendList(){
        jsonObj.put("eventName", "requestFbFriendList");
        sendToSDKProxy();
    }
//---------------------------------------------------------------

    /*****************************显示Account Center********************************/

    public void doShowAccountManager(){
        jsonObj.put("eventName", "doShowAccountManager");
        sendToSDKProxy();
    }
    /*****************************Naver绑定********************************/

    public void doNaverBind(){
        jsonObj.put("eventName", "doNaverBind");
        sendToSDKProxy();
    }
    /*****************************Naver 打开Cafe论坛********************************/

    public void openCafeForum(){
        jsonObj.put("eventName", "doOpenCafeForum");
        sendToSDKProxy();
    }
    /*****************************服务器登录********************************/
    public void serverLogin(String  strServerID){
        JSONObject jsonData= new JSONObject();
        // The key ServerID starts with a capital letter, unlike the other keys in this package.
        jsonData.put("ServerID", strServerID);
        jsonObj.put("eventName", "doServerLogin");
        jsonObj.put("eventData", jsonData);
        sendToSDKProxy();
    }
    /*****************************Naver查询绑定状态********************************/
    public void queryNaverBindStatus(){
        jsonObj.put("eventName", "doQueryNaverBindStatus");
        sendToSDKProxy();
    }

    /**
     * 发送后换一个新的 jsonObj，上一次调用的 eventData 不会带进下一次调用
     */
    private void sendToSDKProxy() {
        // The envelope is serialized first and then replaced, so no eventData carries over.
        SDKProxyManager.SendToSDKProxy(jsonObj.toString());
        jsonObj = new JSONObject();
    }
}
