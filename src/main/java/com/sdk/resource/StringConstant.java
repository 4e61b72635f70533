/*
 * Groups string constants in two nested classes, one for permission prompts and one for update
 * dialogs, each value an identifier-style lowercase name.
 */
package com.sdk.resource;

/**
 * 基础字符串常量。
 */

public class StringConstant {

    /**
     * The inner classes are non-static, yet their static final String fields are compile-time
     * constants, so callers read them as StringConstant.Permission.NAME without any instance.
     */
    public class Permission {
        public static final String PERMISSION_TIP_OK = "permission_tip_ok";
        public static final String PERMISSION_TIP_MSG = "permission_tip_msg";
        public static final String PERMISSION_TIP_MSG_WITH_PHONE = "permission_tip_msg_with_phone";
        public static final String PERMISSION_GUIDE_MSG_PHONE = "permission_guide_msg_phone";
        public static final String PERMISSION_GUIDE_MSG_SDCARD = "permission_guide_msg_sdcard";
        public static final String PERMISSION_GUIDE_AGREE = "permission_guide_agree";
        public static final String PERMISSION_GUIDE_EXITGAME = "permission_guide_exitGame";
        public static final String PERMISSION_WAIT_OPEN = "permission_wait_open";
        public static final String PERMISSION_WAIT_NO = "permission_wait_no";
        public static final String PERMISSION_WAIT_MSG = "permission_wait_msg";
    }

    public class Update {
        public static final String YC_UPDATE_TITLE = "yc_update_title";
        public static final String YC_UPDATE_DESC = "yc_update_desc";
        /**
         * Constant names differ from their values here: the now, later and retry buttons map to
         * button1, button2 and error_button1.
         */
        public static final String YC_UPDATE_NOW = "yc_update_button1";
        public static final String YC_UPDATE_LATER = "yc_update_button2";
        public static final String YC_UPDATE_ERROR_DESC = "yc_update_error_desc";
        public static final String YC_UPDATE_RETRY = "yc_update_error_button1";
        public static final String YC_UPDATE_OPENTYPE = "yc_update_opentype";
    }

}
