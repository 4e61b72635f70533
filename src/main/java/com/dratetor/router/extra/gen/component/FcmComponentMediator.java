package com.dratetor.router.extra.gen.component;

import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

import sdk.proxy.component.FcmComponent;

/**
 * FCM推送组件
 */
public class FcmComponentMediator {

    private static FcmComponent component;

    public synchronized static void init() {
        if (component == null) {
            component = new FcmComponent();

            ComponentProcess.initComponent(component, 0);
            ComponentProcess.adjustComponent(component, "default", "FCM推送");
            EventMethodProcess.initEvent("doGetNotificationState;doGetNotificationState;;0;" + 0x00000003 + ";;获取通知开关状态`doJumpNotificationSetting;doJumpNotificationSetting;;0;" + 0x00000001 + ";;打开通知设置", component);
        }
    }

    public synchronized static void initAutowired() {
        AutowiredProcess.initAutowired("", component, "");
    }

}
