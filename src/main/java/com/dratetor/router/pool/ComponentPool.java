/*
 * Sorts registered components into priority lists by kind and answers lookups by title, protocol
 * or class name. addComponent files a component into several lists at once, and every removal goes
 * through removeFromAll so that it leaves all five lists together. Lookups walk getAllComponents,
 * base components first and then service components, and return the first match, so when two
 * components share a title or protocol the base one wins. The channel service component is also
 * held in its own field.
 */
package com.dratetor.router.pool;

import android.text.TextUtils;

import com.dratetor.router.component.BaseComponent;
import com.dratetor.router.component.ChannelServiceComponent;
import com.dratetor.router.component.ServiceComponent;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.utils.NotFoundComponentException;
import com.dratetor.router.utils.PriorityList;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: Component池子
 */

public class ComponentPool {
    private PriorityList<BaseComponent> baseComponents; // 基本组件
    private PriorityList<BaseComponent> serviceComponents; // SDK组件
    private PriorityList<BaseComponent> noChannelServiceComponents; // SDK组件
    private PriorityList<BaseComponent> noTitlesServiceComponents; // SDK组件
    private PriorityList<BaseComponent> noTitlesComponents;

    private ChannelServiceComponent channelComponent;

    private static volatile ComponentPool instance;

    public ComponentPool() {
        baseComponents = new PriorityList<>();
        serviceComponents = new PriorityList<>();
        noChannelServiceComponents = new PriorityList<>();
        noTitlesServiceComponents = new PriorityList<>();
        noTitlesComponents = new PriorityList<>();
    }

    public static ComponentPool getInstance() {
        if (instance == null) {
            synchronized (ComponentPool.class) {
                if (instance == null) {
                    instance = new ComponentPool();
                }
            }
        }
        return instance;
    }

    /**
     * A ServiceComponent goes into serviceComponents and, unless it is the channel one, into
     * noChannelServiceComponents; any other component goes into baseComponents. Either kind also
     * goes into a no-titles list when isHasCustomTitles() is false.
     */
    public void addComponent(BaseComponent component, int priority) {
        if (component instanceof ServiceComponent) {
            if (component instanceof ChannelServiceComponent) {
                // A later channel component replaces this field.
                channelComponent = (ChannelServiceComponent) component;
            } else {
                noChannelServiceComponents.addItem(component, priority);
            }
            serviceComponents.addItem(component, priority);

            if (!component.isHasCustomTitles()) {
                noTitlesServiceComponents.addItem(component, priority);
            }
        } else {
            baseComponents.addItem(component, priority);

            if (!component.isHasCustomTitles()) {
                noTitlesComponents.addItem(component, priority);
            }
        }
    }

    public boolean containsTitle(String title) {
        for (Object o : getAllComponents()) {
            if (o instanceof BaseComponent) {
                if (((BaseComponent) o).getTitles().contains(title)) {
                    return true;
                }
            }
        }
        return false;
    }

    public BaseComponent getComponentByTitle(String title) throws NotFoundComponentException {
        for (BaseComponent baseComponent : (List<BaseComponent>) (List) getAllComponents()) {
            Debugger.i("");
            if (baseComponent.getTitles().contains(title)) {
                return baseComponent;
            }
        }
        throw new NotFoundComponentException(title);
    }

    /**
     * Returns the component's getObj() when it is set, otherwise the component itself. A null or
     * empty protocol, or one that no component lists, throws NotFoundComponentException.
     */
    public Object getComponent(String protocol) throws NotFoundComponentException {
        if (!TextUtils.isEmpty(protocol)) {
            for (Object o : getAllComponents()) {
                if (o instanceof BaseComponent) {
                    BaseComponent baseComponent = (BaseComponent) o;
                    if (baseComponent.getProtocols().contains(protocol)) {
                        return baseComponent.getObj() != null ? baseComponent.getObj() : baseComponent;
                    }
                }
            }
        }
        throw new NotFoundComponentException(protocol);
    }

    /**
     * The list getters hand out the live lists, so changes made through them change the pool
     * directly.
     */
    public List<BaseComponent> getBaseComponents() {
        return baseComponents;
    }

    public List<BaseComponent> getServiceComponents() {
        return serviceComponents;
    }

    public List<BaseComponent> getServiceComponentsWithoutChannel() {
        return noChannelServiceComponents;
    }

    public List<BaseComponent> getNoTitlesServiceComponents() {
        return noTitlesServiceComponents;
    }

    public List<BaseComponent> getNoTitlesComponents() {
        return noTitlesComponents;
    }

    public void setChannelComponent(ChannelServiceComponent channelComponent) {
        this.channelComponent = channelComponent;
    }

    public ChannelServiceComponent getChannelComponent() {
        return channelComponent;
    }

    /**
     * Builds a fresh list on each call, so callers may change it freely. Its order, base then
     * service, decides which match the lookups find first.
     */
    public List<Object> getAllComponents() {
        List<Object> components = new ArrayList<>();
        components.addAll(baseComponents);
        components.addAll(serviceComponents);
        return components;
    }

    /**
     * The class's canonical name is the protocol key, e.g. a class Outer.Inner in package a.b is
     * looked up as "a.b.Outer.Inner". The cast is unchecked, so a wrong T fails where the caller
     * uses the result.
     */
    public <T> T getComponent(Class<? extends T> clazz) throws NotFoundComponentException {
        String key = clazz.getCanonicalName();
        Object component = getComponent(key);
        if (component == null) {
            throw new NotFoundComponentException(key);
        } else {
            return (T) component;
        }
    }

    /**
     * A class that no component answers to only prints a stack trace and leaves the pool
     * unchanged.
     */
    public <T> void removeComponent(Class<? extends T> clazz) {
        try {
            Object component = getComponent(clazz);
            remove(component);
        } catch (NotFoundComponentException e) {
            e.printStackTrace();
        }
    }

    public void removeComponent(String title) {
        try {
            remove(getComponentByTitle(title));
        } catch (NotFoundComponentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the field as well, which removeFromAll alone does not do.
     */
    public void removeChannelComponent() {
        // the channel component is registered among the service components
        removeFromAll(channelComponent);
        channelComponent = null;
    }

    /**
     * Accepts either a component or the object it wraps. A non-component is matched by identity
     * against each component's getObj(), and nothing is removed when none matches.
     */
    public void remove(Object component) {
        if (!(component instanceof BaseComponent)) {
            BaseComponent baseComponent = null;
            for (Object o : getAllComponents()) {
                BaseComponent base = (BaseComponent) o;
                if (base.getObj() == component) {
                    baseComponent = base;
                    break;
                }
            }
            if (baseComponent != null) {
                removeFromAll(baseComponent);
            }
        } else {
            removeFromAll((BaseComponent) component);
        }
    }

    /**
     * Removing from a list that does not hold the component leaves that list unchanged, so the
     * caller need not know which lists the component was filed in.
     */
    private void removeFromAll(BaseComponent component) {
        baseComponents.remove(component);
        serviceComponents.remove(component);
        noChannelServiceComponents.remove(component);
        noTitlesServiceComponents.remove(component);
        noTitlesComponents.remove(component);
    }
}
