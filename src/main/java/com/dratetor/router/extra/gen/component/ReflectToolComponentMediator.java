/*
 * Holds one shared ReflectToolComponent. init creates and registers it once, with no extra
 * component names and an empty event string. initAutowired passes it to AutowiredProcess
 * afterwards.
 */
package com.dratetor.router.extra.gen.component;

import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

import sdk.proxy.component.ReflectToolComponent;

/**
 * 反射工具组件
 */
public class ReflectToolComponentMediator {

    private static ReflectToolComponent component;

    /**
     * Synchronized together with the null check, so concurrent callers register the component only
     * once.
     */
    public synchronized static void init() {
        if (component == null) {
            component = new ReflectToolComponent();

            ComponentProcess.initComponent(component, 0);
            ComponentProcess.adjustComponent(component, "default", "");
            EventMethodProcess.initEvent("", component);
        }
    }

    public synchronized static void initAutowired() {
        AutowiredProcess.initAutowired("", component, "");
    }

}
