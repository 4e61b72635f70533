/*
 * Relays Application lifecycle callbacks to the service components and answers resource, theme and
 * system-service lookups. Each callback filters ComponentPool's service components through
 * ProxyPool's predicate and the agent context's default and component predicates. It then
 * subscribes a consumer from the context's ApplicationLifecycle factory. Unlike the Activity
 * chains, none of these chains applies the component flow map. The three lookups use the channel
 * component from Util when there is one and otherwise fall back to the Context held by ProxyPool.
 */
package com.dratetor.router.agent;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.dratetor.event.Flow;
import com.dratetor.router.consumer.InstallGlobalConsumer;
import com.dratetor.router.core.Util;
import com.dratetor.router.internal.AgentContext;
import com.dratetor.router.internal.BaseAgent;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.pool.ProxyPool;

/**
 * Application生命周期回调
 */

public class ApplicationLifecycleAgent extends BaseAgent {

    public ApplicationLifecycleAgent(AgentContext context) {
        super(context);
    }

    /**
     * The subscription to InstallGlobalConsumer, over an empty Flow, comes before the component
     * dispatch and receives both the Application and the base Context; the components themselves
     * receive only the base Context.
     */
    public void attachBaseContext(Application application, Context context) {
        Flow.just().subscribe(new InstallGlobalConsumer(application, context));
        Flow.just(ComponentPool.getInstance().getServiceComponents())
                .filter(ProxyPool.getInstance().getPredicate())
                .filter(getAgentContext().getDefaultPredicate())
                .filter(getAgentContext().getComponentPredicate())
                .subscribe(getAgentContext().getApplicationLifecycle()
                        .newAttachBaseContext(context));
    }

    /**
     * There are no arguments; the consumer from newOnCreate is all that each matching component
     * receives.
     */
    public void onCreate() {
        Flow.just(ComponentPool.getInstance().getServiceComponents())
                .filter(ProxyPool.getInstance().getPredicate())
                .filter(getAgentContext().getDefaultPredicate())
                .filter(getAgentContext().getComponentPredicate())
                .subscribe(getAgentContext().getApplicationLifecycle()
                        .newOnCreate());
    }

    /**
     * The new Configuration is bound into one consumer that serves every matching component.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        Flow.just(ComponentPool.getInstance().getServiceComponents())
                .filter(ProxyPool.getInstance().getPredicate())
                .filter(getAgentContext().getDefaultPredicate())
                .filter(getAgentContext().getComponentPredicate())
                .subscribe(getAgentContext().getApplicationLifecycle()
                        .newOnConfigurationChanged(newConfig));
    }

    public void onLowMemory() {
        Flow.just(ComponentPool.getInstance().getServiceComponents())
                .filter(ProxyPool.getInstance().getPredicate())
                .filter(getAgentContext().getDefaultPredicate())
                .filter(getAgentContext().getComponentPredicate())
                .subscribe(getAgentContext().getApplicationLifecycle()
                        .newOnLowMemory());
    }

    public void onTerminate() {
        Flow.just(ComponentPool.getInstance().getServiceComponents())
                .filter(ProxyPool.getInstance().getPredicate())
                .filter(getAgentContext().getDefaultPredicate())
                .filter(getAgentContext().getComponentPredicate())
                .subscribe(getAgentContext().getApplicationLifecycle()
                        .newOnTerminate());
    }

    /**
     * level is the platform's trim-memory level and is passed through unchanged.
     */
    public void onTrimMemory(int level) {
        Flow.just(ComponentPool.getInstance().getServiceComponents())
                .filter(ProxyPool.getInstance().getPredicate())
                .filter(getAgentContext().getDefaultPredicate())
                .filter(getAgentContext().getComponentPredicate())
                .subscribe(getAgentContext().getApplicationLifecycle()
                        .newOnTrimMemory(level));
    }

    /**
     * With no channel component, this uses the Context given to ProxyPool through
     * ActivityLifecycleAgent.setContext, so that must already be set before these lookups run
     * without a channel component.
     */
    public Resources getResources() {
        return Util.getChannelComponent() == null ? ProxyPool.getInstance().getContext().getResources() : Util.getChannelComponent().getResources();
    }

    /**
     * Same choice as getResources: the channel component's theme if there is one, otherwise the
     * ProxyPool context's theme.
     */
    public Resources.Theme getTheme() {
        return Util.getChannelComponent() == null ? ProxyPool.getInstance().getContext().getTheme() : Util.getChannelComponent().getTheme();
    }

    /**
     * name is a system service name such as Context.WINDOW_SERVICE and is forwarded as it is.
     */
    public Object getSystemService(String name) {
        return Util.getChannelComponent() == null ? ProxyPool.getInstance().getContext().getSystemService(name) : Util.getChannelComponent().getSystemService(name);
    }
}
