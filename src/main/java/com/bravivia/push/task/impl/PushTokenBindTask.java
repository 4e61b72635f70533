/*
 * Binds a device push token for one push type, the type string held by Task, along one of two
 * paths chosen by which send overload is called. The new path asks PushReportUtil whether a bind
 * is due, then posts the token to the server's reg.do endpoint and reports success or failure to
 * the RegisterResult listener. Each failure runs through bindMacByTokenFailed, which clears stored
 * push state and may raise a failure event. The old path gives the token to the game proxy or to
 * EventManage, depending on the project's enter type.
 */
package com.bravivia.push.task.impl;

import android.content.Context;

import com.obbedex.http.callback.StringCallback;
import com.dratetor.proxy.utils.GameProxyUtil;
import com.dratetor.router.internal.EventManage;
import com.dratetor.router.launcher.Proxyer;
import com.dratetor.router.pool.ProxyPool;
import okhttp3.Call;
import okhttp3.Response;
import com.bravivia.push.http.HttpUtil;
import com.bravivia.push.result.RegisterResult;
import com.bravivia.push.result.ResultCode;
import com.bravivia.push.task.PushCollectEvent;
import com.bravivia.push.task.Task;
import com.bravivia.push.util.PushLog;
import com.bravivia.push.util.PushReportUtil;
import com.bravivia.push.util.PushTools;

import org.json.JSONException;
import org.json.JSONObject;

public class PushTokenBindTask extends Task {

    public PushTokenBindTask(Context context, PushCollectEvent event, String type) {
        super(context, event, type);
    }

    /**
     * 发送Token到新的版本中
     *
     * @param token Token
     */
    public void send(String token, RegisterResult listener) {
        PushLog.d(String.format("Token:%s\nPushType:%s", token, type));
        //1. 新推送流程绑定Token
        doNewFlow(token, listener);
    }

    /**
     * 发送Token到旧的版本中
     *
     * @param token
     */
    public void send(String token, String mac, RegisterResult listener) {
        // The mac and listener arguments are not read; this overload only runs the old flow.
        PushLog.d(String.format("Token:%s\nPushType:%s", token, type));
        //2.加载旧的Token
        doOldFlow(token);
    }

    /**
     * 新推送
     *
     * @param token    Token
     * @param listener 绑定结果回调
     */
    private void doNewFlow(String token, RegisterResult listener) {
        //是否需要重新绑定Token
        if (PushReportUtil.INSTANCE.reportConditionTokenBind(context, type, token)) {
            String url = PushTools.getUrl().concat("reg.do");
            HttpUtil http = new HttpUtil();
            // The single parameter joins the token and the lowercased type with a backtick, so
            // token "abc" with type "FCM" becomes "abc`fcm".
            http.send(url, PushTools.getRegisterTokenParams(token + "`" + (type.toLowerCase())), new StringCallback() {
                @Override
                public void onResponse(String response) {
                    PushLog.i("Http result:" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // getString throws JSONException when "code" is absent, so a reply without
                        // it lands in the "-2" branch below.
                        String code = jsonObject.getString("code");
                        if ("0".equals(code)) {
                            PushLog.i("Token and mac bind successfully");
                            listener.result(ResultCode.Succ);
                        } else {
                            // The failure codes -1 to -4 tell apart a non-zero server code, a
                            // non-JSON body, an error with a response, and an error without one.
                            bindMacByTokenFailed("-1", "Token and mac binding fail,Because the binding result code is not 0");
                            listener.result(ResultCode.Fail);
                        }
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                        bindMacByTokenFailed("-2", "Token and mac binding fail,Because result is not json");
                        listener.result(ResultCode.Fail);
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception exception) {
                    // response.toString() may throw, for example on a null response, so logging is
                    // wrapped to make sure the failure is still reported and the listener still
                    // called.
                    try {
                        exception.printStackTrace();
                        PushLog.i("Token and mac binding fail:" + response.toString());
                    } catch (Exception exception1) {
                        PushLog.i("Token and mac binding fail,Printing log is abnormal");
                    }
                    bindMacByTokenFailed("-3", "Token and mac binding fails.");
                    listener.result(ResultCode.Fail);
                }

                @Override
                public void onError(Call call, Exception e) {
                    e.printStackTrace();
                    bindMacByTokenFailed("-4", "Token and mac binding abnormal.");
                    listener.result(ResultCode.Fail);
                }
            });
        }
    }

    /**
     * Stored push data for this type is always cleared, but registerFailed fires only when
     * reportConditionByDay accepts the key type + "_bind_mac_failed".
     */
    private void bindMacByTokenFailed(String code, String msg) {
        PushLog.i("bindMacException,code:" + code + ",msg:" + msg);
        PushReportUtil.INSTANCE.clearLocalPushMessage(context, type);
        if (PushReportUtil.INSTANCE.reportConditionByDay(context, type + "_bind_mac_failed")) {
            event.registerFailed(type, code, "bind_failed");
        }
    }

    /**
     * 旧的推送
     *
     * @param token
     */
    private void doOldFlow(String token) {
        // Any exception, including a JSON put error or missing project info, is caught and logged
        // here, so the old flow never throws to the caller.
        try {
            // Only an enter type equal to the old proxy type sends the token to the game as
            // "event_push_token" with a JSON body of {"deviceToken": token}.
            if (ProxyPool.getInstance().getProjectInfo().getEnterType() == ProxyPool.getInstance().getProjectInfo().getProxyType().oldProxy()) {
                PushLog.i("Send push token to the old proxy");
                JSONObject json = new JSONObject();
                json.put("deviceToken", token);
                GameProxyUtil.onProxyToGame(Proxyer.getInstance().getActivity(), "event_push_token", json);
            } else {
                PushLog.i("Send push token to yc or other proxy type");
                //新版本的事件管理
                EventManage.getInstance().registerPush(token);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            PushLog.i("The token old process registers exceptions");
        }
    }
}
