package com.obbedex.sdk.krself.config;

/**
 * Numeric result codes for Naver binding and account-closing failures. Each value must stay
 * distinct to tell the cases apart.
 */
public class ErrorConstants {
    ///*** naver platform error*///
    //naver already has a role
    public static final int REQUEST_CODE_NAVER_ALREADY_HAVE_ROLE = 25053;
    //naver platform 入参报错
    public static final int REQUEST_CODE_NAVER_PLATFORM_ILLEGAL = 25052;
    //Naver already bind another role
    public static final int REQUEST_CODE_NAVER_ALREADY_BIND_ANOTHER_ROLR = 25024;

    ///*** close account error*///
    //Account invalidate (expired)
    public static final int REQUEST_CODE_ACCOUNT_INVALIDATE = 25055;
    /**
     * The name contains a full-width underscore, so references must use that exact character.
     */
    public static final int REQUEST_CODE_ACCOUNT_INVALIDATE_AND＿EXPIRE = 25063;
}
