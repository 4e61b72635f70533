package com.dratetor.router.extra.gen.component;

import sdk.proxy.component.GameProxyToolComponent;
import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

/**
 * 游戏代理工具组件
 */
public class GameProxyToolComponentMediator {

    private static GameProxyToolComponent component;

    public synchronized static void init() {
        if (component == null) {
            component = new GameProxyToolComponent();

            ComponentProcess.initComponent(component, 0);
            ComponentProcess.adjustComponent(component, "default", "游戏代理工具组件");
            EventMethodProcess.initEvent("", component);
        }
    }

    public synchronized static void initAutowired() {
        AutowiredProcess.initAutowired("nktProtocol;", component, "com.dratetor.router.protocol.function.NktProtocol;");
    }

}
