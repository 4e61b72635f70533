package com.dratetor.router.extra.gen.component;

import sdk.proxy.component.DownloadToolComponent;
import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

/**
 * apk下载工具组件
 */
public class DownloadToolComponentMediator {

    private static DownloadToolComponent component;

    public synchronized static void init() {
        if (component == null) {
            component = new DownloadToolComponent();

            ComponentProcess.initComponent(component, 0);
            ComponentProcess.adjustComponent(component, "default", "apk下载工具组件");
            EventMethodProcess.initEvent("", component);
        }
    }

    public synchronized static void initAutowired() {
        AutowiredProcess.initAutowired("", component, "");
    }

}
