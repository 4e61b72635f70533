package com.dratetor.router.extra.gen.component;

import sdk.proxy.component.CheckToolComponent;
import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

/**
 * 检测工具组件
 */
public class CheckToolComponentMediator {

    private static CheckToolComponent component;

    public synchronized static void init() {
        if (component == null) {
            component = new CheckToolComponent();

            ComponentProcess.initComponent(component, 0);
            ComponentProcess.adjustComponent(component, "default", "检测工具组件");
            EventMethodProcess.initEvent("", component);
        }
    }

    public synchronized static void initAutowired() {
        AutowiredProcess.initAutowired("", component, "");
    }

}
