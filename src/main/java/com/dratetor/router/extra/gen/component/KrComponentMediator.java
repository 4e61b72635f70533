/*
 * Creates one shared KrComponent, configures it through ComponentProcess with two name strings,
 * and binds ten event entries to it. In initAutowired it names one field, obbProtocol, with the
 * type ObbProtocol for AutowiredProcess.
 */
package com.dratetor.router.extra.gen.component;

import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

import sdk.proxy.component.KrComponent;

/**
 * 韩国SDK组件
 */
public class KrComponentMediator {

    private static KrComponent component;

    public synchronized static void init() {
        if (component == null) {
            component = new KrComponent();

            ComponentProcess.initComponent(component, 0, "kr_googleplaynn", "kr_onestorenn");
            ComponentProcess.adjustComponent(component, "default", "");
            // Entries with an empty type field, such as doNaverBind, also have an empty
            // parameter-name field. Entries typed Params carry the parameter name params.
            EventMethodProcess.initEvent("event_set_extend;setExtend;Params;0;" + 0x00000003 + ";params;`extend_event_get_allShopItems;eventGetItems;Params;0;" + 0x00000003 + ";params;`doGetAllShopItemsParams;getAllShopItemsParams;Params;0;" + 0x00000003 + ";params;`faceBookShare;u3dFBShare;Params;0;" + 0x00000003 + ";params;`doNaverBind;u3dNaverBind;;0;" + 0x00000003 + ";;`doOpenCafeForum;u3dDoOpenCafeForum;;0;" + 0x00000003 + ";;`doQueryNaverBindStatus;u3dDoQueryNaverBindStatus;;0;" + 0x00000003 + ";;`doNaverPostArticle;u3dNaverPostArticle;Params;0;" + 0x00000003 + ";params;`setLanguage;u3dSetLanguage;Params;0;" + 0x00000003 + ";params;`doShowUserHome;u3dShowUserHome;;0;" + 0x00000003 + ";;", component);
        }
    }

    public synchronized static void initAutowired() {
        // The first and third arguments are parallel semicolon-terminated lists, here with one
        // entry each. This must follow init, or the component passed is null.
        AutowiredProcess.initAutowired("obbProtocol;", component, "com.dratetor.router.protocol.function.ObbProtocol;");
    }

}
