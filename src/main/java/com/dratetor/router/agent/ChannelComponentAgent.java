/*
 * Routes account and game events to components, with two kinds of target. sdkLoginFinish,
 * enterGame, levelChange, createRole and the four parameter hooks go to every service component
 * from ComponentPool. login, logout, zhifu, exitGame and getUpdateDownloadUrl go only to the
 * single channel component returned by Util. Both kinds filter through ProxyPool's predicate and
 * the agent context's default and component predicates, but the parameter hooks skip the component
 * flow map. The remaining getters read the channel component directly and return "" or false when
 * there is none.
 */
package com.dratetor.router.agent;

import com.alibaba.fastjson.JSONObject;

import com.dratetor.event.Flow;
import com.dratetor.router.core.Util;
import com.dratetor.router.helper.ToolHelper;
import com.dratetor.router.internal.AgentContext;
import com.dratetor.router.internal.BaseAgent;
import com.dratetor.router.listener.CheckVersionListener;
import com.dratetor.router.model.ChannelInfo;
import com.dratetor.router.model.ZhifuInfo;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.pool.ProxyPool;
import com.dratetor.router.protocol.function.CollectionProtocol;
import com.dratetor.router.utils.NotFoundComponentException;
import com.dratetor.router.utils.Params;

import java.util.Map;

/**
 * ChannelComponent回调
 */

public class ChannelComponentAgent extends BaseAgent {

    public ChannelComponentAgent(AgentContext context) {
        super(context);
    }

    /**
     * This uses the generic component lifecycle factory, not the channel one, so every service
     * component is given the ChannelInfo.
     */
    public void sdkLoginFinish(ChannelInfo info) {
        Flow.just(ComponentPool.getInstance().getServiceComponents())
                .filter(ProxyPool.getInstance().getPredicate())
                .filter(getAgentContext().getDefaultPredicate())
                .filter(getAgentContext().getComponentPredicate())
                .map(getAgentContext().getComponentFlowMap())
                .subscribe(getAgentContext().getComponentLifecycle()
                        .newSdkLoginFinish(info));
    }

    /**
     * enterGame, levelChange and createRole each pass their Params to every service component
     * through the generic component lifecycle.
     */
    public void enterGame(Params params) {
        Flow.just(ComponentPool.getInstance().getServiceComponents())
                .filter(ProxyPool.getInstance().getPredicate())
                .filter(getAgentContext().getDefaultPredicate())
                .filter(getAgentContext().getComponentPredicate())
                .map(getAgentContext().getComponentFlowMap())
                .subscribe(getAgentContext().getComponentLifecycle()
                        .newEnterGame(params));
    }

    public void levelChange(Params params) {
        Flow.just(ComponentPool.getInstance().getServiceComponents())
                .filter(ProxyPool.getInstance().getPredicate())
                .filter(getAgentContext().getDefaultPredicate())
                .filter(getAgentContext().getComponentPredicate())
                .map(getAgentContext().getComponentFlowMap())
                .subscribe(getAgentContext().getComponentLifecycle()
                        .newLevelChange(params));
    }

    public void createRole(Params params) {
        Flow.just(ComponentPool.getInstance().getServiceComponents())
                .filter(ProxyPool.getInstance().getPredicate())
                .filter(getAgentContext().getDefaultPredicate())
                .filter(getAgentContext().getComponentPredicate())
                .map(getAgentContext().getComponentFlowMap())
                .subscribe(getAgentContext().getComponentLifecycle()
                        .newCreateRole(params));
    }

    /**
     * The no-argument form passes null Params, so the consumer that newLogin builds must accept
     * null.
     */
    public void login() {
        login(null);
    }

    /**
     * The source is only the channel component from Util, so service components are not told of
     * the login request through this path.
     */
    public void login(Params params) {
        Flow.just(Util.getChannelComponent())
                .filter(ProxyPool.getInstance().getPredicate())
                .filter(getAgentContext().getDefaultPredicate())
                .filter(getAgentContext().getComponentPredicate())
                .map(getAgentContext().getComponentFlowMap())
                .subscribe(getAgentContext().getChannelComponentLifecycle()
                        .newLogin(params));
    }

    public void logout() {
        Flow.just(Util.getChannelComponent())
                .filter(ProxyPool.getInstance().getPredicate())
                .filter(getAgentContext().getDefaultPredicate())
                .filter(getAgentContext().getComponentPredicate())
                .map(getAgentContext().getComponentFlowMap())
                .subscribe(getAgentContext().getChannelComponentLifecycle()
                        .newLogout());
    }

    /**
     * The ZhifuInfo reaches only the channel component; service components do not see it here.
     */
    public void zhifu(ZhifuInfo info) {
        Flow.just(Util.getChannelComponent())
                .filter(ProxyPool.getInstance().getPredicate())
                .filter(getAgentContext().getDefaultPredicate())
                .filter(getAgentContext().getComponentPredicate())
                .map(getAgentContext().getComponentFlowMap())
                .subscribe(getAgentContext().getChannelComponentLifecycle()
                        .newZhifu(info));
    }

    public void exitGame() {
        Flow.just(Util.getChannelComponent())
                .filter(ProxyPool.getInstance().getPredicate())
                .filter(getAgentContext().getDefaultPredicate())
                .filter(getAgentContext().getComponentPredicate())
                .map(getAgentContext().getComponentFlowMap())
                .subscribe(getAgentContext().getChannelComponentLifecycle()
                        .newExitGame());
    }

    /**
     * This hook and the three after it feed the filtered components straight to the consumer, with
     * no component flow map step, unlike every other dispatch in this class.
     */
    public void loginRequestParams(Map<String, String> param) {
        Flow.just(ComponentPool.getInstance().getServiceComponents())
                .filter(ProxyPool.getInstance().getPredicate())
                .filter(getAgentContext().getDefaultPredicate())
                .filter(getAgentContext().getComponentPredicate())
                .subscribe(getAgentContext().getChannelComponentLifecycle()
                        .newLoginRequestParams(param));
    }

    public void zhifuRequestParams(Map<String, String> param) {
        Flow.just(ComponentPool.getInstance().getServiceComponents())
                .filter(ProxyPool.getInstance().getPredicate())
                .filter(getAgentContext().getDefaultPredicate())
                .filter(getAgentContext().getComponentPredicate())
                .subscribe(getAgentContext().getChannelComponentLifecycle()
                        .newZhifuRequestParams(param));
    }

    /**
     * The JSONObject is bound into the consumer once and handed to each service component that
     * passes the filters.
     */
    public void initSuccessParams(JSONObject param) {
        Flow.just(ComponentPool.getInstance().getServiceComponents())
                .filter(ProxyPool.getInstance().getPredicate())
                .filter(getAgentContext().getDefaultPredicate())
                .filter(getAgentContext().getComponentPredicate())
                .subscribe(getAgentContext().getChannelComponentLifecycle()
                        .newInitSuccessParams(param));
    }

    public void loginSuccessParams(JSONObject param) {
        Flow.just(ComponentPool.getInstance().getServiceComponents())
                .filter(ProxyPool.getInstance().getPredicate())
                .filter(getAgentContext().getDefaultPredicate())
                .filter(getAgentContext().getComponentPredicate())
                .subscribe(getAgentContext().getChannelComponentLifecycle()
                        .newLoginSuccessParams(param));
    }

    /**
     * The listener goes to the channel component's consumer; any URL comes back through it rather
     * than as a return value.
     */
    public void getUpdateDownloadUrl(CheckVersionListener listener) {
        Flow.just(Util.getChannelComponent())
                .filter(ProxyPool.getInstance().getPredicate())
                .filter(getAgentContext().getDefaultPredicate())
                .filter(getAgentContext().getComponentPredicate())
                .map(getAgentContext().getComponentFlowMap())
                .subscribe(getAgentContext().getChannelComponentLifecycle()
                        .newGetUpdateDownloadUrl(listener));
    }

    /**
     * This skips the component chain entirely and hands the role id straight to the ToolHelper
     * project tool.
     */
    public void saveGameInfo(String roleId) {
        ToolHelper.projectTool().saveGameInfo(roleId);
    }

    /**
     * Returns "" when there is no channel component; otherwise returns that component's own
     * adCode.
     */
    public String getAdCode() {
        return Util.getChannelComponent() == null ? "" : Util.getChannelComponent().adCode();
    }

    /**
     * With no channel component, the IMEI comes from the CollectionProtocol component in
     * ComponentPool; if that component is not registered, the NotFoundComponentException is caught
     * and "" is returned.
     */
    public String getImei() {
        try {
            return Util.getChannelComponent() == null ? ComponentPool.getInstance().getComponent(CollectionProtocol.class).getImei() : Util.getChannelComponent().getImei();
        } catch (NotFoundComponentException e) {
            return "";
        }
    }

    /**
     * getExt, getOmCode, isInit and isLogin follow the same rule: "" or false when there is no
     * channel component, otherwise that component's answer.
     */
    public String getExt(ZhifuInfo zhifuInfo) {
        return Util.getChannelComponent() == null ? "" : Util.getChannelComponent().ext(zhifuInfo);
    }

    public String getOmCode() {
        return Util.getChannelComponent() == null ? "" : Util.getChannelComponent().omCode();
    }

    public boolean isInit() {
        return Util.getChannelComponent() == null ? false : Util.getChannelComponent().isInit();
    }

    public boolean isLogin() {
        return Util.getChannelComponent() == null ? false : Util.getChannelComponent().isLogin();
    }
}
