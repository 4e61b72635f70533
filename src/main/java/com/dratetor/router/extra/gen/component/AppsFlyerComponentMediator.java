package com.dratetor.router.extra.gen.component;

import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

import sdk.proxy.component.AppsFlyerComponent;

/**
 * AppsFlyer统计组件
 */
public class AppsFlyerComponentMediator {

    private static AppsFlyerComponent component;

    public synchronized static void init() {
        if (component == null) {
            component = new AppsFlyerComponent();

            ComponentProcess.initComponent(component, 0, "android_appsflyer");
            ComponentProcess.adjustComponent(component, "default", "AppsFlyer统计");
            EventMethodProcess.initEvent("doAppflyerTrackSelfDefine;gameDoAppflyerTrackSelfDefine;Params;0;" + 0x00000003 + ";params;AF自定义事件", component);
        }
    }

    public synchronized static void initAutowired() {
        AutowiredProcess.initAutowired("", component, "");
    }

}
