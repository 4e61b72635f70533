/*
 * Enumerates share targets, and each constant carries a display string that getValue returns.
 */
package com.dratetor.router.protocol.function.share;

public enum SharePlatformType {
    // 微信
    wx("Wechat"),
    // 朋友圈
    wx_f("WechatZone"),
    // QQ好友
    qq("QQ"),
    // QQ空间
    qq_f("QQZone"),
    // 微博分享
    wb("SinaWb"),
    // 微博分享
    wb_f("SinaWb"),
    hwy("HWY"),

    facebook("Facebook"),
    twitter("Twitter"),
    line("Line"),
    whatsapp("WhatsApp"),
    kakao("KaKao");

    /**
     * Values are not unique: wb and wb_f both hold SinaWb, so a value string cannot be mapped back
     * to a single constant.
     */
    private String value;

    SharePlatformType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
