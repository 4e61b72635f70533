/*
 * Relays Activity lifecycle callbacks to the service components. Each callback builds the same
 * chain. It takes ComponentPool's service components and keeps those that pass ProxyPool's
 * predicate and then the agent context's default and component predicates. It maps them with the
 * component flow map and subscribes a consumer that the context's ActivityLifecycle factory builds
 * around the callback's arguments. setContext stands apart and only hands a Context to ProxyPool,
 * where other agents read it back.
 */
package com.dratetor.router.agent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.dratetor.event.Flow;
import com.dratetor.router.internal.AgentContext;
import com.dratetor.router.internal.BaseAgent;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.pool.ProxyPool;

/**
 * Activity生命周期回调
 */

public class ActivityLifecycleAgent extends BaseAgent {

    /**
     * The AgentContext supplies the predicates, the flow map and the lifecycle consumer factories
     * that every callback below uses.
     */
    public ActivityLifecycleAgent(AgentContext context) {
        super(context);
    }

    /**
     * This Context is what ComponentAgent.getContext returns and what ApplicationLifecycleAgent
     * falls back on for resources, theme and system services when there is no channel component;
     * ComponentAgent.getActivity casts it to Activity.
     */
    public void setContext(Context context) {
        ProxyPool.getInstance().setContext(context);
    }

    /**
     * onCreate does not hand the Activity to ProxyPool; only the consumer captures it, so
     * setContext still has to be called separately.
     */
    public void onCreate(Activity context) {
        // The component list is fetched from ComponentPool again on every callback instead of
        // being kept in the agent.
        Flow.just(ComponentPool.getInstance().getServiceComponents())
                .filter(ProxyPool.getInstance().getPredicate())
                .filter(getAgentContext().getDefaultPredicate())
                .filter(getAgentContext().getComponentPredicate())
                .map(getAgentContext().getComponentFlowMap())
                .subscribe(getAgentContext().getActivityLifecycle()
                        .newOnCreate(context));
    }

    /**
     * The request code, result code and Intent are captured in the consumer as they are and reach
     * each component that passes the filters.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Flow.just(ComponentPool.getInstance().getServiceComponents())
                .filter(ProxyPool.getInstance().getPredicate())
                .filter(getAgentContext().getDefaultPredicate())
                .filter(getAgentContext().getComponentPredicate())
                .map(getAgentContext().getComponentFlowMap())
                .subscribe(getAgentContext().getActivityLifecycle()
                        .newOnActivityResult(requestCode, resultCode, data));
    }

    /**
     * The new Intent is bound into the consumer, and that consumer is applied to every matching
     * component.
     */
    public void onNewIntent(Intent intent) {
        Flow.just(ComponentPool.getInstance().getServiceComponents())
                .filter(ProxyPool.getInstance().getPredicate())
                .filter(getAgentContext().getDefaultPredicate())
                .filter(getAgentContext().getComponentPredicate())
                .map(getAgentContext().getComponentFlowMap())
                .subscribe(getAgentContext().getActivityLifecycle()
                        .newOnNewIntent(intent));
    }

    /**
     * The same Configuration object is captured once and shared by the consumer for all matching
     * components.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        Flow.just(ComponentPool.getInstance().getServiceComponents())
                .filter(ProxyPool.getInstance().getPredicate())
                .filter(getAgentContext().getDefaultPredicate())
                .filter(getAgentContext().getComponentPredicate())
                .map(getAgentContext().getComponentFlowMap())
                .subscribe(getAgentContext().getActivityLifecycle()
                        .newOnConfigurationChanged(newConfig));
    }

    /**
     * The permission names and grant results are captured as given; the two arrays run in
     * parallel, index for index.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Flow.just(ComponentPool.getInstance().getServiceComponents())
                .filter(ProxyPool.getInstance().getPredicate())
                .filter(getAgentContext().getDefaultPredicate())
                .filter(getAgentContext().getComponentPredicate())
                .map(getAgentContext().getComponentFlowMap())
                .subscribe(getAgentContext().getActivityLifecycle()
                        .newOnRequestPermissionsResult(requestCode, permissions, grantResults));
    }

    /**
     * This and the callbacks after it take no arguments; only the factory method on the
     * ActivityLifecycle differs.
     */
    public void onDestroy() {
        Flow.just(ComponentPool.getInstance().getServiceComponents())
                .filter(ProxyPool.getInstance().getPredicate())
                .filter(getAgentContext().getDefaultPredicate())
                .filter(getAgentContext().getComponentPredicate())
                .map(getAgentContext().getComponentFlowMap())
                .subscribe(getAgentContext().getActivityLifecycle()
                        .newOnDestroy());
    }

    /**
     * The method returns void, so through this path components cannot report whether they handled
     * the back press.
     */
    public void onBackPressed() {
        Flow.just(ComponentPool.getInstance().getServiceComponents())
                .filter(ProxyPool.getInstance().getPredicate())
                .filter(getAgentContext().getDefaultPredicate())
                .filter(getAgentContext().getComponentPredicate())
                .map(getAgentContext().getComponentFlowMap())
                .subscribe(getAgentContext().getActivityLifecycle()
                        .newOnBackPressed());
    }

    public void onPause() {
        Flow.just(ComponentPool.getInstance().getServiceComponents())
                .filter(ProxyPool.getInstance().getPredicate())
                .filter(getAgentContext().getDefaultPredicate())
                .filter(getAgentContext().getComponentPredicate())
                .map(getAgentContext().getComponentFlowMap())
                .subscribe(getAgentContext().getActivityLifecycle()
                        .newOnPause());
    }

    public void onStart() {
        Flow.just(ComponentPool.getInstance().getServiceComponents())
                .filter(ProxyPool.getInstance().getPredicate())
                .filter(getAgentContext().getDefaultPredicate())
                .filter(getAgentContext().getComponentPredicate())
                .map(getAgentContext().getComponentFlowMap())
                .subscribe(getAgentContext().getActivityLifecycle()
                        .newOnStart());
    }

    public void onStop() {
        Flow.just(ComponentPool.getInstance().getServiceComponents())
                .filter(ProxyPool.getInstance().getPredicate())
                .filter(getAgentContext().getDefaultPredicate())
                .filter(getAgentContext().getComponentPredicate())
                .map(getAgentContext().getComponentFlowMap())
                .subscribe(getAgentContext().getActivityLifecycle()
                        .newOnStop());
    }

    public void onRestart() {
        Flow.just(ComponentPool.getInstance().getServiceComponents())
                .filter(ProxyPool.getInstance().getPredicate())
                .filter(getAgentContext().getDefaultPredicate())
                .filter(getAgentContext().getComponentPredicate())
                .map(getAgentContext().getComponentFlowMap())
                .subscribe(getAgentContext().getActivityLifecycle()
                        .newOnRestart());
    }

    /**
     * As with onPause, onStart, onStop and onRestart, nothing is returned, and the Activity is
     * reached only through whatever the consumer or ProxyPool already holds.
     */
    public void onResume() {
        Flow.just(ComponentPool.getInstance().getServiceComponents())
                .filter(ProxyPool.getInstance().getPredicate())
                .filter(getAgentContext().getDefaultPredicate())
                .filter(getAgentContext().getComponentPredicate())
                .map(getAgentContext().getComponentFlowMap())
                .subscribe(getAgentContext().getActivityLifecycle()
                        .newOnResume());
    }
}
