package com.zaltador.collect.config;

/**
 * SDK 页面、控件与事件的采集标识
 */
public class ViewConstants {
    public static final String bjmgf_sdk_account_login_forgetTextViewId = "bjmgf_sdk_account_login_forgetTextViewId";
    public static final String bjmgf_sdk_account_login_page = "bjmgf_sdk_account_login_page";
    public static final String bjmgf_sdk_account_register_page = "bjmgf_sdk_account_register_page";
    public static final String bjmgf_sdk_closeId = "bjmgf_sdk_closeId";
    public static final String bjmgf_sdk_naver_login = "bjmgf_sdk_naver_login";
    public static final String bjmgf_sdk_splash_page = "bjmgf_sdk_splash_page";
    public static final String sdk_event_Facebook_cancel = "sdk_event_Facebook_cancel";
    public static final String sdk_event_Facebook_failure = "sdk_event_Facebook_failure";
    public static final String sdk_event_Facebook_success = "sdk_event_Facebook_success";
    public static final String sdk_event_failure = "sdk_event_failure";
    public static final String sdk_event_google_cancel = "sdk_event_google_cancel";
    public static final String sdk_event_google_failure = "sdk_event_google_failure";
    public static final String sdk_event_google_success = "sdk_event_google_success";
    public static final String sdk_event_guest_failure = "sdk_event_guest_failure";
    public static final String sdk_event_guest_success = "sdk_event_guest_success";
    public static final String sdk_event_module_id_init = "sdk_event_module_id_init";
    public static final String sdk_event_naver_cancel = "sdk_event_naver_cancel";
    public static final String sdk_event_naver_failure = "sdk_event_naver_failure";
    public static final String sdk_event_naver_success = "sdk_event_naver_success";
    public static final String sdk_event_page_id_appcheck = "sdk_event_page_id_appcheck";
    public static final String sdk_event_page_id_getclientconfjson = "sdk_event_page_id_getclientconfjson";
    public static final String sdk_event_page_id_init = "sdk_event_page_id_init";
    public static final String sdk_event_success = "sdk_event_success";
    public static final String sdk_event_twitter_failure = "sdk_event_twitter_failure";
}
