/*
 * Creates one shared KaKaoShareComponent and registers it under share_kakao. That is the same key
 * ShareRouterComponentMediator lists for its kakaoShareProtocol entry. The event string passed is
 * empty.
 */
package com.dratetor.router.extra.gen.component;

import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

import sdk.proxy.component.KaKaoShareComponent;

/**
 * kakao分享组件
 */
public class KaKaoShareComponentMediator {

    private static KaKaoShareComponent component;

    public synchronized static void init() {
        if (component == null) {
            component = new KaKaoShareComponent();

            ComponentProcess.initComponent(component, 0, "share_kakao");
            ComponentProcess.adjustComponent(component, "default", "");
            EventMethodProcess.initEvent("", component);
        }
    }

    /**
     * Relies on init having set the field; before that it passes null.
     */
    public synchronized static void initAutowired() {
        AutowiredProcess.initAutowired("", component, "");
    }

}
