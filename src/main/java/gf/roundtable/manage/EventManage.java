package gf.roundtable.manage;

import com.dratetor.proxy.utils.LogUtil;
import com.dratetor.router.utils.Params;

import sdk.protocol.base.RTChannelPlugin;
import sdk.protocol.base.RTGlobal;
import sdk.protocol.listener.PluginBasicEventListener;
import sdk.protocol.model.AccountInfo;

/**
 * 渠道插件的结果交给 PluginBasicEventListener
 */
public class EventManage {
    private static volatile EventManage instance;

    public static EventManage getInstance() {
        if (instance == null) {
            synchronized (EventManage.class) {
                if (instance == null) {
                    instance = new EventManage();
                }
            }
        }
        return instance;
    }

    public void initFinish(RTChannelPlugin channel, Params params, boolean isSuccess) {
        PluginBasicEventListener listener = listener();
        if (listener == null) {
            return;
        }
        if (isSuccess) {
            channel.setInit(true);
            listener.initSuccess();
        } else {
            listener.initError(params.getString("msg"));
        }
    }

    public void login(AccountInfo accountInfo) {
        PluginBasicEventListener listener = listener();
        if (listener != null) {
            listener.loginSuccess(accountInfo);
        }
    }

    public void logout() {
        PluginBasicEventListener listener = listener();
        if (listener != null) {
            listener.logout();
        }
    }

    private PluginBasicEventListener listener() {
        PluginBasicEventListener listener = RTGlobal.getInstance().getPluginBasicEventListener();
        if (listener == null) {
            LogUtil.i("PluginBasicEventListener is not set");
        }
        return listener;
    }
}
