/*
 * Registers objects as components in the shared ComponentPool and later edits their group and
 * description. initComponent wraps any object that is not a BaseComponent. addComponent then gives
 * the component its titles and a protocol list of its class name and interfaces, and adds it with
 * the given priority. adjustComponent finds a pooled component by the caller's class name and sets
 * its group and description.
 */
package com.dratetor.router.process;

import android.text.TextUtils;

import com.dratetor.event.Flow;
import com.dratetor.event.function.Predicate;
import com.dratetor.event.function.consumer.Consumer;
import com.dratetor.router.component.BaseComponent;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.utils.NotFoundComponentException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ComponentProcess {
    private ComponentProcess(){
        throw new IllegalStateException();
    }

    public synchronized static void initComponent(Object boxed, int priority, String... titles) {
        // Any object that is not already a BaseComponent is wrapped in a new one.
        addComponent(boxed instanceof BaseComponent ? (BaseComponent) boxed : new BaseComponent(boxed), priority, titles);
    }

    public synchronized static void adjustComponent(Object boxed, Object... objects) {
        String group;
        String desc;
        String className = boxed.getClass().getCanonicalName();
        // objects[0] is the group and objects[1] the description; adjustComponent(x) with no
        // extras sets group "default" and an empty description.
        group = objects.length > 0 ? objects[0].toString() : "default";
        desc = objects.length > 1 ? objects[1].toString() : "";
        if (getComponent(className) != null) {
            getComponent(className).setGroup(group);
            getComponent(className).setDesc(desc);
        }
    }

    /**
     * Returns null when the name is not pooled (the miss is logged) or when the pooled object is
     * not a BaseComponent.
     */
    private static BaseComponent getComponent(String className) {
        try {
            if (ComponentPool.getInstance().getComponent(className) instanceof BaseComponent) {
                return (BaseComponent) ComponentPool.getInstance().getComponent(className);
            } else {
                return null;
            }
        } catch (NotFoundComponentException e) {
            Debugger.i(e.getMsg(),className);
            return null;
        }
    }


    private static void addComponent(final BaseComponent baseComponent , int priority, String... titles) {
        synchronized (ComponentProcess.class) {
            final ComponentPool componentPool = ComponentPool.getInstance();

            Flow.just(titles).filter(new Predicate<String>() {
                @Override
                public boolean apply(String s) {
                    return !TextUtils.isEmpty(s);
                }
            }).subscribe(new Consumer<String>() {
                @Override
                public void accept(String s) {
                    // Each non-empty title is added once, even if it is repeated in the arguments.
                    if(!baseComponent.getTitles().contains(s)) {
                        baseComponent.addTitle(s);
                    }
                }
            });

            baseComponent.addTitle((baseComponent.getObj() == null ? baseComponent.getClass() : baseComponent.getObj().getClass()).getCanonicalName());

            // Uses the raw argument count, so titles that were all empty strings still mark the
            // component as having custom titles.
            baseComponent.setHasCustomTitles(titles.length != 0);

            // Only directly declared interfaces are gathered: first the BaseComponent class's own,
            // then, for a wrapped object, those of its class, which follow its class name in the
            // list.
            List<Class> interfaces = new ArrayList<>(Arrays.asList(baseComponent.getClass().getInterfaces()));
            List<String> protocols = new ArrayList<>();
            if (baseComponent.getObj() == null) {
                protocols.add(baseComponent.getClass().getCanonicalName());
            } else {
                protocols.add(baseComponent.getObj().getClass().getCanonicalName());
                interfaces.addAll(Arrays.asList(baseComponent.getObj().getClass().getInterfaces()));
            }
            for (Class cls : interfaces) {
                protocols.add(cls.getCanonicalName());
            }
            baseComponent.setProtocols(protocols);
            // Registration is skipped when the pool already holds the canonical name of
            // baseComponent's own class as a title.
            if (!componentPool.containsTitle(baseComponent.getClass().getCanonicalName())) {
                componentPool.addComponent(baseComponent, priority);
            }
        }
    }
}
