package com.dratetor.router.model;

import com.dratetor.router.protocol.function.share.ShareType;

/**
 * @Description: 分享信息
 */

public class ShareInfo {

    private String title = "";
    private String url = "";
    private String content = "";
    private String name = "";
    private String secret = "";
    private String key = "";
    private String wxFlag = "";
    private String eventName = "";
    private String imagePath = "";
    private ShareType shareType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getWxFlag() {
        return wxFlag;
    }

    public void setWxFlag(String wxFlag) {
        this.wxFlag = wxFlag;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public ShareType getShareType() {
        return shareType;
    }

    public void setShareType(ShareType shareType) {
        this.shareType = shareType;
    }

    @Override
    public String toString() {
        return "ShareInfo{title='" + title + "', url='" + url + "', content='" + content + "', name='" + name
                + "', eventName='" + eventName + "', imagePath='" + imagePath + "', shareType=" + shareType + "}";
    }
}
