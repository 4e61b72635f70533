/*
 * Creates one shared SplashComponent and binds four event entries to it, two with cocos2d-named
 * targets and two with u3d-named ones. Each has empty type and parameter fields and the flag value
 * 0x00000001.
 */
package com.dratetor.router.extra.gen.component;

import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

import sdk.proxy.component.SplashComponent;

/**
 * 开屏服务功能组件
 */
public class SplashComponentMediator {

    private static SplashComponent component;

    public synchronized static void init() {
        if (component == null) {
            component = new SplashComponent();

            ComponentProcess.initComponent(component, 0);
            ComponentProcess.adjustComponent(component, "default", "");
            // The entries come in start and close pairs: event_start_splash with
            // event_close_splash, and doSplash with doCloseSplash.
            EventMethodProcess.initEvent("event_start_splash;cocos2dShowSplash;;0;" + 0x00000001 + ";;`event_close_splash;cocos2dCloseSplash;;0;" + 0x00000001 + ";;`doSplash;u3dShowSplash;;0;" + 0x00000001 + ";;`doCloseSplash;u3dCloseSplash;;0;" + 0x00000001 + ";;", component);
        }
    }

    public synchronized static void initAutowired() {
        AutowiredProcess.initAutowired("", component, "");
    }

}
