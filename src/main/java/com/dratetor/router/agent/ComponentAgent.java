/*
 * Runs component initialisation and gives components shared access to the ProxyPool context,
 * ProxyPool's field store and ServiceLoader event handlers. init sends a config map either to all
 * service components or to one given component. Both forms use the same chain as the other agents:
 * ProxyPool's predicate, the agent context's default and component predicates, the component flow
 * map, and the component lifecycle's init consumer.
 */
package com.dratetor.router.agent;

import android.app.Activity;
import android.content.Context;

import com.dratetor.event.Flow;
import com.dratetor.router.component.BaseComponent;
import com.dratetor.router.internal.AgentContext;
import com.dratetor.router.internal.BaseAgent;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.pool.ProxyPool;
import com.dratetor.router.service.ServiceLoader;
import com.dratetor.router.utils.Params;

import java.util.Map;

public class ComponentAgent extends BaseAgent {

    public ComponentAgent(AgentContext context) {
        super(context);
    }

    /**
     * Every service component that passes the filters receives the same config map.
     */
    public void init(Map<String, Object> config) {
        Flow.just(ComponentPool.getInstance().getServiceComponents())
                .filter(ProxyPool.getInstance().getPredicate())
                .filter(getAgentContext().getDefaultPredicate())
                .filter(getAgentContext().getComponentPredicate())
                .map(getAgentContext().getComponentFlowMap())
                .subscribe(getAgentContext().getComponentLifecycle()
                        .newInit(config));
    }

    /**
     * The given component still goes through all three predicates and the flow map, so a component
     * they reject is not initialised by this call.
     */
    public void init(BaseComponent component, Map<String, Object> config) {
        Flow.just(component)
                .filter(ProxyPool.getInstance().getPredicate())
                .filter(getAgentContext().getDefaultPredicate())
                .filter(getAgentContext().getComponentPredicate())
                .map(getAgentContext().getComponentFlowMap())
                .subscribe(getAgentContext().getComponentLifecycle()
                        .newInit(config));
    }

    public Context getContext() {
        return ProxyPool.getInstance().getContext();
    }

    /**
     * The cast is unchecked, so the Context set through ActivityLifecycleAgent.setContext must be
     * an Activity or this throws ClassCastException.
     */
    public Activity getActivity() {
        return (Activity) getContext();
    }

    public void putField(String key, Object value) {
        ProxyPool.getInstance().putField(key, value);
    }

    public <T> T getField(Class<T> clazz, String key) {
        // A missing key returns null instead of throwing, through the defValue overload.
        return getField(clazz, key, null);
    }

    /**
     * ProxyPool performs the lookup and the type handling, and defValue is used when the key does
     * not resolve.
     */
    public <T> T getField(Class<T> clazz, String key, T defValue) {
        return ProxyPool.getInstance().getField(clazz, key, defValue);
    }

    /**
     * The handler's result is turned into text with toString(), so ServiceLoader must return a
     * non-null value; this form passes null as the parameter.
     */
    public String eventHandler(String name) {
        return ServiceLoader.eventHandler(name, null)
                .toString();
    }

    public String eventHandler(String name, String param) {
        return ServiceLoader.eventHandler(name, param)
                .toString();
    }

    public String eventHandler(String name, Params param) {
        return ServiceLoader.eventHandler(name, param)
                .toString();
    }
}
