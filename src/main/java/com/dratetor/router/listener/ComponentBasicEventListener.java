package com.dratetor.router.listener;

import com.dratetor.router.model.ChannelInfo;
import com.dratetor.router.model.PurchaseInfo;
import com.dratetor.router.utils.Params;

import java.util.Map;

/**
 * @Description: 组件基础数据层
 */

public interface ComponentBasicEventListener {

    /**
     * 调用登录接口
     *
     * @param requestSign
     * @param requestListener
     */
    void loginRequest(Map<String, String> requestSign, final RequestListener requestListener);

    /**
     * 初始化成功
     *
     * @param params
     */
    void initSuccess(Params params);

    /**
     * 初始化失败
     *
     * @param params
     */
    void initError(Params params);

    /**
     * 登录成功
     *
     * @param accountInfo
     */
    void loginSuccess(ChannelInfo accountInfo);

    /**
     * 上传用户信息
     *
     * @param callbackData
     * @param requestListener
     */
    void roleInfoRequest(String callbackData, final RequestListener requestListener);

    /**
     * 登出
     */
    void logout();

    /**
     * 登录失败
     *
     * @param failData
     */
    void loginFail(String failData);

    /**
     * 支付请求
     *
     * @param requestData
     * @param requestListener
     */
    void payRequest(Map<String, String> requestData, RequestListener requestListener);

    /**
     * 支付成功
     *
     * @param purchaseInfo
     */
    void zhifuSuccess(PurchaseInfo purchaseInfo);

    /**
     * 支付失败
     *
     * @param purchaseInfo
     */
    void zhifuFail(PurchaseInfo purchaseInfo);

    /**
     * 退出游戏
     */
    void exitGame();

    /**
     * 注册推送 token
     *
     * @param token
     */
    void registerPush(String token);


    /**
     * CP认证成年用户
     */
    void onCertSuccessAdult();

    /**
     * CP认证青年用户
     */
    void onCertSuccessYoung();

    /**
     * 认证未成年用户
     */
    void onCertSuccessNonage();

}
