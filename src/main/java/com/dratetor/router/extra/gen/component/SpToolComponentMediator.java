/*
 * Creates one shared SpToolComponent and registers it with ComponentProcess and with
 * EventMethodProcess, which gets an empty event string. It later registers it with
 * AutowiredProcess via initAutowired.
 */
package com.dratetor.router.extra.gen.component;

import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

import sdk.proxy.component.SpToolComponent;

/**
 * sharedPreference储存工具组件
 */
public class SpToolComponentMediator {

    private static SpToolComponent component;

    /**
     * Runs its body only while the field is null, so later calls leave the existing component in
     * place.
     */
    public synchronized static void init() {
        if (component == null) {
            component = new SpToolComponent();

            ComponentProcess.initComponent(component, 0);
            ComponentProcess.adjustComponent(component, "default", "");
            EventMethodProcess.initEvent("", component);
        }
    }

    public synchronized static void initAutowired() {
        AutowiredProcess.initAutowired("", component, "");
    }

}
