package com.dratetor.router.extra.gen.component;

import com.dratetor.router.component.EventManageComponent;
import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

/**
 * SDK事件管理
 */
public class EventManageComponentMediator {

    private static EventManageComponent component;

    public synchronized static void init() {
        if (component == null) {
            component = new EventManageComponent();

            ComponentProcess.initComponent(component, 0);
            ComponentProcess.adjustComponent(component, "default", "SDK事件管理");
            EventMethodProcess.initEvent("", component);
        }
    }

    public synchronized static void initAutowired() {
        AutowiredProcess.initAutowired("", component, "");
    }

}
