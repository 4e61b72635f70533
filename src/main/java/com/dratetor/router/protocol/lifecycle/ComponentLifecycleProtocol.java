/*
 * Contract for a sub-channel component that is driven through init, login, role and payment
 * stages. Success stages receive fastjson JSONObject payloads.
 */
package com.dratetor.router.protocol.lifecycle;

import com.alibaba.fastjson.JSONObject;

import com.dratetor.router.model.ChannelInfo;
import com.dratetor.router.utils.Params;

import java.util.Map;

/**
 * Every method returns void, so the request methods can hand back parameters only through the
 * String map they are given.
 */
public interface ComponentLifecycleProtocol {

    // 初始化
    void init(Params params);
    // 登录，通知渠道
    void sdkLoginFinish(ChannelInfo channelInfo);
    // 登录请求，获取服务器所要参数
    void loginRequestParams(Map<String,String> map);
    // 登录成功，调用子渠道初始化接口，并获取所要参数
    void loginSuccessParams(JSONObject jsonObject);
    // 初始化成功，调用子渠道初始化接口，并获取所要参数
    void initSuccessParams(JSONObject jsonObject);
    // 用户创建角色，调用子渠道创建角色接口
    void createRole(Params params);
    // 进入游戏
    void enterGame(Params params);
    // 等级升级
    void levelChange(Params params);
    // 支付请求参数，调用子渠道获取参数
    void zhifuRequestParams(Map<String,String> map);
}
