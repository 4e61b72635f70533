/*
 * Creates one shared NetworkComponent, configures it with the names network and android_network,
 * and binds two event entries, checkDomain and setLanguage. initAutowired hands the same instance
 * to AutowiredProcess.
 */
package com.dratetor.router.extra.gen.component;

import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

import sdk.proxy.component.NetworkComponent;

/**
 * 网络组件
 */
public class NetworkComponentMediator {

    private static NetworkComponent component;

    public synchronized static void init() {
        if (component == null) {
            component = new NetworkComponent();

            ComponentProcess.initComponent(component, 0, "network", "android_network");
            ComponentProcess.adjustComponent(component, "default", "");
            // checkDomain carries the flag value 0x00000001 while setLanguage carries 0x00000003.
            // Apart from their names, the two entries differ only in that field.
            EventMethodProcess.initEvent("checkDomain;u3dCheckDomain;Params;0;" + 0x00000001 + ";params;`setLanguage;u3dSetLanguage;Params;0;" + 0x00000003 + ";params;", component);
        }
    }

    public synchronized static void initAutowired() {
        AutowiredProcess.initAutowired("", component, "");
    }

}
