/*
 * Turns game-side requests unrelated to any login SDK, such as announcements, sharing, photo
 * picking, media scanning, OBB and domain checks, page tracking, screen recording, language, and
 * voice record, upload, download and playback, into JSON messages for
 * SDKProxyManager.SendToSDKProxy. Each request method sets an eventName, and for methods that take
 * arguments an eventData object, on the shared jsonObj envelope and then calls sendToSDKProxy,
 * which serializes the envelope and resets it. The only state is that envelope and the lazily
 * created instance from getInstance. The receiver matches the eventName strings, which often
 * differ from the method names.
 */
package com.garlatra.brivadex;

import com.alibaba.fastjson.JSONObject;

import com.GF.framework.SDKProxyManager;

/**
 * 提供与SDK无关的一些独立功能
 */

public class BRIVADEXFunctions {
    /**
     * Shared request envelope, filled by one method and emptied by sendToSDKProxy right after it
     * is sent.
     */
    JSONObject jsonObj = new JSONObject();
    /*****************************单例 ********************************/
    private static volatile BRIVADEXFunctions instance=null;
    /**
     * Same double-checked locking as the other singletons in this package: a lock only while the
     * instance is still null, and a volatile field so other threads see the constructed object.
     */
    public static BRIVADEXFunctions getInstance(){
        if(instance==null) {
            synchronized(BRIVADEXFunctions.class){
                if (instance == null) {
                    instance = new BRIVADEXFunctions();
                }
            }
        }
        return instance;
    }
    /*****************************显示公告********************************/
    public void doShowAnnouncement(){
        // No eventData is set, and the envelope was reset by the previous send, so the message
        // contains eventName alone.
        jsonObj.put("eventName", "doShowAnnouncement");
        sendToSDKProxy();
    }
    /*****************************分享********************************/
    public void doShare(String iTitle,String iMsg,String iUrl,String iImgUrl,String iImageUrlType,String iShareType){
        // All six share arguments pass through unchanged; iImageUrlType is sent under the shorter
        // key imgUrlType.
        JSONObject jsonData= new JSONObject();
        jsonData.put("title", iTitle);
        jsonData.put("msg", iMsg);
        jsonData.put("url", iUrl);
        jsonData.put("imgUrl", iImgUrl);
        jsonData.put("imgUrlType", iImageUrlType);
        jsonData.put("shareType", iShareType);
        jsonObj.put("eventName", "doShare");
        jsonObj.put("eventData", jsonData);
        sendToSDKProxy();
    }
    /*****************************twitter分享********************************/
    public void doTwitterShare(String iTitle,String iUrl,String iImageName){
        JSONObject jsonData= new JSONObject();
        jsonData.put("title", iTitle);
        jsonData.put("url", iUrl);
        // The image name parameter travels under the key sharePath, not imageName.
        jsonData.put("sharePath", iImageName);
        // The event is named twitterShare, without the do prefix used by most other requests here.
        jsonObj.put("eventName", "twitterShare");
        jsonObj.put("eventData", jsonData);
        sendToSDKProxy();
    }
    /*****************************FaceBook分享********************************/
    public void doFaceBookShare(String iUrl,String iImageName){
        JSONObject jsonData= new JSONObject();
        // text and imgUrl are sent as empty strings on every call; only contentUrl and imagePath
        // come from the caller.
        jsonData.put("text", "");
        jsonData.put("imgUrl", "");
        jsonData.put("contentUrl", iUrl);
        jsonData.put("imagePath", iImageName);
        jsonObj.put("eventName", "faceBookShare");
        jsonObj.put("eventData", jsonData);
        sendToSDKProxy();
    }

    /*****************************选择照片********************************/
    public void pickPhoto(String iQuality,String iSize){
        JSONObject jsonData= new JSONObject();
        jsonData.put("quality", iQuality);
        // The size argument is sent under the key value; pickPhotoWithCrop and doMultiPickerPhoto
        // use the same key.
        jsonData.put("value", iSize);
        jsonObj.put("eventName", "doPickPhoto");
        jsonObj.put("eventData", jsonData);
        sendToSDKProxy();
    }
    /*****************************选择照片然后裁剪********************************/
    public void pickPhotoWithCrop(String iQuality,String iSize){
        JSONObject jsonData= new JSONObject();
        jsonData.put("quality", iQuality);
        jsonData.put("value", iSize);
        // Payload is identical to pickPhoto; only the eventName tells the receiver to crop.
        jsonObj.put("eventName", "doPickPhotoWithCrop");
        jsonObj.put("eventData", jsonData);
        sendToSDKProxy();
    }
    /*****************************多选照片********************************/
    public void doMultiPickerPhoto(String iMaxCount,String iQuality,String iSize){
        JSONObject jsonData= new JSONObject();
        // maxCount is passed as a string like every other argument; no range is checked here.
        jsonData.put("maxCount", iMaxCount);
        jsonData.put("quality", iQuality);
        jsonData.put("value", iSize);
        jsonObj.put("eventName", "doMultiPickerPhoto");
        jsonObj.put("eventData", jsonData);
        sendToSDKProxy();
    }
    /*****************************清除图片缓存********************************/
    public void cleanPickerTempFiles(){
        // Request with no eventData, like doShowAnnouncement and checkObb.
        jsonObj.put("eventName", "doCleanPickerTempFiles");
        sendToSDKProxy();
    }
    /*****************************更新媒体库********************************/
    public void scanMediaToPhoto(String iPath){
        JSONObject jsonData= new JSONObject();
        jsonData.put("path", iPath);
        jsonObj.put("eventName", "doScanMediaToPhoto");
        jsonObj.put("eventData", jsonData);
        sendToSDKProxy();
    }
    //----------------------------------------------------------------
    /*****************************obb检测********************************/
    public void checkObb(){
        jsonObj.put("eventName", "doCheckObb");
        sendToSDKProxy();
    }
    //----------------------------------------------------------------
    /*****************************检查域名可用性********************************/
    public void checkDomain(String iInfo){
        JSONObject jsonData= new JSONObject();
        // checkDomain and saveGameInfo both send one info key; only eventName separates them.
        jsonData.put("info", iInfo);
        jsonObj.put("eventName", "checkDomain");
        jsonObj.put("eventData", jsonData);
        sendToSDKProxy();
    }
    //----------------------------------------------------------------
    /*****************************页面收集********************************/
    public void collectPageEvent(String iModleID, String iPagesID, String iButtonID, String iExtraParams, String iPopup, String iLastPage){
        JSONObject jsonData= new JSONObject();
        // Keys are spelled modleID, pagesID and buttonID here, unlike the moduleId, pageId and
        // buttonId keys in the behaviour report, and the receiver reads these exact strings.
        jsonData.put("modleID", iModleID);//模块id **
        jsonData.put("pagesID", iPagesID);//页面id **
        jsonData.put("buttonID", iButtonID);//按钮 Id
        jsonData.put("extraParams", iExtraParams);//额外参数
        // Popup id and previous page go under the short keys ppi and au.
        jsonData.put("ppi", iPopup);//弹窗id
        jsonData.put("au", iLastPage);//上一页
        jsonObj.put("eventName", "doPageEvent");
        jsonObj.put("eventData", jsonData);
        sendToSDKProxy();
    }
    /*****************************开始录制********************************/
    public void startRecRecord(String iPath, String iEnv){
        JSONObject jsonData= new JSONObject();
        jsonData.put("path", iPath);
        jsonData.put("env", iEnv);
        jsonObj.put("eventName", "startRecRecord");
        jsonObj.put("eventData", jsonData);
        sendToSDKProxy();
    }
    /*****************************停止录制********************************/
    public void stopRecRecord(){
        // Sends no path or handle, so it refers to whatever recording startRecRecord began.
        jsonObj.put("eventName", "stopRecRecord");
        sendToSDKProxy();
    }

    /*****************************上传视频********************************/
    public void uploadRecRecord(String iUrl, String iPath){
        JSONObject jsonData= new JSONObject();
        // The upload target goes under uploadUrl and the local file under nativePath.
        jsonData.put("uploadUrl", iUrl);
        jsonData.put("nativePath", iPath);
        jsonObj.put("eventName", "doUploadRecRecord");
        jsonObj.put("eventData", jsonData);
        sendToSDKProxy();
    }
    /*****************************取消录制********************************/
    public void cancelRecRecord(String iHandle){
        JSONObject jsonData= new JSONObject();
        // The handle string is forwarded as given; its meaning is defined by the receiver.
        jsonData.put("handle", iHandle);
        jsonObj.put("eventName", "doCancelRecRecord");
        jsonObj.put("eventData", jsonData);
        sendToSDKProxy();
    }

    /*****************************设置语言********************************/
    public void setLanguage(String iLanguage){
        JSONObject jsonData= new JSONObject();
        jsonData.put("language", iLanguage);
        jsonObj.put("eventName", "setLanguage");
        jsonObj.put("eventData", jsonData);
        sendToSDKProxy();
    }

    /*****************************保存游戏信息********************************/
    public void saveGameInfo(String iInfo){
        JSONObject jsonData= new JSONObject();
        jsonData.put("info", iInfo);
        jsonObj.put("eventName", "saveGameInfo");
        jsonObj.put("eventData", jsonData);
        sendToSDKProxy();
    }

    /*****************************语音翻译********************************/
    public void doVoiceTranslate(String iKey){
        JSONObject jsonData= new JSONObject();
        jsonData.put("key", iKey);
        jsonObj.put("eventName", "doVoiceTranslate");
        jsonObj.put("eventData", jsonData);
        sendToSDKProxy();
    }

    /*****************************语音录制开始********************************/
    public void doVoiceRecordStart(String iFileName){
        JSONObject jsonData= new JSONObject();
        // The file name argument is sent under the key path, as in doVoicePlay.
        jsonData.put("path", iFileName);
        jsonObj.put("eventName", "doVoiceRecordStart");
        jsonObj.put("eventData", jsonData);
        sendToSDKProxy();
    }

    /*****************************语音录制结束********************************/
    public void doVoiceRecordStop(){
        // No eventData, so the stop request names no file; it pairs with the preceding
        // doVoiceRecordStart.
        jsonObj.put("eventName", "doVoiceRecordStop");
        sendToSDKProxy();
    }

    /*****************************上传语音********************************/
    public void doVoiceUpload(String iUploadUrl){
        JSONObject jsonData= new JSONObject();
        jsonData.put("uploadUrl", iUploadUrl);
        jsonObj.put("eventName", "doVoiceUpload");
        jsonObj.put("eventData", jsonData);
        sendToSDKProxy();
    }

    /*****************************下载********************************/
    public void doVoiceDownload(String iPath, String iDownloadUrl){
        JSONObject jsonData= new JSONObject();
        // Carries both the local path and the remote downloadUrl in one eventData object.
        jsonData.put("path", iPath);
        jsonData.put("downloadUrl", iDownloadUrl);
        jsonObj.put("eventName", "doVoiceDownload");
        jsonObj.put("eventData", jsonData);
        sendToSDKProxy();
    }

    /*****************************播放********************************/
    public void doVoicePlay(String iFileName){
        JSONObject jsonData= new JSONObject();
        jsonData.put("path", iFileName);
        jsonObj.put("eventName", "doVoicePlay");
        jsonObj.put("eventData", jsonData);
        sendToSDKProxy();
    }

    /*****************************停止语音播放********************************/
    public void doVoicePlayStop(){
        // Request with eventName only; the playback started by doVoicePlay is not named.
        jsonObj.put("eventName", "doVoicePlayStop");
        sendToSDKProxy();
    }


    /*****************************错误上报********************************/
    public void errorStorage(){
        // errorStorage sends only the event name doErrorStorage, with no error details attached.
        jsonObj.put("eventName", "doErrorStorage");
        sendToSDKProxy();
    }

    /**
     * 发送后换一个新的 jsonObj，上一次调用的 eventData 不会带进下一次调用
     */
    private void sendToSDKProxy() {
        // Serializing before replacing the field is required; swapping the order would send an
        // empty object.
        SDKProxyManager.SendToSDKProxy(jsonObj.toString());
        jsonObj = new JSONObject();
    }
}
