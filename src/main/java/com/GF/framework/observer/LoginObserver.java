/*
 * Handles a login response. It reports the raw response as a "login.do" event, parses the nested
 * "obj" JSON into an AccountInfo stored on the channel component, then builds a "doLogin" event
 * for the game. The constructor injects gameProxyTool, which both onError and onComplete use to
 * wrap the payload, send it to Unity and forward it to the game. onNext keeps the response in a
 * field because onComplete reads "serverId" from it, so onComplete depends on onNext having run
 * first. An exception while parsing or completing is logged and becomes a failure event with code
 * "101".
 */
package com.GF.framework.observer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.dratetor.event.function.observer.Observer;
import com.dratetor.router.core.Util;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.launcher.Proxyer;
import com.dratetor.router.model.AccountInfo;
import com.dratetor.router.pool.ProxyPool;
import com.dratetor.router.process.AutowiredProcess;

import sdk.proxy.protocol.GameProxyToolProtocol;

public class LoginObserver implements Observer<JSONObject> {
    private GameProxyToolProtocol gameProxyTool;
    private JSONObject response;

    public LoginObserver() {
        // Fills gameProxyTool before any callback runs; onError and onComplete dereference it
        // without a null check.
        AutowiredProcess.inject(this);
    }

    @Override
    public void onNext(JSONObject response) {
        try {
            // Kept for onComplete, which reads the top-level "serverId" from it.
            this.response = response;
            Proxyer.getInstance().eventHandler("login.do", response.toString());
            // "obj" holds a JSON string that is parsed separately. If it is missing or malformed,
            // an exception is thrown here or at the reads below, which leads to onError.
            JSONObject data = JSON.parseObject(response.getString("obj"));
            AccountInfo accountInfo = new AccountInfo();
            accountInfo.setUid(data.getString("uid"));
            accountInfo.setPassport(data.getString("passport"));
            accountInfo.setToken(data.getString("token"));
            accountInfo.setRzType(data.getString("rzType"));
            accountInfo.setExt(data.getString("ext"));
            Util.getChannelComponent().setAccountInfo(accountInfo);
            // Called inside the try, so a failure while building the success event also ends up in
            // onError.
            onComplete();
        } catch (Exception e) {
            Debugger.i(e.getMessage());
            // The caught exception's message is only logged; the game receives the fixed text
            // "response error".
            onError(new Throwable("response error"));
        }
    }

    @Override
    public void onError(Throwable e) {
        JSONObject params = new JSONObject();
        params.put("code", "101");
        params.put("obj", new JSONObject());
        params.put("msg", e.getMessage());

        // The failure payload has code "101" and an empty obj. It goes to Unity as a string and to
        // the game under "v2_sdk_login_fail".
        JSONObject data = gameProxyTool.createEvent("doLogin", params);
        gameProxyTool.callUnity(data.toString());
        gameProxyTool.onProxyToGame("v2_sdk_login_fail", data);
    }

    @Override
    public void onComplete() {
        JSONObject params = new JSONObject();
        params.put("code", "100");

        JSONObject obj = new JSONObject();
        // channelCode and channelUid both carry the project channel. userId, token, rzType and
        // channelPPort come from the AccountInfo stored in onNext.
        obj.put("appCode", ProxyPool.getInstance().getProjectInfo().getAppTitle());
        obj.put("appKey", ProxyPool.getInstance().getProjectInfo().getAppKey());
        obj.put("channelCode", ProxyPool.getInstance().getProjectInfo().getChannel());
        obj.put("serverVersion", ProxyPool.getInstance().getProjectInfo().getServerVersion());
        obj.put("adCode", Proxyer.getInstance().getAdCode());
        obj.put("userId", Util.getChannelComponent().getAccountInfo().getUid());
        obj.put("token", Util.getChannelComponent().getAccountInfo().getToken());
        obj.put("rzType", Util.getChannelComponent().getAccountInfo().getRzType());
        obj.put("channelUid", ProxyPool.getInstance().getProjectInfo().getChannel());
        obj.put("channelPPort", Util.getChannelComponent().getAccountInfo().getPassport());
        // Read from the top level of the response, not from the nested "obj".
        obj.put("serverId", response.getString("serverId"));
        params.put("obj", obj);
        params.put("msg", "");

        JSONObject data = gameProxyTool.createEvent("doLogin", params);
        // The success payload is handed to Proxyer before Unity and the game are notified with the
        // same object.
        Proxyer.getInstance().loginSuccessParams(data);
        gameProxyTool.callUnity(data.toString());
        gameProxyTool.onProxyToGame("v2_sdk_login_finish", data);
    }
}
