/*
 * Holds the relative request paths the SDK uses for Google sign-in, order creation, Play purchase
 * callbacks, and subscription update and query, with the Korean variants beside the default ones.
 */
package com.obbedex.google.api;

public class BaseApi {

    /**
     * Only the login path is built from this prefix; the payment and subscription paths are
     * written out in full.
     */
    public static final String BASE_ROOT = "/gf/pp/sdk/";
    /**
     * google 登录/注册
     * 功能简述 google 登录,向平台申请账户登录凭证 Token
     */
    public static final String GOOGLE_LOGIN = BASE_ROOT + "googlelogin.do";


    /**
     * 生成外部订单信息。
     */
    public static final String APP_SUBMIT_ORDER = "/gf/pay/sdk/mobileorder.do";
    /** 谷歌商店支付回调 */
    public static final String APP_GOOGLEPLAY_PAY_CALLBACK = "/gf/pay/googleplay/callback.do";
    /** 韩国用 */
    public static final String APP_GOOGLEPLAY_PAY_CALLBACK_KR = "/gf/pay/sdk/googleplay/callback.do";

    /**
     * 韩国用，生成外部订单信息。
     */
    public static final String APP_KR_SUBMIT_ORDER = "/gf/pay/sdk/order.do";

    /**
     * 订阅类商品，_订阅信息更新
     */
    public static final String APP_GOOGLE_UPDATE_SUBS_INFO = "/gf/pay/google/sub/appfly.do";


    /**
     * 订阅类商品，_订阅信息查询
     */
    public static final String APP_GOOGLE_QUERY_SUBS_INFO = "/gf/pay/google/sub/info.do";
}
