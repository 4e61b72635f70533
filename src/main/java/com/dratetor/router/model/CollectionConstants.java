package com.dratetor.router.model;

/**
 * @Description: 埋点常量
 */

public class CollectionConstants {

    /**
     * 分享埋点
     */
    public static final class ShareCollection {
        /**
         * 分享模块ID
         */
        public static final String SHARE_MODULE_ID = "1";

        /**
         * 分享成功结果模块ID
         */
        public static final String SHARE_SUCCESS_MODULE_ID = "4";

        /**
         * 自有平台分享按钮
         */
        public static final String HWY_BUTTON_ID = "HWY";

        /**
         *  FACEBOOK分享按钮
         */
        public static final String FACEBOOK_BUTTON_ID = "Facebook";

        /**
         *  TWITTER分享按钮
         */
        public static final String TWITTER_BUTTON_ID = "Twitter";

        /**
         * WHATSAPP分享按钮
         */
        public static final String WHATSAPP_BUTTON_ID = "whatsapp";

        /**
         * LINE分享按钮
         */
        public static final String LINE_BUTTON_ID = "line";

        /**
         * WECHAT分享按钮
         */
        public static final String WECHAT_BUTTON_ID = "Wechat";

        /**
         * WECHATZONE分享按钮
         */
        public static final String WECHATZONE_BUTTON_ID = "WechatZone";

        /**
         * SINAWB分享按钮
         */
        public static final String SINAWB_BUTTON_ID = "SinaWb";

        /**
         * QQ分享按钮
         */
        public static final String QQ_BUTTON_ID = "QQ";

        /**
         * QQZONE分享按钮
         */
        public static final String QQZONE_BUTTON_ID = "QQZone";


    }
}
