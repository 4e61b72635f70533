/*
 * Creates one UniversalComponent on the first init call, passes it to ComponentProcess with 0 and
 * then with "default" and a label, and registers a packed list of event entries for it with
 * EventMethodProcess. initAutowired then hands the same instance to AutowiredProcess together with
 * the collectionProtocol name and the CollectionProtocol class name.
 */
package com.dratetor.router.extra.gen.component;

import com.dratetor.router.component.UniversalComponent;
import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

/**
 * 该类是编译时注解类生成，请勿改动，否则可能导致项目编译运行时发生异常
 */
public class UniversalComponentMediator {

    private static UniversalComponent component;

    public static synchronized void init(){
        if(component == null){
            component = new UniversalComponent();
            ComponentProcess.initComponent(component, 0);
            ComponentProcess.adjustComponent(component, "default", "通用处理");
            // Entries are separated by backticks and the fields inside an entry by semicolons.
            // Entries without parameters leave their third and sixth fields empty.
            EventMethodProcess.initEvent("doCheckRequisitePermissions;checkRequisitePermissions;;0;3;;检查必要权限，http://203.0.113.10:8090/pages/viewpage.action?pageId=20221793`doCheckPermissions;doCheckPermissions;Params;0;3;params;检查权限，http://203.0.113.10:8090/pages/viewpage.action?pageId=20221793`HasRequisiteSelfPermissions;gameHasRequisiteSelfPermissions;;0;3;;当前必要权限是否都已获取，http://203.0.113.10:8090/pages/viewpage.action?pageId=20221793`HasSelfPermissions;gameHasSelfPermissions;String;0;3;permissions;检查当前是否有权限，http://203.0.113.10:8090/pages/viewpage.action?pageId=20221793`setLanguage;setLanguage;Params;0;3;params;设置语言`event_setLanguage;setLanguage;Params;0;3;params;设置语言`gameArea;gameArea;String;0;3;value;设置地区`doOpenAppInStore;openAppStore;String;0;3;packageName;跳转至应用商店", component);
        }
    }

    /**
     * Call only after init, because the component field it passes stays null until init has run.
     */
    public static synchronized void initAutowired(){
        AutowiredProcess.initAutowired("collectionProtocol;", component, "com.dratetor.router.protocol.function.CollectionProtocol;");
    }
}
