package com.dratetor.router.extra.gen.component;

import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

import sdk.proxy.component.BatteryComponent;

/**
 * 电量组件
 */
public class BatteryComponentMediator {

    private static BatteryComponent component;

    public synchronized static void init() {
        if (component == null) {
            component = new BatteryComponent();

            ComponentProcess.initComponent(component, 0);
            ComponentProcess.adjustComponent(component, "default", "电量");
            EventMethodProcess.initEvent("BatteryLevel;getBatteryLevel;;0;" + 0x00000003 + ";;电量百分比", component);
        }
    }

    public synchronized static void initAutowired() {
        AutowiredProcess.initAutowired("", component, "");
    }

}
