package com.jalvivel.foundation.bean;

import java.math.BigDecimal;

/**
 * 充值订单信息
 */
public class RechargeOrderDetail {

    private String appOrderNumber;//CP 订单号
    private BigDecimal cash;//真实货币数额
    private BigDecimal money;
    private int amount;//虚拟货币数额
    private String userID;//角色 ID
    private String ext;
    private String sendUrl;
    private String channel;
    private String appServerID;//服务器 ID
    private String extend;//商品 ID
    private String orderType;
    private String otherExtend;
    private String payID;
    private String productName;

    public RechargeOrderDetail(String appOrderNumber, BigDecimal cash, BigDecimal money, int amount, String userID,
                               String ext, String sendUrl, String channel, String appServerID, String extend,
                               String orderType, String otherExtend, String payID, String productName) {
        this.appOrderNumber = appOrderNumber;
        this.cash = cash;
        this.money = money;
        this.amount = amount;
        this.userID = userID;
        this.ext = ext;
        this.sendUrl = sendUrl;
        this.channel = channel;
        this.appServerID = appServerID;
        this.extend = extend;
        this.orderType = orderType;
        this.otherExtend = otherExtend;
        this.payID = payID;
        this.productName = productName;
    }

    public String getAppOrderNumber() {
        return appOrderNumber;
    }

    public BigDecimal getCash() {
        return cash;
    }

    public BigDecimal getMoney() {
        return money;
    }

    public int getAmount() {
        return amount;
    }

    public String getUserID() {
        return userID;
    }

    public String getExt() {
        return ext;
    }

    public String getSendUrl() {
        return sendUrl;
    }

    public String getChannel() {
        return channel;
    }

    public String getAppServerID() {
        return appServerID;
    }

    public String getExtend() {
        return extend;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOtherExtend() {
        return otherExtend;
    }

    public String getPayID() {
        return payID;
    }

    public String getProductName() {
        return productName;
    }
}
