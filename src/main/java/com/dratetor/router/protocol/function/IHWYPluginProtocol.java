/*
 * Declares init, which takes Params and a Listener notified of success or failure, setExtend and
 * statistic, which take Params, and argument-free login, logout and exitGame calls.
 */
package com.dratetor.router.protocol.function;

import com.dratetor.router.utils.Params;

/**
 * 全渠道sdk接入协议
 */
public interface IHWYPluginProtocol {

    interface Listener {
        /**
         * 初始化成功回调
         */
        void onSuccess();

        /**
         * 初始化失败回调
         */
        void onFail();
    }

    /**
     * 初始化
     */
    void init(Params params, Listener listener);

    /**
     * 设置扩展信息
     */
    void setExtend(Params params);

    /**
     * 埋点
     */
    void statistic(Params params);

    /**
     * 登录
     */
    void login();

    /**
     * 注销
     */
    void logout();

    /**
     * 退出游戏
     */
    void exitGame();
}
