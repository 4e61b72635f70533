/*
 * Creates one XmlToJsonComponent on the first init call, passes it to ComponentProcess with 0, and
 * registers an empty event list for it; later calls do nothing.
 */
package com.dratetor.router.extra.gen.component;

import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

import sdk.proxy.component.XmlToJsonComponent;

/**
 * 该类是编译时注解类生成，请勿改动，否则可能导致项目编译运行时发生异常
 */
public class XmlToJsonComponentMediator {

    private static XmlToJsonComponent component;

    public static synchronized void init(){
        if(component == null){
            component = new XmlToJsonComponent();
            ComponentProcess.initComponent(component, 0);
            EventMethodProcess.initEvent("", component);
        }
    }
}
