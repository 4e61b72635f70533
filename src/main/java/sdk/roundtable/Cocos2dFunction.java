/*
 * Maps each event name sent from the game engine to an action on the shared Proxyer, one enum
 * constant per event, each overriding exec with the raw JSON payload. Cocos2dEventCall picks the
 * constant with valueOf, so a constant's name must equal the event string exactly, and other names
 * never reach this enum. Initialization counts its calls in the InitHelper singleton, and the
 * three logout-style events all end in the same logout call.
 */
package sdk.roundtable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.GF.framework.YCBasic;
import com.GF.framework.observable.ZhifuObservable;
import com.GF.framework.observer.ZhifuObserver;
import com.dratetor.event.Observable;
import com.dratetor.router.helper.ToolHelper;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.launcher.Proxyer;
import com.dratetor.router.model.ZhifuInfo;
import com.dratetor.router.pool.ProxyPool;
import com.dratetor.router.utils.Params;

import java.util.HashMap;
import java.util.Map;

public enum Cocos2dFunction {


    //初始化
    init_plugins_lua {
        @Override
        public void exec(String json) {
            // Only the first call, with the counter still at zero and Proxyer not yet initialized,
            // starts real initialization; every later call counts one plugin report.
            if (InitHelper.getInstance().getCount() <= 0 && !Proxyer.getInstance().isInit()) {
                InitHelper.getInstance().increase();
                Map<String, Object> params = new HashMap<>(0);
                try {
                     // A payload that fails to parse is logged and leaves the empty map, so init
                     // still runs without parameters.
                     params = JSON.parseObject(json, Map.class);
                }catch (Exception e){
                    Debugger.i(e.getMessage());
                }
                Proxyer.getInstance().init(params);
            } else {
                InitHelper.getInstance().increase();
                // Success is reported once the count passes the plugin total: with two plugins the
                // calls give counts 1 (init), 2, then 3, and the third fires initSuccess.
                if (InitHelper.getInstance().getCount() > ProxyPool.getInstance().getProjectInfo().getCurrentPlugins().length ) {
                    // Resetting to 1 rather than 0 keeps the first branch closed, so a later round
                    // counts on from 2.
                    InitHelper.getInstance().reset();
                    YCBasic.getInstance().getListener().initSuccess(new Params());
                }
            }
        }
    },
    //登陆
    event_login {

        @Override
        public void exec(String json) {
            if (!ToolHelper.projectTool().isFastClick()) {
                Proxyer.getInstance().login();
            }

        }
    },
    //注销账户
    event_logout_finish {

        @Override
        public void exec(String json) {
            Proxyer.getInstance().logout();
        }
    },
    //所有支付
    event_pay {

        @Override
        public void exec(String json) {
            try {
                // The fast-click guard drops a repeated tap instead of placing a second order; a
                // parse failure is caught below and only logged.
                if (!ToolHelper.projectTool().isFastClick()) {
                    JSONObject jsonObject = JSON.parseObject(json);
                    ZhifuInfo zhifuInfo = new ZhifuInfo();
                    // A key absent from the payload gives null for that field; every value, prices
                    // and quantity included, is read as a string.
                    zhifuInfo.setGameCallbackUrl(jsonObject.getString("callbackUrl"));
                    zhifuInfo.setGameCash(jsonObject.getString("iap_product_price_rmb"));
                    zhifuInfo.setGameYuanbao(jsonObject.getString("iap_product_price_yuanbao"));
                    zhifuInfo.setGameProductId(jsonObject.getString("iap_product_id"));
                    zhifuInfo.setGameOrderNo(jsonObject.getString("iap_product_order_no"));
                    zhifuInfo.setGameCount(jsonObject.getString("iap_product_quantity"));
                    zhifuInfo.setGameProductName(jsonObject.getString("iap_product_name"));
                    zhifuInfo.setGameCallbackInfo(jsonObject.getString("callbackInfo"));
                    zhifuInfo.setServerId(jsonObject.getString("iap_sid"));
                    zhifuInfo.setServerName(jsonObject.getString("iap_sname"));
                    zhifuInfo.setRoleId(jsonObject.getString("iap_roleid"));
                    zhifuInfo.setRoleName(jsonObject.getString("iap_rolename"));
                    zhifuInfo.setRoleLevel(jsonObject.getString("iap_rolelevel"));
                    zhifuInfo.setCurrency(jsonObject.getString("iap_currency"));
                    zhifuInfo.setCurrencyMoney(jsonObject.getString("iap_currency_money"));
                    Observable.create(new ZhifuObservable(zhifuInfo)).subscribe(new ZhifuObserver());
                }
            }catch (Exception e){
                Debugger.i(e.getMessage());
            }

        }
    },
    event_statistic {
        @Override
        public void exec(String json) {
            try {
                JSONObject jsonObject = JSON.parseObject(json);
                Params params = new Params();
                params.setParams(JSON.parseObject(json,Map.class));
                // Level and creation time are stored on the shared role info only when non-empty,
                // before any handler below runs, so those handlers see the updated values.
                if(!ToolHelper.stringTool().isEmpty(jsonObject.getString("statistic_level"))){
                    ProxyPool.getInstance().getRoleInfo().setLevel(jsonObject.getString("statistic_level"));
                }
                if(!ToolHelper.stringTool().isEmpty(jsonObject.getString("statistic_time"))){
                    ProxyPool.getInstance().getRoleInfo().setCreateTime(jsonObject.getString("statistic_time"));
                }
                // A payload without Name makes this switch throw on null; the catch logs it and
                // nothing is dispatched.
                switch (jsonObject.getString("Name")){
                    case "CreateRole":
                        Proxyer.getInstance().createRole(params);
                        break;
                    case "EnterGame":
                        Proxyer.getInstance().enterGame(params);
                        break;
                    case "statistic_level_event":
                        Proxyer.getInstance().levelChange(params);
                        break;
                    default:
                        // Any other Name goes to the generic handler under the fixed name
                        // event_statistic, carrying all payload fields.
                        Proxyer.getInstance().eventHandler("event_statistic",params);
                        break;

                }

            } catch (Exception e) {
                Debugger.i(e.getMessage());
            }
        }
    },
    event_logout {
        @Override
        public void exec(String json) {
            Proxyer.getInstance().logout();
        }
    },
    event_switch_account {
        @Override
        public void exec(String json) {
            Proxyer.getInstance().logout();
        }
    };


    /**
     * Receives the JSON string exactly as queued; each handler parses it itself, if at all.
     */
    public abstract void exec(String json);
}
