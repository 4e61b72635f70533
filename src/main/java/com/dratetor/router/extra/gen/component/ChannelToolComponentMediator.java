package com.dratetor.router.extra.gen.component;

import sdk.proxy.component.ChannelToolComponent;
import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

/**
 * 渠道信息工具组件
 */
public class ChannelToolComponentMediator {

    private static ChannelToolComponent component;

    public synchronized static void init() {
        if (component == null) {
            component = new ChannelToolComponent();

            ComponentProcess.initComponent(component, 0);
            ComponentProcess.adjustComponent(component, "default", "渠道信息工具组件");
            EventMethodProcess.initEvent("", component);
        }
    }

    public synchronized static void initAutowired() {
        AutowiredProcess.initAutowired("", component, "");
    }

}
