package com.jalvivel.foundation.event;

/**
 * 这里应该按时序,初始化,注册,登录,切换账号,登出.
 */
public interface SdkCallback {
    /**
     * 初始化成功
     */
    public void initSuccess();

    /**
     * 初始化失败
     */
    public void initFail(String msg);

    /**
     * 注册成功
     *
     * @param oid
     *         用户id
     */
    public void registerSuccess(String oid);

    /**
     * 注册失败
     */
    public void registerFail(String msg);

    /**
     * 登录成功
     */
    public void loginSuccess(String oid);

    /**
     * 登录失败
     */
    public void loginFail(String msg);

    /**
     * 切换账号成功
     */
    public void tryChangeSuccess(String oid);

    /**
     * 注销成功
     */
    public void logoutSuccess();
}
