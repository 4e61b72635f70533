package com.dratetor.router.model;

import com.alibaba.fastjson.JSONObject;

/**
 * @Description: 渠道支付结果信息
 */

public class PurchaseInfo {

    private String money = "";
    private Object contentType = "";
    private Object contentId = "";
    private Object currency = "";
    private boolean sandbox;
    private String msg = "";

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public Object getContentType() {
        return contentType;
    }

    public void setContentType(Object contentType) {
        this.contentType = contentType;
    }

    public Object getContentId() {
        return contentId;
    }

    public void setContentId(Object contentId) {
        this.contentId = contentId;
    }

    public Object getCurrency() {
        return currency;
    }

    public void setCurrency(Object currency) {
        this.currency = currency;
    }

    public boolean isSandbox() {
        return sandbox;
    }

    public void setSandbox(boolean sandbox) {
        this.sandbox = sandbox;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * 回调给游戏的支付信息
     */
    public Object getObjJson() {
        JSONObject object = new JSONObject();
        object.put("money", money);
        object.put("contentType", String.valueOf(contentType));
        object.put("contentId", String.valueOf(contentId));
        object.put("currency", String.valueOf(currency));
        object.put("isSandbox", sandbox ? "1" : "0");
        return object;
    }

    @Override
    public String toString() {
        return "PurchaseInfo" + getObjJson() + " msg=" + msg;
    }
}
