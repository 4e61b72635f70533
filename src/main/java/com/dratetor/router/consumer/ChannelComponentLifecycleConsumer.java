/*
 * Builds consumers for channel operations: login, logout, payment, exit, and the parameter hooks
 * around login, payment and init. Most of them set an event code in the 300 range before
 * forwarding. The four parameter hooks and GetUpdateDownloadUrl forward without setting a code.
 * LoginSuccessParams is the only one that edits its input: it merges the last server and role
 * info, read from stored proxy info keyed by the current account's uid, into the event JSON before
 * passing it on. All of them catch Exception, report it through Util and show an error toast.
 */
package com.dratetor.router.consumer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.dratetor.event.function.consumer.Consumer;
import com.dratetor.router.component.BaseComponent;
import com.dratetor.router.component.ChannelServiceComponent;
import com.dratetor.router.component.ServiceComponent;
import com.dratetor.router.core.Util;
import com.dratetor.router.helper.ToolHelper;
import com.dratetor.router.internal.EventManage;
import com.dratetor.router.listener.CheckVersionListener;
import com.dratetor.router.model.ZhifuInfo;
import com.dratetor.router.protocol.lifecycle.ChannelComponentLifecycleProtocol;
import com.dratetor.router.utils.Params;

import java.util.Map;

public class ChannelComponentLifecycleConsumer {

    /**
     * 登录
     * @param params 登录需要的一些标识
     * @return
     */
    public Login newLogin(Params params) {
        return new Login(params);
    }

    public class Login implements Consumer<ChannelServiceComponent> {
        /**
         * May be null; accept then calls the no-argument login overload instead.
         */
        private Params params;

        public Login(Params params) {
            this.params = params;
        }

        @Override
        public void accept(ChannelServiceComponent channelServiceComponent) {
            try {
                channelServiceComponent.setCurrentEvent(300);
                if (params != null) {
                    channelServiceComponent.login(params);
                } else {
                    channelServiceComponent.login();
                }
            } catch (Exception e) {
                Util.sendErrorMessageWithNkt(e);
                Util.toastError();
            }
        }
    }

    /**
     * 登出
     * @return
     */
    public Logout newLogout() {
        return new Logout();
    }

    public class Logout implements Consumer<ChannelServiceComponent> {

        @Override
        public void accept(ChannelServiceComponent channelServiceComponent) {
            try {
                // isLogin 为 false 时直接交由 EventManage 处理登出
                if (!channelServiceComponent.isLogin()) {
                    EventManage.getInstance().logout();
                    return;
                }
                // Code 301 is set only in the logged-in case; otherwise the component's logout is
                // never called.
                channelServiceComponent.setCurrentEvent(301);
                channelServiceComponent.logout();
            } catch (Exception e) {
                Util.sendErrorMessageWithNkt(e);
                Util.toastError();
            }
        }
    }

    /**
     * 支付
     * @param zhifuInfo
     * @return
     */
    public Zhifu newZhifu(ZhifuInfo zhifuInfo) {
        return new Zhifu(zhifuInfo);
    }

    public class Zhifu implements Consumer<ChannelServiceComponent> {
        /**
         * Passed to zhifu as is, with no null check.
         */
        private ZhifuInfo info;

        public Zhifu(ZhifuInfo info) {
            this.info = info;
        }

        @Override
        public void accept(ChannelServiceComponent channelServiceComponent) {
            try {
                channelServiceComponent.setCurrentEvent(302);
                channelServiceComponent.zhifu(info);
            } catch (Exception e) {
                Util.sendErrorMessageWithNkt(e);
                Util.toastError();
            }
        }
    }

    /**
     * 退出
     * @return
     */
    public ExitGame newExitGame() {
        return new ExitGame();
    }

    /**
     * Typed on the Extra protocol rather than on a component class, so it can be applied only to
     * objects that implement Extra.
     */
    public class ExitGame implements Consumer<ChannelComponentLifecycleProtocol.Extra> {
        @Override
        public void accept(ChannelComponentLifecycleProtocol.Extra extra) {
            try {
                ((BaseComponent)extra).setCurrentEvent(303);
                extra.exitGame();
            } catch (Exception e) {
                Util.sendErrorMessageWithNkt(e);
                Util.toastError();
            }
        }
    }

    /**
     * 登录请求参数
     * @param loginRequestParams
     * @return
     */
    public LoginRequestParams newLoginRequestParams(Map<String, String> loginRequestParams) {
        return new LoginRequestParams(loginRequestParams);
    }

    /**
     * No event code is set here, unlike login and payment. The component receives the caller's map
     * object itself.
     */
    public class LoginRequestParams implements Consumer<ServiceComponent> {
        private Map<String, String> params;

        public LoginRequestParams(Map<String, String> params) {
            this.params = params;
        }

        @Override
        public void accept(ServiceComponent channelServiceComponent) {
            try {
                channelServiceComponent.loginRequestParams(params);
            } catch (Exception e) {
                Util.sendErrorMessageWithNkt(e);
                Util.toastError();
            }
        }
    }

    /**
     * 支付请求参数
     * @param zhifuRequestParams
     * @return
     */
    public ZhifuRequestParams newZhifuRequestParams(Map<String, String> zhifuRequestParams) {
        return new ZhifuRequestParams(zhifuRequestParams);
    }

    public class ZhifuRequestParams implements Consumer<ServiceComponent> {
        private Map<String, String> params;

        public ZhifuRequestParams(Map<String, String> params) {
            this.params = params;
        }

        @Override
        public void accept(ServiceComponent channelServiceComponent) {
            try {
                channelServiceComponent.zhifuRequestParams(params);
            } catch (Exception e) {
                Util.sendErrorMessageWithNkt(e);
                Util.toastError();
            }
        }
    }

    /**
     * 初始化成功参数
     * @param objJson
     * @return
     */
    public InitSuccessParams newInitSuccessParams(JSONObject objJson) {
        return new InitSuccessParams(objJson);
    }

    /**
     * The JSON object is forwarded unchanged, without any event code.
     */
    public class InitSuccessParams implements Consumer<ServiceComponent> {
        private JSONObject objJson;

        public InitSuccessParams(JSONObject objJson) {
            this.objJson = objJson;
        }

        @Override
        public void accept(ServiceComponent channelServiceComponent) {
            try {
                channelServiceComponent.initSuccessParams(objJson);
            } catch (Exception e) {
                Util.sendErrorMessageWithNkt(e);
                Util.toastError();
            }
        }
    }

    /**
     * 登录成功参数
     * @param objJson
     * @return
     */
    public LoginSuccessParams newLoginSuccessParams(JSONObject objJson) {
        return new LoginSuccessParams(objJson);
    }

    public class LoginSuccessParams implements Consumer<ServiceComponent> {
        private JSONObject objJson;

        public LoginSuccessParams(JSONObject objJson) {
            this.objJson = objJson;
        }

        @Override
        public void accept(ServiceComponent channelServiceComponent) {
            try {
                String area = "";
                String serverId = "";
                String serverName = "";
                String roleId = "";
                String enterTime = "";
                // Example: for uid 42 the key is sdk.proxy.gameinfo.42, and its stored JSON text
                // is parsed into gameInfo. If no object results, all five values stay empty
                // strings. If the channel component or its account info is null, the chain throws
                // and the callback is skipped.
                JSONObject gameInfo = JSON.parseObject(ToolHelper.projectTool().getProxyInfoByKey("sdk.proxy.gameinfo." + Util.getChannelComponent().getAccountInfo().getUid()));
                if (gameInfo != null) {
                    // fastjson's getString returns null for a missing key, so a missing field
                    // replaces the empty-string default with null.
                    area = gameInfo.getString("area");
                    serverId = gameInfo.getString("serverId");
                    serverName = gameInfo.getString("serverName");
                    roleId = gameInfo.getString("roleId");
                    enterTime = gameInfo.getString("");
                }
                // objJson must contain eventData, which must contain obj. If either is missing or
                // is not a JSONObject, an exception is thrown and loginSuccessParams is not
                // called.
                JSONObject eventData = (JSONObject) objJson.get("eventData");
                JSONObject obj = (JSONObject) eventData.get("obj");
                // Writes the five last_* keys into obj, overwriting any existing entries with the
                // same names.
                obj.put("last_area", area);
                obj.put("last_server_id", serverId);
                obj.put("last_server_name", serverName);
                obj.put("last_role_id", roleId);
                obj.put("last_enter_time", enterTime);
                // obj and eventData are the instances already held inside objJson, so these puts
                // store them back in place. The caller's objJson is changed in place, not copied.
                eventData.put("obj", obj);
                objJson.put("eventData", eventData);

                channelServiceComponent.loginSuccessParams(objJson);
            } catch (Exception e) {
                Util.sendErrorMessageWithNkt(e);
                Util.toastError();
            }
        }
    }

    /**
     * 获取版本更新下载地址
     * @param listener
     * @return
     */
    public GetUpdateDownloadUrl newGetUpdateDownloadUrl(CheckVersionListener listener) {
        return new GetUpdateDownloadUrl(listener);
    }

    public class GetUpdateDownloadUrl implements Consumer<ChannelServiceComponent> {
        private CheckVersionListener listener;

        public GetUpdateDownloadUrl(CheckVersionListener listener) {
            this.listener = listener;
        }

        @Override
        public void accept(ChannelServiceComponent channelServiceComponent) {
            try {
                // No event code is set; the listener is passed through to the component as is.
                channelServiceComponent.getUpdateDownloadUrl(listener);
            } catch (Exception e) {
                Util.sendErrorMessageWithNkt(e);
                Util.toastError();
            }
        }
    }
}
