/*
 * Maps event names to actions: U3DCall looks up a constant by the exact eventName and calls exec
 * with the event's data string. Most actions forward to the Proxyer singleton. doLogin and doPay
 * do nothing when isFastClick returns true, and doPay builds a ZhifuInfo from JSON fields before
 * handing it to ZhifuObservable and ZhifuObserver. doPay and updateRoleInfo catch and log every
 * exception, and doInit replaces data it cannot parse with an empty map.
 */
package com.GF.framework;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.GF.framework.observable.ZhifuObservable;
import com.GF.framework.observer.ZhifuObserver;
import com.dratetor.event.Observable;
import com.dratetor.router.helper.ToolHelper;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.launcher.Proxyer;
import com.dratetor.router.model.ZhifuInfo;
import com.dratetor.router.utils.Params;

import java.util.HashMap;
import java.util.Map;

/**
 * Constant names must match eventName exactly, case included, because U3DCall resolves them with
 * valueOf.
 */
public enum U3DFunction {

    doInit {
        @Override
        public void exec(String eventData) {
            // When eventData is not valid JSON, the catch falls back to this empty map, so init
            // still runs without parameters.
            Map emptyMap = new HashMap(0);
            Map map;
            try {
                map = JSON.parseObject(eventData, Map.class);
            } catch (Exception e) {
                Debugger.i(e.getMessage());
                map = emptyMap;
            }
            // A second doInit does not run init again; it reports success straight to the YCBasic
            // listener with empty Params.
            if (!Proxyer.getInstance().isInit()) {
                Proxyer.getInstance().init(map);
            } else {
                // 已初始化时直接回调初始化成功
                YCBasic.getInstance().getListener().initSuccess(new Params());
            }
        }
    },
    doLogin {
        @Override
        public void exec(String eventData) {
            // Login is skipped when isFastClick returns true, so a repeat inside that check's
            // window is dropped.
            if (!ToolHelper.projectTool().isFastClick())
                Proxyer.getInstance().login();
        }
    },
    doPay{
        @Override
        public void exec(String eventData) {
            try {
                if (!ToolHelper.projectTool().isFastClick()) {
                    // Each field is read by name with getString, so a missing field leaves null in
                    // the ZhifuInfo instead of failing.
                    JSONObject jsonobject = JSON.parseObject(eventData);
                    ZhifuInfo zhifuInfo = new ZhifuInfo();
                    zhifuInfo.setGameCash(jsonobject.getString("cash"));
                    zhifuInfo.setGameCallbackInfo(jsonobject.getString("callbackInfo"));
                    zhifuInfo.setGameCallbackUrl(jsonobject.getString("callbackUrl"));
                    zhifuInfo.setGameCount(jsonobject.getString("count"));
                    zhifuInfo.setGameOrderNo(jsonobject.getString("orderNo"));
                    zhifuInfo.setGameProductId(jsonobject.getString("productId"));
                    zhifuInfo.setGameShopImageName(jsonobject.getString("shopImageName"));

                    zhifuInfo.setRoleId(jsonobject.getString("roleId"));
                    zhifuInfo.setRoleName(jsonobject.getString("roleName"));
                    zhifuInfo.setRoleLevel(jsonobject.getString("roleLevel"));

                    zhifuInfo.setServerId(jsonobject.getString("serverId"));
                    zhifuInfo.setServerName(jsonobject.getString("serverName"));

                    zhifuInfo.setCurrency(jsonobject.getString("currency"));
                    zhifuInfo.setCurrencyMoney(jsonobject.getString("currencyMoney"));

                    Observable.create(new ZhifuObservable(zhifuInfo)).subscribe(new ZhifuObserver());
                }
            } catch (Exception e) {
                // Bad JSON, or any failure while building or subscribing, is only logged, so the
                // caller gets no error signal.
                Debugger.i(e.getMessage());
            }
        }
    },
    doLogout {
        @Override
        public void exec(String eventData) {
            Proxyer.getInstance().logout();
        }
    },
    updateRoleInfo {
        @Override
        public void exec(String eventData) {
            try {
                // Only the Name field selects the action, and each Proxyer call receives null, not
                // the event data; any other name does nothing. A missing Name makes the switch
                // throw NullPointerException, which the catch below logs.
                switch (JSON.parseObject(eventData).getString("Name")) {
                    case "CreateRole":
                        Proxyer.getInstance().createRole(null);
                        break;
                    case "EnterGame":
                        Proxyer.getInstance().enterGame(null);
                        break;
                    case "statistic_level_event":
                        Proxyer.getInstance().levelChange(null);
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                Debugger.i(e.getMessage());
            }
        }
    },
    doExit {
        @Override
        public void exec(String eventData) {
            Proxyer.getInstance().exitGame();
        }
    };

    /**
     * Each constant overrides this; when called from U3DCall, eventData is never null but may be
     * empty.
     */
    public abstract void exec(String eventData);
}
