/*
 * Creates one shared ScreenShotObserverComponent and binds the single doSystemScreenShot entry to
 * it. In initAutowired it names the field gameProxyToolProtocol with the type
 * GameProxyToolProtocol for AutowiredProcess.
 */
package com.dratetor.router.extra.gen.component;

import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

import sdk.proxy.component.ScreenShotObserverComponent;

/**
 * 截屏服务组件
 */
public class ScreenShotObserverComponentMediator {

    private static ScreenShotObserverComponent component;

    public synchronized static void init() {
        if (component == null) {
            component = new ScreenShotObserverComponent();

            ComponentProcess.initComponent(component, 0);
            ComponentProcess.adjustComponent(component, "default", "");
            EventMethodProcess.initEvent("doSystemScreenShot;doSystemScreenShot;Params,;0;" + 0x00000003 + ";params,;", component);
        }
    }

    public synchronized static void initAutowired() {
        // The name and type lists are parallel and semicolon-terminated. The component must
        // already exist from init, or null is passed along.
        AutowiredProcess.initAutowired("gameProxyToolProtocol;", component, "sdk.proxy.protocol.GameProxyToolProtocol;");
    }

}
