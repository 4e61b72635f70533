/*
 * Finds components by group, title or interface, returning null rather than throwing when the pool
 * has no match. Group lists are built by scanning every pooled component for a case-insensitive
 * group match. They are kept in a ten-entry LRU cache keyed by group name.
 */
package com.dratetor.router.helper;

import android.util.LruCache;

import com.dratetor.router.component.BaseComponent;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.utils.NotFoundComponentException;
import com.dratetor.router.utils.PriorityList;

/**
 * 组件助手
 */
public class ComponentHelper {

    private static final LruCache<String, PriorityList<BaseComponent>> CACHE_COMPONENT_LIST = new LruCache<>(10);

    public static PriorityList<BaseComponent> getComponentByGroup(String group){
        synchronized (ComponentHelper.class){
            PriorityList<BaseComponent> baseComponentList = CACHE_COMPONENT_LIST.get(group);
            // An empty cached list is rebuilt on every call, so a group with no members yet is
            // scanned again. A non-empty list is reused, even if components registered later would
            // also match.
            if(baseComponentList == null || baseComponentList.size() <= 0){
                baseComponentList = new PriorityList<>();
                for(java.lang.Object object : ComponentPool.getInstance().getAllComponents()){
                    if(object instanceof BaseComponent){
                        BaseComponent baseComponent = (BaseComponent)object;
                        // getGroup is dereferenced for every pooled BaseComponent, so each one
                        // needs a non-null group.
                        if(baseComponent.getGroup().equalsIgnoreCase(group)){
                            baseComponentList.addItem(baseComponent);
                        }
                    }
                }
                CACHE_COMPONENT_LIST.put(group, baseComponentList);
            }
            return baseComponentList;
        }
    }

    /**
     * 根据title获取Component对象
     * @param title 组件唯一标识
     * @return Component对象
     */
    public static BaseComponent getComponentByTitle(String title){
        try {
            return ComponentPool.getInstance().getComponentByTitle(title);
        } catch (NotFoundComponentException e) {
        }
        return null;
    }

    /**
     * 根据接口获取Component对象
     * @param cls 组件接口类class
     * @param <T> 组件接口类型
     * @return Component对象
     */
    public static <T> T getComponent(Class<? extends T> cls){
        try {
            return ComponentPool.getInstance().getComponent(cls);
        } catch (NotFoundComponentException e) {
        }
        return null;
    }
}
