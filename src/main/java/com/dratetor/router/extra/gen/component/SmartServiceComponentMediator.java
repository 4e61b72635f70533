/*
 * Creates one shared SmartServiceComponent under android_hwysservice and binds two event entries,
 * doStartSmartService and event_open_customer_url. Both list startSmartService with a Params value
 * named params. initAutowired hands the same instance to AutowiredProcess.
 */
package com.dratetor.router.extra.gen.component;

import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

import sdk.proxy.component.SmartServiceComponent;

/**
 * 客服组件
 */
public class SmartServiceComponentMediator {

    private static SmartServiceComponent component;

    public synchronized static void init() {
        if (component == null) {
            component = new SmartServiceComponent();

            ComponentProcess.initComponent(component, 0, "android_hwysservice");
            ComponentProcess.adjustComponent(component, "default", "");
            EventMethodProcess.initEvent("doStartSmartService;startSmartService;Params;0;" + 0x00000003 + ";params;`event_open_customer_url;startSmartService;Params;0;" + 0x00000003 + ";params;", component);
        }
    }

    /**
     * Must follow init, or AutowiredProcess receives null.
     */
    public synchronized static void initAutowired() {
        AutowiredProcess.initAutowired("", component, "");
    }

}
