package com.dratetor.router.extra.gen.component;

import sdk.proxy.component.AppToolComponent;
import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

/**
 * APP信息工具组件
 */
public class AppToolComponentMediator {

    private static AppToolComponent component;

    public synchronized static void init() {
        if (component == null) {
            component = new AppToolComponent();

            ComponentProcess.initComponent(component, 0);
            ComponentProcess.adjustComponent(component, "default", "APP信息工具组件");
            EventMethodProcess.initEvent("PackageName;getCurrentAppPackageName;;0;3;;包名", component);
        }
    }

    public synchronized static void initAutowired() {
        AutowiredProcess.initAutowired("", component, "");
    }

}
