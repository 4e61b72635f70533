/*
 * Bridges the router framework and the game. A lazily created singleton builds one
 * ComponentBasicEventListener and registers it with Proxyer, which then calls back on init, login,
 * logout, payment, exit and real-name results. Most callbacks wrap a {code, obj, msg} object into
 * an event through gameProxyTool.createEvent and send its text to Unity with callUnity, and
 * several also notify the game through onProxyToGame. The request callbacks instead forward to the
 * request classes and relay their raw response. init must run before getListener returns anything,
 * and the injected protocol fields must be filled before any callback fires.
 */
package com.GF.framework;

import android.content.DialogInterface;

import com.alibaba.fastjson.JSONObject;

import com.GF.framework.observable.LoginObservable;
import com.GF.framework.observer.LoginObserver;
import com.GF.framework.request.LoginRequest;
import com.GF.framework.request.PushRequest;
import com.GF.framework.request.RequestRoleInfoRequest;
import com.GF.framework.request.ZhifuRequest;
import com.dratetor.event.Observable;
import com.dratetor.router.core.Util;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.launcher.Proxyer;
import com.dratetor.router.listener.CheckUpdateListener;
import com.dratetor.router.listener.ComponentBasicEventListener;
import com.dratetor.router.listener.RequestListener;
import com.dratetor.router.model.ChannelInfo;
import com.dratetor.router.model.PurchaseInfo;
import com.dratetor.router.pool.ProxyPool;
import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.protocol.function.UpdateProtocol;
import com.dratetor.router.utils.NotFoundComponentException;
import com.dratetor.router.utils.Params;

import java.util.Map;

import sdk.proxy.protocol.GameProxyToolProtocol;
import sdk.proxy.protocol.ProjectToolProtocol;

/**
 * 游戏和基础平台直接交互类
 *
 */

public class YCBasic {
    /**
     * Event name shared by the three real-name callbacks, which differ only in the code they send:
     * 200, 201 or 202.
     */
    private static final String CERT_ACCOUNT = "doShowRealNameRegister";

    /**
     * gameProxyTool and projectTool are never assigned in this class. Their names match the list
     * YCBasic$$Autowired registers, so they depend on the inject call in the constructor.
     */
    private GameProxyToolProtocol gameProxyTool;
    private ProjectToolProtocol projectTool;
    /**
     * Set by init and handed to Proxyer; it stays null until init runs.
     */
    private ComponentBasicEventListener listener;

    /**
     * Starts empty and is replaced only by a non-empty Params from initSuccess; its entries end up
     * in the doInit success payload.
     */
    private Params initParams = new Params();

    private YCBasic() {
        // inject runs first so the protocol fields are ready before init builds callbacks that use
        // them.
        AutowiredProcess.inject(this);
    }

    /**
     * volatile so that the double-checked creation in getInstance publishes a fully constructed
     * object to other threads.
     */
    private volatile static YCBasic instance;

    /**
     * Double-checked locking: the unlocked check avoids synchronizing on every call, and the
     * second check inside the lock stops two threads that both saw null from building two
     * instances.
     */
    public static YCBasic getInstance() {
        if (instance == null) {
            synchronized (YCBasic.class) {
                if (instance == null) {
                    instance = new YCBasic();
                }
            }
        }
        return instance;
    }

    /**
     * Builds the listener and registers it with Proxyer. Calling it again replaces both the field
     * and the registration with a fresh listener, while initParams keeps its value.
     */
    public void init() {
        listener = new ComponentBasicEventListener() {
            @Override
            public void initSuccess(Params params) {
                // A null or empty Params keeps the previous initParams rather than clearing it, so
                // a later init success without data still reports the earlier values.
                if (params != null && params.size() > 0) {
                    initParams = params;
                }
                // onSuccess assembles the doInit success event: obj holds omCode (Proxyer's
                // getImei value) plus each init param as a string, with code 100 and msg
                // initSdk_Success. For example, params {appId: 12} give obj {omCode, appId: "12"}.
                final CheckUpdateListener updateListener = new CheckUpdateListener() {
                        @Override
                        public void onSuccess() {
                            JSONObject mainObj = new JSONObject();
                            JSONObject object = new JSONObject();
                            object.put("omCode", Proxyer.getInstance().getImei());
                            if (initParams.size() > 0) {
                                for (Map.Entry<String, Object> entry : initParams.getMaps().entrySet()) {
                                    object.put(entry.getKey(), entry.getValue().toString());
                                }
                            }
                            mainObj.put("code", "100");
                            mainObj.put("obj", object);
                            mainObj.put("msg", "initSdk_Success");
                            JSONObject eventStr = gameProxyTool.createEvent("doInit", mainObj);
                            // The same event is stored on Proxyer, then sent to Unity as text and
                            // to the game as v2_sdk_init_finish.
                            Proxyer.getInstance().initSuccessParams(eventStr);
                            gameProxyTool.callUnity(eventStr.toString());
                            gameProxyTool.onProxyToGame("v2_sdk_init_finish", eventStr);
                        }

                        @Override
                        public void onFail() {
                            // A failed update check is reported with only a msg, so the game
                            // receives code 101 with an empty obj.
                            Params params = new Params();
                            params.put("msg", "initSdk_Fail");
                            initError(params);
                        }
                };
                // When no UpdateProtocol component is packaged, getComponent throws
                // NotFoundComponentException. The update step is then skipped by calling onSuccess
                // directly, so init still completes.
                try {
                    Util.getComponent(UpdateProtocol.class).checkUpdate(updateListener);
                } catch (NotFoundComponentException nfce) {
                    Debugger.i("未打强更插件");
                    updateListener.onSuccess();
                }
            }

            @Override
            public void initError(Params params) {
                JSONObject mainObj = new JSONObject();
                JSONObject object = new JSONObject();
                // Every entry except msg is copied into obj as a string, and msg moves to the top
                // level. Example: {msg: initSdk_Fail, reason: 3} yields code 101, obj {reason:
                // "3"}, msg initSdk_Fail.
                if (params.size() > 0) {
                    for (Map.Entry<String, Object> entry : params.getMaps().entrySet()) {
                        if ("msg".equals(entry.getKey())) continue;
                        object.put(entry.getKey(), entry.getValue().toString());
                    }
                }
                mainObj.put("code", "101");
                mainObj.put("obj", object);
                mainObj.put("msg", params.getString("msg"));
                JSONObject eventStr = gameProxyTool.createEvent("doInit", mainObj);
                gameProxyTool.callUnity(eventStr.toString());
                gameProxyTool.onProxyToGame("v2_sdk_init_fail", eventStr);
            }

            @Override
            public void loginSuccess(ChannelInfo passport) {
                // The server login runs in LoginObservable.subscribe once LoginObserver
                // subscribes, so this method itself sends nothing to Unity.
                Observable.create(new LoginObservable(passport)).subscribe(new LoginObserver());
            }

            @Override
            public void loginFail(String msg) {
                // A login failure carries only the message: code 101, an empty obj, event doLogin,
                // and v2_sdk_login_fail to the game.
                JSONObject mainObj = new JSONObject();
                JSONObject object = new JSONObject();
                mainObj.put("code", "101");
                mainObj.put("obj", object);
                mainObj.put("msg", msg);
                JSONObject eventStr = gameProxyTool.createEvent("doLogin", mainObj);
                gameProxyTool.callUnity(eventStr.toString());
                gameProxyTool.onProxyToGame("v2_sdk_login_fail", eventStr);
            }

            @Override
            public void logout() {
                JSONObject mainObj = new JSONObject();
                JSONObject object = new JSONObject();
                mainObj.put("code", "100");
                mainObj.put("obj", object);
                mainObj.put("msg", "");
                JSONObject eventStr = gameProxyTool.createEvent("doLogout", mainObj);
                gameProxyTool.callUnity(eventStr.toString());
                // Unlike the init and login failure paths, the game notification here carries an
                // empty string instead of the event.
                gameProxyTool.onProxyToGame("event_logout_finish", "");
            }

            @Override
            public void zhifuSuccess(PurchaseInfo info) {
                JSONObject mainObj = new JSONObject();
                mainObj.put("code", "100");
                // obj and msg come straight from PurchaseInfo. Success and failure differ only in
                // code 100 versus 101 and share the event_cash_finish notification, so only the
                // Unity message tells them apart.
                mainObj.put("obj", info.getObjJson());
                mainObj.put("msg", info.getMsg());
                JSONObject eventStr = gameProxyTool.createEvent("doPay", mainObj);
                gameProxyTool.callUnity(eventStr.toString());
                gameProxyTool.onProxyToGame("event_cash_finish", "");
            }

            @Override
            public void zhifuFail(PurchaseInfo info) {
                JSONObject mainObj = new JSONObject();
                mainObj.put("code", "101");
                mainObj.put("obj", info.getObjJson());
                mainObj.put("msg", info.getMsg());
                JSONObject eventStr = gameProxyTool.createEvent("doPay", mainObj);
                gameProxyTool.callUnity(eventStr.toString());
                gameProxyTool.onProxyToGame("event_cash_finish", "");
            }

            // yc 代理入口时通知游戏 doExit，其他入口弹出退出确认框
            @Override
            public void exitGame() {
                if (ProxyPool.getInstance().getProjectInfo().getEnterType() == ProxyPool.getInstance().getProjectInfo().getProxyType().ycProxy()) {
                    JSONObject mainObj = new JSONObject();
                    JSONObject object = new JSONObject();
                    mainObj.put("code", "100");
                    mainObj.put("obj", object);
                    mainObj.put("msg", "");
                    JSONObject eventStr = gameProxyTool.createEvent("doExit", mainObj);
                    // toJSONString yields the same text as the toString calls used by the other
                    // callbacks.
                    gameProxyTool.callUnity(eventStr.toJSONString());
                } else {
                    // Dialog texts are looked up by key in ProxyPool's strings. Only the positive
                    // button ends the game through projectTool; the negative one just closes the
                    // dialog.
                    String title = ProxyPool.getInstance().getString("exit_title");
                    String content = ProxyPool.getInstance().getString("exit_message");
                    String ok = ProxyPool.getInstance().getString("exit_confirm");
                    String no = ProxyPool.getInstance().getString("exit_cancel");
                    new BaseDialog.Builder(ProxyPool.getInstance().getContext())
                            .setTitle(title)
                            .setMessage(content)
                            .setPositiveButton(ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    projectTool.exitGame();
                                }
                            })
                            .setNegativeButton(no, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();
                }
            }

            @Override
            public void onCertSuccessNonage() {
                final JSONObject object = new JSONObject();
                final JSONObject msg = new JSONObject();
                // The real-name callbacks send to Unity only, without an onProxyToGame
                // notification. The code is their sole difference: 201 here, 200 in
                // onCertSuccessAdult and 202 in onCertSuccessYoung.
                msg.put("code", "201");
                msg.put("obj", object);
                msg.put("msg", "");
                final JSONObject eventStr = gameProxyTool.createEvent(CERT_ACCOUNT, msg);
                gameProxyTool.callUnity(eventStr.toString());
            }

            @Override
            public void onCertSuccessAdult() {
                final JSONObject object = new JSONObject();
                final JSONObject msg = new JSONObject();
                msg.put("code", "200");
                msg.put("obj", object);
                msg.put("msg", "");
                final JSONObject eventStr = gameProxyTool.createEvent(CERT_ACCOUNT, msg);
                gameProxyTool.callUnity(eventStr.toString());
            }

            @Override
            public void onCertSuccessYoung() {
                final JSONObject object = new JSONObject();
                final JSONObject msg = new JSONObject();
                msg.put("code", "202");
                msg.put("obj", object);
                msg.put("msg", "");
                final JSONObject eventStr = gameProxyTool.createEvent(CERT_ACCOUNT, msg);
                gameProxyTool.callUnity(eventStr.toString());
            }

            // 平台服务
            @Override
            public void loginRequest(Map<String, String> params, RequestListener listener) {
                // The listener parameter shadows the field of the same name, so the response is
                // relayed to the caller's RequestListener, not to the component listener.
                LoginRequest.request(params, new LoginRequest.ResponseListener() {
                    @Override
                    public void callback(String response) {
                        listener.callback(response);
                    }
                });
            }

            @Override
            public void payRequest(Map<String, String> map, RequestListener listener) {
                // Same relay pattern as loginRequest: the raw response string is passed on
                // unchanged.
                ZhifuRequest.request(map, new ZhifuRequest.Listener() {
                    @Override
                    public void callback(String response) {
                        listener.callback(response);
                    }
                });
            }

            @Override
            public void registerPush(String deviceToken) {
                // Only the device token is forwarded; nothing is reported back to the caller.
                PushRequest.request(deviceToken);
            }

            @Override
            public void roleInfoRequest(String params, RequestListener listener) {
                // RequestRoleInfoRequest already takes a RequestListener, yet the response is
                // still wrapped and passed on unchanged.
                RequestRoleInfoRequest.request(params, new RequestListener() {
                    @Override
                    public void callback(String response) {
                        listener.callback(response);
                    }
                });
            }

        };
        // Until this registration, Proxyer has no listener from this class to call.
        Proxyer.getInstance().setComponentBasicEventListener(listener);
    }


    /**
     * Returns null until init has been called.
     */
    public ComponentBasicEventListener getListener() {
        return listener;
    }
}
