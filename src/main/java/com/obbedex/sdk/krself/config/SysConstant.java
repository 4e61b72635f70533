/*
 * Shared string codes: three Naver binding states, user-cancel markers for Naver and Google
 * sign-in, three trial-account check results and a key for a local account file.
 */
package com.obbedex.sdk.krself.config;

public class SysConstant {
    public static final String NAVER_BIND_NOT_GOOGLE_USER = "0";
    public static final String NAVER_BIND_ALREADY = "1";
    public static final String NAVER_BIND_NO_BIND = "2";

    public static final String NAVER_USER_CANCEL = "user_cancel";
    public static final String GOOGLE_USER_CANCEL = "12501:";

    public static final String TRY_CHECK_NO_MESSAGE = "0";
    public static final String TRY_CHECK_HAVE_ROLE = "1";
    public static final String TRY_CHECK_HAVE_CHANGE = "2";

    public static final String LOCAL_ACCOUNT_FILE_EXIST = "LOCAL_ACCOUNT_FILE_EXIST";

}
