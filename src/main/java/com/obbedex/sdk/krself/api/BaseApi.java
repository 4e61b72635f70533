/*
 * Holds the server host names and request paths for the SDK's endpoints. Each path is built by
 * prefixing one of four root segments (init-and-check, account, upload and pay), so changing a
 * root moves every endpoint under it. Hosts are kept apart from paths, with production and test
 * hosts in separate arrays.
 */
package com.obbedex.sdk.krself.api;

public class BaseApi {

    public static final String[] APP_COLLOCATION_INFO_ROOT_PRODUCES = {"static1.sdk-host.example", "static2.sdk-host.example"
    };
    public static final String[] APP_COLLOCATION_INFO_ROOT_TESTS = {"s2.test-host.example"
    };

    /**
     * Each root starts and ends with a slash, so endpoint names are appended with no separator;
     * for example INIT becomes /gf/app/sdk/init.do.
     */
    public static final String BASE_INIT_AND_CHECK_ROOT = "/gf/app/sdk/";
    public static final String BASE_ROOT = "/gf/pp/sdk/";
    public static final String BASE_UPLOAD_ROOT = "/gf/m/upload/";
    public static final String BASE_PAY_ROOT = "/gf/pay/sdk/";

    public static final String INIT = BASE_INIT_AND_CHECK_ROOT + "init.do";



    public static final String APPCHECK = BASE_INIT_AND_CHECK_ROOT + "appCheck.do";

    public static final String APP_TRY_LOGIN = BASE_ROOT + "trylogin.do";



    public static final String APP_TRY_CHANGE = BASE_ROOT + "trytooff.do";
    public static final String APP_TRY_CHECK = BASE_ROOT + "trycheck.do";

    /*账号是否绑定*/
    public static final String APP_ACCOUNT_IS_BIND = BASE_ROOT + "naverBStatus.do";
    /*绑定解绑绑定恢复*/
    public static final String APP_ACCOUNT_RESUME = BASE_ROOT + "resume.do";
    /*注销账号*/
    public static final String APP_CLOSE_ACCOUNT = BASE_ROOT + "cancel.do";
    /*绑定*/
    public static final String APP_ACCOUNT_BIND = BASE_ROOT + "bindnaver.do";
    /*解绑接口*/
    public static final String APP_ACCOUNT_UNBIND = BASE_ROOT + "unbind.do";


    /*忘记密码*/
    public static final String APP_EMAIL_FIND_PSW = BASE_ROOT + "emailFindPwd.do";

    /*重置密码*/
    public static final String APP_EMAIL_REST_PSW = BASE_ROOT + "emailResetPwd.do";

    public static final String APP_NAVER_LOGIN = BASE_ROOT + "naverlogin.do";

    public static final String APP_FB_FRIEND_LIST = BASE_ROOT + "facebookfind.do";



    /**
     * Suffix for the client configuration JSON, joined at compile time to
     * /version/HWY_kr_kr/client/sdk_android/1/clientConf.json; it starts with a slash, so it can
     * follow a bare host from the arrays above.
     */
    public static final String APP_COLLOCATION_INFO_SUFFIX = "/version" + "/HWY_kr_kr" + "/client" + "/sdk_android" + "/1" + "/clientConf.json";

    public static final String FACEBOOK_LOGIN = BASE_ROOT + "facebooklogin.do";

    /*使用google账号进行游戏登录*/
    public static final String GOOGLE_LOGIN = BASE_ROOT + "googlelogin.do";

    /**
     * Payment callbacks sit under the pay root, for example /gf/pay/sdk/googleplay/callback.do;
     * the OneStore segment keeps its capital letters in the path.
     */
    public static final String APP_GOOGLEPLAY_PAY_CALLBACK = BASE_PAY_ROOT + "googleplay/callback.do";

    public static final String APP_ONESTORE_PAY_CALLBACK = BASE_PAY_ROOT + "OneStore/callback.do";

    public static final String APP_SUBMIT_ORDER = BASE_PAY_ROOT + "order.do";

    public static final String APP_AUTO_LOGIN = BASE_ROOT + "autoLogin.do";

    /**
     * Platform login and register share the off/ subfolder beneath the account root.
     */
    public static final String APP_PLATFORM_LOGIN = BASE_ROOT + "off/login.do";

    public static final String APP_PLATFORM_REGISTER = BASE_ROOT + "off/reg.do";

    /*修改密码*/
    public static final String APP_CHANGE_PSW = BASE_ROOT + "changePwd.do";

    /*获取账号信息*/
    public static final String APP_GET_ACCOUNT_INFO = BASE_ROOT + "info.do";

    /*邮箱绑定*/
    public static final String APP_EMAIL_BIND = BASE_ROOT + "emailBind.do";

    /*邮箱绑定key*/
    public static final String APP_EMAIL_BIND_KEY = BASE_ROOT + "emailBindKey.do";

    /*退出登录*/
    public static final String APP_PLATFORM_LOGOUT = BASE_ROOT + "logout.do";

    /*OneStore取消订单*/
    public static final String APP_ONESTORE_CANCLE_ORDER = BASE_PAY_ROOT + "OneStore/support.do";


}
