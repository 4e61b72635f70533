/*
 * Sends ad, attribution, statistics and invite-reward events from the game to the SDK layer as
 * JSON strings. Each public method puts a fixed eventName into the shared jsonObj field. When it
 * has arguments, it also adds an eventData object holding them as strings under keys named after
 * the parameters. It then calls sendToSDKProxy, which passes the serialized text to
 * SDKProxyManager.SendToSDKProxy and replaces the field. getInstance creates the singleton lazily
 * with double-checked locking on a volatile field.
 */
package com.garlatra.brivadex;

import com.alibaba.fastjson.JSONObject;

import com.GF.framework.SDKProxyManager;

public class BRIVADEXAd {
    private static volatile BRIVADEXAd instance = null;


    /**
     * Starts empty and is replaced after every send, so each event carries only what its own
     * method put into it.
     */
    JSONObject jsonObj = new JSONObject();
    public static BRIVADEXAd getInstance() {
        if(instance == null) {
            synchronized(BRIVADEXAd.class){
                if(instance == null) {
                    instance = new BRIVADEXAd();
                }
            }
        }
        return instance;

    }
    //-----------------------------广告接口----------------------------//
    public void appflyerTrackPurchaseEvent(String money, String contentType, String contentId, String currency) {

        // All four values, money included, are sent as strings; any formatting of the amount is
        // left to the caller.
        JSONObject eventData=new JSONObject();
        eventData.put("money",money);
        eventData.put("contentType",contentType);
        eventData.put("contentId",contentId);
        eventData.put("currency",currency);
        jsonObj.put("eventName","doAppflyerTrackPurchaseEvent");
        jsonObj.put("eventData",eventData);
        sendToSDKProxy();
    }

    /**
     * No-argument events send only eventName; the message has no eventData key.
     */
    public void appflyerTrackCompleteRegistration() {
        jsonObj.put("eventName","doAppflyerTrackCompleteRegistration");
        sendToSDKProxy();
    }
    public void appflyerTrackCreateRoleEvent() {
        jsonObj.put("eventName","doAppflyerTrackCreateRoleEvent");
        sendToSDKProxy();
    }
    public void appflyerTrackLevelEvent(String level) {



        JSONObject eventData=new JSONObject();
        eventData.put("level",level);
        jsonObj.put("eventName","doAppflyerTrackLevelEvent");
        jsonObj.put("eventData",eventData);
        sendToSDKProxy();
    }
    public void appflyerTrackLoginEvent() {
        jsonObj.put("eventName","doAppflyerTrackLoginEvent");
        sendToSDKProxy();
    }
    public void appflyerTrackUpdateEvent(String contentId) {


        JSONObject eventData=new JSONObject();
        eventData.put("contentId",contentId);
        jsonObj.put("eventName","doAppflyerTrackUpdateEvent");
        jsonObj.put("eventData",eventData);
        sendToSDKProxy();
    }
    public void appflyerTrackSelfDefine(String selfEventName) {
        JSONObject eventData=new JSONObject();
        eventData.put("selfEventName",selfEventName);
        jsonObj.put("eventName","doAppflyerTrackSelfDefine");
        jsonObj.put("eventData",eventData);
        sendToSDKProxy();
    }
    /**
     * The doParty events wrap their arguments in eventData, except doPartyDisableAdOptimize, which
     * sends only its name.
     */
    public void doPartyBuy(String itemName, String itemPrice, String currency) {
        JSONObject eventData=new JSONObject();
        eventData.put("itemName",itemName);
        eventData.put("itemPrice",itemPrice);
        eventData.put("currency",currency);



        jsonObj.put("eventName","doPartyBuy");
        jsonObj.put("eventData", eventData);
        sendToSDKProxy();
    }
    public void doPartyRegister(String signInId) {


        JSONObject eventData=new JSONObject();
        eventData.put("signInId",signInId);
        jsonObj.put("eventName","doPartyRegister");
        jsonObj.put("eventData",eventData);
        sendToSDKProxy();
    }
    public void doPartyLogin(String loginId) {




        JSONObject eventData=new JSONObject();
        eventData.put("loginId",loginId);
        jsonObj.put("eventName","doPartyLogin");
        jsonObj.put("eventData",eventData);
        sendToSDKProxy();


    }
    public void doPartyLevel(String levelId) {

        JSONObject eventData=new JSONObject();
        eventData.put("levelId",levelId);
        jsonObj.put("eventName","doPartyLevel");
        jsonObj.put("eventData",eventData);
        sendToSDKProxy();


    }
    public void doPartyCustomEvent(String key, String value) {


        JSONObject eventData=new JSONObject();
        eventData.put("key",key);
        eventData.put("value",value);

        jsonObj.put("eventName","doPartyCustomEvent");
        jsonObj.put("eventData",eventData);
        sendToSDKProxy();


    }
    public void doPartyCustomParam(String key, String value) {




        JSONObject eventData=new JSONObject();
        eventData.put("key",key);
        eventData.put("value",value);

        jsonObj.put("eventName","doPartyCustomParam");
        jsonObj.put("eventData",eventData);
        sendToSDKProxy();






    }
    public void doPartyDisableAdOptimize() {


        jsonObj.put("eventName","doPartyDisableAdOptimize");

        sendToSDKProxy();


    }
    public void doPartySetGooglePlayAdIdFunction(String adid, String flag) {




        JSONObject eventData=new JSONObject();
        eventData.put("adid",adid);
        eventData.put("flag",flag);

        // The event name sent is doPartySetGooglePlayAdId, without the Function suffix of the
        // method name, so anything keyed on the event name must use this string.
        jsonObj.put("eventName","doPartySetGooglePlayAdId");
        jsonObj.put("eventData",eventData);
        sendToSDKProxy();










    }
    /**
     * time is forwarded as the caller's string; no clock is read here.
     */
    public void doGMSStatisticsRegister(String userId, String time, String loginPlatform) {

        JSONObject eventData=new JSONObject();
        eventData.put("userId",userId);
        eventData.put("time",time);
        eventData.put("loginPlatform",loginPlatform);

        jsonObj.put("eventName","doGMSStatisticsRegister");
        jsonObj.put("eventData",eventData);
        sendToSDKProxy();



    }
    /**
     * Carries the same three fields as the register event plus transaction details, with type,
     * cash and currency sent exactly as given.
     */
    public void doGMSStatisticsTransaction(String userId, String time, String loginPlatform, String transactionId, String type, String cash, String currency, String desc) {




        JSONObject eventData=new JSONObject();
        eventData.put("userId",userId);
        eventData.put("time",time);
        eventData.put("loginPlatform",loginPlatform);
        eventData.put("transactionId",transactionId);
        eventData.put("type",type);
        eventData.put("cash",cash);
        eventData.put("currency",currency);
        eventData.put("desc",desc);
        jsonObj.put("eventName","doGMSStatisticsTransaction");
        jsonObj.put("eventData",eventData);
        sendToSDKProxy();





    }


    /**
     * awardInviteActive and awardTake each carry one id in eventData, while awardInviteInfo,
     * awardInfo and awardInviteRole send only the event name.
     */
    public void awardInviteActive(String inviteCode) {

        JSONObject eventData=new JSONObject();
        eventData.put("inviteCode",inviteCode);
        jsonObj.put("eventName","doAwardInviteActive");
        jsonObj.put("eventData",eventData);
        sendToSDKProxy();


    }

    public void awardInviteInfo() {

        jsonObj.put("eventName","doAwardInviteInfo");
        sendToSDKProxy();


    }
    public void awardTake(String taskId) {
        JSONObject eventData=new JSONObject();
        eventData.put("taskId",taskId);
        jsonObj.put("eventName","doAwardTake");
        jsonObj.put("eventData",eventData);
        sendToSDKProxy();


    }

    public void awardInfo() {

        jsonObj.put("eventName","doAwardInfo");
        sendToSDKProxy();
    }

    public void awardInviteRole() {

        jsonObj.put("eventName","doAwardInviteRole");
        sendToSDKProxy();
    }

    /**
     * 发送后换一个新的 jsonObj，上一次调用的 eventData 不会带进下一次调用
     */
    private void sendToSDKProxy() {
        // Serializes before resetting. Without the reset, the eventData from a call with arguments
        // would stay in the next message sent by a call without arguments.
        SDKProxyManager.SendToSDKProxy(jsonObj.toString());
        jsonObj = new JSONObject();
    }
}
