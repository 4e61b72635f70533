package com.dratetor.router.extra.gen.component;

import sdk.proxy.component.ForceUpdateComponent;
import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

/**
 * 强更检查
 */
public class ForceUpdateComponentMediator {

    private static ForceUpdateComponent component;

    public synchronized static void init() {
        if (component == null) {
            component = new ForceUpdateComponent();

            ComponentProcess.initComponent(component, 0);
            ComponentProcess.adjustComponent(component, "default", "强更检查");
            EventMethodProcess.initEvent("before_doInit;interceptInit;String;0;3;config;初始化前读取强更域名`before_init_plugins_lua;interceptInit;String;0;3;config;初始化前读取强更域名", component);
        }
    }

    public synchronized static void initAutowired() {
        AutowiredProcess.initAutowired("", component, "");
    }

}
