/*
 * Adds channel codes 300 to 303 on top of every inherited service, Activity and Application code.
 */
package com.dratetor.router.lifecycle;

/**
 * @Description: 渠道Service生命周期事件
 */

public interface ChannelComponentLifecycleEvent extends ServiceComponentLifecycleEvent {

    int LOGIN = 300; //300

    int LOGOUT = LOGIN + 1; //301

    int ZHIFU = LOGOUT + 1; //302

    int  EXIT_GAME = ZHIFU + 1; //303
}
