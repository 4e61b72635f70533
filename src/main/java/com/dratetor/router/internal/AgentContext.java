/*
 * Holds the replaceable strategies an agent reads through its shared context. These are four
 * lifecycle consumers, a predicate for the default group, a per-component predicate, and a
 * function choosing the thread token for a service component. Each field starts with a built-in
 * value, and every setter replaces it wholesale. A caller can therefore swap one strategy and keep
 * the others.
 */
package com.dratetor.router.internal;

import com.dratetor.event.function.Function;
import com.dratetor.event.function.Predicate;
import com.dratetor.event.node.FlowTaskNode;
import com.dratetor.event.task.ThreadToken;
import com.dratetor.router.component.BaseComponent;
import com.dratetor.router.component.ChannelServiceComponent;
import com.dratetor.router.component.ServiceComponent;
import com.dratetor.router.consumer.ActivityLifecycleConsumer;
import com.dratetor.router.consumer.ApplicationLifecycleConsumer;
import com.dratetor.router.consumer.ChannelComponentLifecycleConsumer;
import com.dratetor.router.consumer.ComponentLifecycleConsumer;

/**
 * <pre>
 *     @desc 提供代理的上下文
 * </pre>
 */

public class AgentContext {

    /**Activity的生命周期接口*/
    private ActivityLifecycleConsumer mActivityLifecycle = new ActivityLifecycleConsumer();

    /**Application的生命周期接口*/
    private ApplicationLifecycleConsumer mApplicationLifecycle = new ApplicationLifecycleConsumer();

    /**Component的生命周期接口*/
    private ComponentLifecycleConsumer mComponentLifecycle = new ComponentLifecycleConsumer();

    /**ChannelComponent的生命周期接口*/
    private ChannelComponentLifecycleConsumer mChannelComponentLifecycle = new ChannelComponentLifecycleConsumer();

    /**默认分组组件的判断器*/
    private Predicate defaultPredicate = new Predicate<BaseComponent>() {
        @Override
        public boolean apply(BaseComponent source){
            // Matching ignores case, so a component whose group is "Default" or "DEFAULT" also
            // counts as the default group.
            return source.getGroup().equalsIgnoreCase("default");
        }
    };

    /**组件的判断器,支持{@link Predicate}*/
    private Predicate componentPredicate = new Predicate<BaseComponent>(){
        @Override
        public boolean apply(BaseComponent source) {
            // A component that itself implements Predicate decides for itself. It receives null as
            // input, so its answer can only depend on its own state.
            if(source instanceof Predicate){
                return ((Predicate)source).apply(null);
            }
            // Components that are not predicates always pass.
            return true;
        }
    };

    /**执行组件的线程*/
    private Function<ServiceComponent, FlowTaskNode> componentFlowMap = new Function<ServiceComponent, FlowTaskNode>() {
        @Override
        public FlowTaskNode apply(ServiceComponent source) {
            // Channel service components are wrapped with ThreadToken.UI. Every other service
            // component gets ThreadToken.DEFAULT.
            if(source instanceof ChannelServiceComponent){
                return new FlowTaskNode<>(source, ThreadToken.UI);
            }
            return new FlowTaskNode<>(source, ThreadToken.DEFAULT);
        }
    };

    public ActivityLifecycleConsumer getActivityLifecycle() {
        return mActivityLifecycle;
    }

    public void setActivityLifecycle(ActivityLifecycleConsumer activityLifecycle) {
        mActivityLifecycle = activityLifecycle;
    }

    public ApplicationLifecycleConsumer getApplicationLifecycle() {
        return mApplicationLifecycle;
    }

    public void setApplicationLifecycle(ApplicationLifecycleConsumer applicationLifecycle) {
        mApplicationLifecycle = applicationLifecycle;
    }

    public ComponentLifecycleConsumer getComponentLifecycle() {
        return mComponentLifecycle;
    }

    public void setComponentLifecycle(ComponentLifecycleConsumer componentLifecycle) {
        mComponentLifecycle = componentLifecycle;
    }

    public ChannelComponentLifecycleConsumer getChannelComponentLifecycle() {
        return mChannelComponentLifecycle;
    }

    public void setChannelComponentLifecycle(ChannelComponentLifecycleConsumer channelComponentLifecycle) {
        mChannelComponentLifecycle = channelComponentLifecycle;
    }

    public Predicate getDefaultPredicate() {
        return defaultPredicate;
    }

    /**
     * Stored as given. The raw Predicate type means nothing checks that a replacement accepts
     * BaseComponent inputs.
     */
    public void setDefaultPredicate(Predicate defaultPredicate) {
        this.defaultPredicate = defaultPredicate;
    }

    public Predicate getComponentPredicate() {
        return componentPredicate;
    }

    /**
     * Stored as given. The replacement fully takes over the check, including the built-in handling
     * of components that are themselves predicates.
     */
    public void setComponentPredicate(Predicate componentPredicate) {
        this.componentPredicate = componentPredicate;
    }

    public Function<ServiceComponent, FlowTaskNode> getComponentFlowMap() {
        return componentFlowMap;
    }

    /**
     * Replacing the mapping changes which thread token each service component's flow node carries.
     * The value is stored exactly as passed.
     */
    public void setComponentFlowMap(Function<ServiceComponent, FlowTaskNode> componentFlowMap) {
        this.componentFlowMap = componentFlowMap;
    }
}
