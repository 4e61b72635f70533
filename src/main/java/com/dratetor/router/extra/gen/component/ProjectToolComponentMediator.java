/*
 * Creates one shared ProjectToolComponent on the first init call and registers it through
 * ComponentProcess and EventMethodProcess, the latter with an empty event string. initAutowired
 * passes the same instance on to AutowiredProcess.
 */
package com.dratetor.router.extra.gen.component;

import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

import sdk.proxy.component.ProjectToolComponent;

/**
 * 工程工具组件
 */
public class ProjectToolComponentMediator {

    private static ProjectToolComponent component;

    public synchronized static void init() {
        if (component == null) {
            component = new ProjectToolComponent();

            ComponentProcess.initComponent(component, 0);
            ComponentProcess.adjustComponent(component, "default", "");
            EventMethodProcess.initEvent("", component);
        }
    }

    /**
     * Needs init to have run, else the field is null.
     */
    public synchronized static void initAutowired() {
        AutowiredProcess.initAutowired("", component, "");
    }

}
