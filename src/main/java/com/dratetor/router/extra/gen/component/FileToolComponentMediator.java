package com.dratetor.router.extra.gen.component;

import sdk.proxy.component.FileToolComponent;
import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

/**
 * 文件工具组件
 */
public class FileToolComponentMediator {

    private static FileToolComponent component;

    public synchronized static void init() {
        if (component == null) {
            component = new FileToolComponent();

            ComponentProcess.initComponent(component, 0);
            ComponentProcess.adjustComponent(component, "default", "文件工具组件");
            EventMethodProcess.initEvent("", component);
        }
    }

    public synchronized static void initAutowired() {
        AutowiredProcess.initAutowired("", component, "");
    }

}
