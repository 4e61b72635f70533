package com.obbedex.sdk.krself.presenter.account;

import android.content.Context;

/**
 * Account operations of the SDK: password, Naver, Facebook and Google Play login, auto login,
 * trial play and its conversion, registration, email binding, password reset and change, and
 * account close and resume. Every method takes a Context and returns void, so no call hands its
 * outcome back to the caller. The three third-party logins also take an isAuthRegister flag.
 */
public interface IAccountPresenter {

    /**
     * 登录游戏.
     *
     * @param context 上下文
     */
    void login(Context context ,String userName,String pwd);

    /**
     * naver登录.
     *
     * @param context 上下文
     */
    void requsetNaverLogin(Context context,String accessToken, String tokenType, boolean isAuthRegister);

    /**
     * 查询账号信息
     *
     * @param context 上下文
     */
    void getAccountInfo(Context context);

    /**
     * 获取用户账号列表
     *
     * @param context 上下文
     */
    void loadAccountList(Context context);

    /**
     * 注册
     * @param context 上下文
     * @param pp 账号
     * @param pwd 密码
     * @param email 邮箱
     */
    void registerAccount(Context context, String pp, String pwd, String email);

    /**
     *
     * @param context
     * @param viewFlag   切换账号类型
     * @param token
     * @param uid
     * @param currentPp
     */
    void autoLogin(Context context,int viewFlag,String token, String uid,String currentPp);

    /**
     * facebook登录.
     *
     * @param context 上下文
     */
    void requestFacebookLogin(Context context, String accessToken,boolean isAuthRegister);

    /**
     * google play登录.
     *
     * @param context 上下文
     */
    void requestGooglePlayLogin(Context context, String idToken,boolean isAuthRegister);
    /**
     * 试用
     * @param context
     */
    void tryPlay(Context context);

    /**
     * 尝试转正
     * @param context
     */
    void tryChange(Context context,String account,String password);


    /**
     * 账号绑定邮箱
     * @param context 上下文
     * @param code 邮箱验证码
     * @param email 邮箱
     */
    void accountBindEmail(Context context, String code, String email);


    /**
     * 绑定邮箱验证码确认
     * @param context 上下文
     * @param email 邮箱
     */
    void confirmAccountBindEmailVerifyCode(Context context, String email);

    /*
     * 试用账号检查
     * @param context
     */
    void tryCheck(Context context);


    //通过邮箱找回密码
    void emailFindPsw(Context context,String email);

    //通过邮箱验证码重置密码
    void emailResetPsw(Context context,String code,String emailKey,String pwd);


    //关闭账号
    void closeAccount(Context context);

    //恢复账号
    void resumeAccount(Context context,String resumekey);

    //修改账号密码
    void changeAccountPwd(Context context,String oldPwd,String newPwd);
}
