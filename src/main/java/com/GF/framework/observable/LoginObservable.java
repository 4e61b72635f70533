/*
 * Logs in to the SDK server as an observable source: subscribe gathers account, device and channel
 * fields, signs them, posts them to "login.do" and turns the JSON reply into emitter events. The
 * same params map is later given error-report fields by the response callback and passed to
 * CollectionUtil.networkError on failure paths. The tool fields are not assigned anywhere else in
 * this class, so subscribe relies on AutowiredProcess.inject having filled them in the
 * constructor.
 */
package com.GF.framework.observable;

import android.os.Build;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.GF.framework.request.RequestHelper;
import com.obbedex.http.callback.StringCallback;
import com.dratetor.event.function.observer.ObserverEmitter;
import com.dratetor.event.function.observer.ObserverSource;
import com.dratetor.router.core.CollectionUtil;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.launcher.Proxyer;
import com.dratetor.router.model.ChannelInfo;
import com.dratetor.router.pool.ProxyPool;
import com.dratetor.router.process.AutowiredProcess;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import sdk.proxy.protocol.AppToolProtocol;
import sdk.proxy.protocol.ScreenToolProtocol;
import sdk.proxy.protocol.StringToolProtocol;

public class LoginObservable extends ObserverSource<JSONObject> {
    private ChannelInfo channelInfo;
    private StringToolProtocol stringTool;
    private AppToolProtocol appTool;
    private ScreenToolProtocol screenTool;

    public LoginObservable(ChannelInfo channelInfo) {
        AutowiredProcess.inject(this);
        this.channelInfo = channelInfo;
    }

    @Override
    public void subscribe(final ObserverEmitter<JSONObject> emitter) {
        // Sized for the 13 request fields (sign included) plus the 4 report fields added in
        // onResponse.
        final Map<String, String> params = new HashMap<>(20);
        params.put("pport", channelInfo.getPassport());
        params.put("pword", channelInfo.getPassword());
        params.put("mac", Proxyer.getInstance().getImei());
        params.put("sysVersion", Build.VERSION.RELEASE);
        params.put("model", appTool.getModel());
        params.put("adId", Proxyer.getInstance().getAdCode());
        params.put("screen", screenTool.getScreen());
        params.put("netType", appTool.getCurNetworkType());
        params.put("sid", channelInfo.getServerId());
        params.put("ycVersion", "");
        params.put("gameVersion", appTool.getAppVersionName());
        params.put("rzType", channelInfo.getRzType());
        // sdk login md5 加密规则:
        String sign = ProxyPool.getInstance().getProjectInfo().getChannel() +
                ProxyPool.getInstance().getProjectInfo().getAppTitle() +
                ProxyPool.getInstance().getProjectInfo().getExtraSign() +
                ProxyPool.getInstance().getProjectInfo().getServerVersion() +
                channelInfo.getPassport() +
                channelInfo.getPassword() +
                ProxyPool.getInstance().getProjectInfo().getAppKey();
        // The digest covers channel, app title, extra sign, server version, passport, password and
        // app key in that order; changing the order or any part changes the sign.
        sign = stringTool.MD5(sign);
        params.put("sign", sign);
        Debugger.i(String.format("request params %s", params.toString()));

        Proxyer.getInstance().loginRequestParams(params);

        RequestHelper.request("login.do", params, new StringCallback() {
            @Override
            public void onResponse(String response) {
                Debugger.i("login onResponse: " + response);
                // Report fields are set before parsing so that a failed parse still reports
                // errorCode "001" with the raw response; errorInfo joins the response and the
                // request params with a backtick.
                params.put("errorInfo", String.format("%s`%s", response, params.toString()));
                params.put("errorCode", "001");
                params.put("askType", "103");
                params.put("url", RequestHelper.getUrl());
                try {
                    JSONObject mResponse = JSON.parseObject(response);
                    String mErrorCode = mResponse.getString("code");
                    // If the reply has no "code", getString yields null and the switch on a null
                    // String throws NullPointerException, which the catch below reports as a JSON
                    // format error.
                    params.put("errorCode", mErrorCode);
                    switch (mErrorCode) {
                        // 请求成功
                        case "0":
                            // serverId from channelInfo is added to the reply so subscribers
                            // receive it along with the server's fields.
                            mResponse.put("serverId", channelInfo.getServerId());
                            emitter.onNext(mResponse);
                            // 登录成功事件
                            Proxyer.getInstance().sdkLoginFinish(channelInfo);
                            break;
                        // For this code the message is shown and logout is called, but the emitter
                        // gets neither onNext nor onError.
                        case "80200":
                            String sMsg = mResponse.getString("msg");
                            Toast.makeText(Proxyer.getInstance().getContext(), sMsg, Toast.LENGTH_SHORT).show();
                            CollectionUtil.networkError(params);
                            Proxyer.getInstance().logout();
                            break;
                        default:
                            CollectionUtil.networkError(params);
                            Debugger.i("login error : " + params.toString());
                            String msg = mResponse.getString("msg");
                            // The error is emitted before the toast is shown, with the server's
                            // msg as the Throwable message.
                            emitter.onError(new Throwable(msg));
                            Toast.makeText(Proxyer.getInstance().getContext(), msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Any exception thrown inside the try is handled here, not only a parse
                    // failure, and is reported with the raw response text.
                    Debugger.i(e.getMessage());
                    CollectionUtil.networkError(params);
                    emitter.onError(new Throwable("json 格式错误 response: " + response));
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                // Transport failures are passed through unchanged, with no networkError report and
                // no toast.
                emitter.onError(e);
            }
        });
    }
}
