/*
 * Receives results from a channel SDK and relays them to the proxy pool's basic event listener,
 * updating shared channel state on the way. Init, login and logout write their outcome into the
 * ChannelServiceComponent returned by Util.getChannelComponent, and logout also clears account and
 * role data. Payment completion is reported to ChannelHelper before the listener hears of success.
 * Request methods pass their arguments through unchanged, and the login type from the latest
 * successful login is kept here.
 */
package com.dratetor.router.component;

import com.dratetor.router.core.CollectionUtil;
import com.dratetor.router.core.Util;
import com.dratetor.router.helper.ChannelHelper;
import com.dratetor.router.listener.RequestListener;
import com.dratetor.router.model.AuthStatus;
import com.dratetor.router.model.ChannelInfo;
import com.dratetor.router.model.PurchaseInfo;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.protocol.lifecycle.EventManageProtocol;
import com.dratetor.router.utils.Params;

import java.util.HashMap;
import java.util.Map;

/**
 * 事件管理组件
 *
 * @see ExtendServiceComponent
 * @see BaseComponent
 */
@SuppressWarnings("unused")
public class EventManageComponent extends ExtendServiceComponent implements EventManageProtocol {

    /**
     * 记录当前的登录方式
     */
    private String loginType = "";

    /**
     * A null params is replaced with an empty one, so listeners always get a non-null object; the
     * channel component's init flag is set before either callback fires, so a listener that reads
     * it sees the new value.
     */
    @Override
    public void initFinish(Params params, boolean isSupport) {
        if (params == null) {
            params = new Params();
        }

        Util.getChannelComponent().setInit(isSupport);

        if (isSupport) {
            proxyPool().getComponentBasicEventListener().initSuccess(params);
        } else {
            proxyPool().getComponentBasicEventListener().initError(params);
        }
    }

    @Override
    public void loginRequest(Map<String, String> param, RequestListener requestListener) {
        proxyPool().getComponentBasicEventListener().loginRequest(param, requestListener);
    }

    @Override
    public void roleInfoRequest(String param, RequestListener requestListener) {
        proxyPool().getComponentBasicEventListener().roleInfoRequest(param, requestListener);
    }

    /**
     * Payment requests go to the listener's payRequest method.
     */
    @Override
    public void zhifuRequest(Map<String, String> param, RequestListener requestListener) {
        proxyPool().getComponentBasicEventListener().payRequest(param, requestListener);
    }

    /**
     * Login counts as failed only when passport, password, uid and token are all empty; any one of
     * them being present counts as success. A null info is treated as an empty one and so fails.
     */
    @Override
    public void login(ChannelInfo info) {
        if (info == null) {
            info = new ChannelInfo();
        }

        // 账号凭证全部为空时视为登录失败
        if (stringTool().isEmpty(info.getPassport())
                && stringTool().isEmpty(info.getPassword())
                && stringTool().isEmpty(info.getUid())
                && stringTool().isEmpty(info.getToken())) {
            // 登录失败
            Util.getChannelComponent().setLogin(false);
            // The failure is recorded through CollectionUtil.networkError with error code
            // "sdk0001" and url "loginFail" before the listener is told.
            Map<String, String> errorParams = new HashMap<>(3);
            errorParams.put("errorCode", "sdk0001");
            errorParams.put("askType", "3");
            errorParams.put("errorInfo", "\u767b\u5f55\u5931\u8d25");
            errorParams.put("url", "loginFail");
            CollectionUtil.networkError(errorParams);
            proxyPool().getComponentBasicEventListener().loginFail(info.getMsg());
        } else {
            // 登录成功
            loginType = info.getLoginType();
            Util.getChannelComponent().setLogin(true);
            proxyPool().getComponentBasicEventListener().loginSuccess(info);
        }

    }

    /**
     * Order matters: the login flag and account info are cleared and the component is
     * re-registered in the ComponentPool, role info is cleared and ChannelHelper is told, and only
     * then does the listener's logout run, so it sees fully cleared state.
     */
    @Override
    public void logout() {
        ChannelServiceComponent serviceComponent = Util.getChannelComponent();

        // 清除登录状态
        serviceComponent.setLogin(false);
        // 清除账号信息
        if (serviceComponent.getAccountInfo() != null) {
            // Account info can be null because setAccountInfo accepts null, hence the check.
            serviceComponent.getAccountInfo().clearAll();
        }
        ComponentPool.getInstance().setChannelComponent(serviceComponent);

        // 清除角色信息
        proxyPool().getRoleInfo().clearAll();

        ChannelHelper.getInstance().sdkLogoutFinish();

        proxyPool().getComponentBasicEventListener().logout();
    }

    /**
     * @param info     产品信息
     * @param isFinish 支付完成后回调
     */
    @Override
    public void zhifuFinish(PurchaseInfo info, boolean isFinish) {
        // A null info becomes an empty PurchaseInfo; on success ChannelHelper.zhifuFinish runs
        // before zhifuSuccess, while a failure skips ChannelHelper and only calls zhifuFail.
        if (info == null) {
            info = new PurchaseInfo();
        }
        if (isFinish) {
            ChannelHelper.getInstance().zhifuFinish(info);
            proxyPool().getComponentBasicEventListener().zhifuSuccess(info);
        } else {
            proxyPool().getComponentBasicEventListener().zhifuFail(info);
        }
    }

    @Override
    public void exitGame() {
        proxyPool().getComponentBasicEventListener().exitGame();
    }

    @Override
    public void certAuth(AuthStatus status) {
        switch (status) {
            case ADULT:
                proxyPool().getComponentBasicEventListener().onCertSuccessAdult();
                break;
            case YOUNG:
                proxyPool().getComponentBasicEventListener().onCertSuccessYoung();

                break;
            // NONAGE calls its listener method and then runs into the empty default, so the result
            // is the same as with a break; any other status does nothing.
            case NONAGE:
                proxyPool().getComponentBasicEventListener().onCertSuccessNonage();

            default:

        }
    }

    @Override
    public void registerPush(String param) {
        proxyPool().getComponentBasicEventListener().registerPush(param);
    }

    /**
     * Holds the type from the most recent successful login; logout does not reset it, and it stays
     * "" until a login succeeds.
     */
    public String getLoginType() {
        return loginType;
    }
}
