package com.dratetor.router.extra.gen.component;

import com.dratetor.router.component.Cocos2dComponent;
import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

/**
 * Cocos2d-x引擎组件
 */
public class Cocos2dComponentMediator {

    private static Cocos2dComponent component;

    public synchronized static void init() {
        if (component == null) {
            component = new Cocos2dComponent();

            ComponentProcess.initComponent(component, 0);
            ComponentProcess.adjustComponent(component, "default", "Cocos2d-x引擎组件");
            EventMethodProcess.initEvent("event_statistic;eventStatistic;Params;0;3;params;Cocos2d-x统计事件", component);
        }
    }

    public synchronized static void initAutowired() {
        AutowiredProcess.initAutowired("", component, "");
    }

}
