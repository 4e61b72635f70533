/*
 * Contract for the event hub that a channel reports into: init result, login, logout, role
 * certification, push token, payment and exit. initFinish and zhifuFinish carry their outcome as a
 * boolean flag. loginRequest, roleInfoRequest and zhifuRequest answer through a RequestListener.
 */
package com.dratetor.router.protocol.lifecycle;

import com.dratetor.router.listener.RequestListener;
import com.dratetor.router.model.AuthStatus;
import com.dratetor.router.model.ChannelInfo;
import com.dratetor.router.model.PurchaseInfo;
import com.dratetor.router.utils.Params;

import java.util.Map;

/**
 * All methods return void, so request results reach callers only through the RequestListener
 * arguments.
 */
public interface EventManageProtocol {
    // 初始化成功/失败
    void initFinish(Params params,boolean isSuccess);
    //登录
    void login(ChannelInfo channelInfo);
    //注销
    void logout();
    //登录请求验证
    void loginRequest(Map<String,String> map,RequestListener requestListener);
    //上传角色信息
    void roleInfoRequest(String url,RequestListener requestListener);
    //角色认证
    void certAuth(AuthStatus authStatus);
    //注册推送
    void registerPush(String token);
    //支付过程中通知中间服务器
    void zhifuRequest(Map<String,String> map,RequestListener requestListener);
    //支付成功/失败
    void zhifuFinish(PurchaseInfo purchaseInfo,boolean isSuccess);
    // 退出游戏
    void exitGame();
}
