/*
 * Creates one YcComponent on the first init call and passes it to ComponentProcess and
 * EventMethodProcess with empty strings. initAutowired passes the same instance with empty
 * autowire lists.
 */
package com.dratetor.router.extra.gen.component;

import com.GF.framework.component.YcComponent;
import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

/**
 * 该类是编译时注解类生成，请勿改动，否则可能导致项目编译运行时发生异常
 */
public class YcComponentMediator {

    private static YcComponent component;

    public static synchronized void init(){
        if(component == null){
            component = new YcComponent();
            ComponentProcess.initComponent(component, 0);
            ComponentProcess.adjustComponent(component, "default", "");
            EventMethodProcess.initEvent("", component);
        }
    }

    /**
     * Call only after init, because before that the component field is still null.
     */
    public static synchronized void initAutowired(){
        AutowiredProcess.initAutowired("", component, "");
    }
}
