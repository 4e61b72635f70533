/*
 * Merges the Activity and Application code sets and adds service codes in the 200 range, plus one
 * catch-all value.
 */
package com.dratetor.router.lifecycle;

/**
 * @Description: 组件Service生命周期事件
 */

public interface ServiceComponentLifecycleEvent extends ActivityLifecycleEvent,ApplicationLifecycleEvent {

    int INIT = 200; ///200
    int SDK_LOGIN_FINISH = INIT + 1; //登录完成 201
    /**
     * Set directly to 205 rather than chained, so 202 to 204 are unused between SDK_LOGIN_FINISH
     * and this value.
     */
    int ENTER_GAME = 205;  //205
    int LEVEL_CHANGE= ENTER_GAME + 1;  //206
    int CREATE_ROLE = LEVEL_CHANGE + 1; //207
    int SDK_LOGOUT_FINISH = CREATE_ROLE + 1; //退出登陆完成 208
    int SDK_ACCOUNT_REGISTER = SDK_LOGOUT_FINISH + 1; //帐号注册 209
    int ZHIFU_FINISH = SDK_ACCOUNT_REGISTER + 1; //充值完成 210
    int OTHER_EVENT = 999999; //其他事件

}
