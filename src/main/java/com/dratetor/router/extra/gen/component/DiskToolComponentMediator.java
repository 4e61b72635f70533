package com.dratetor.router.extra.gen.component;

import sdk.proxy.component.DiskToolComponent;
import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

/**
 * 磁盘空间工具组件
 */
public class DiskToolComponentMediator {

    private static DiskToolComponent component;

    public synchronized static void init() {
        if (component == null) {
            component = new DiskToolComponent();

            ComponentProcess.initComponent(component, 0);
            ComponentProcess.adjustComponent(component, "default", "磁盘空间工具组件");
            EventMethodProcess.initEvent("", component);
        }
    }

    public synchronized static void initAutowired() {
        AutowiredProcess.initAutowired("", component, "");
    }

}
