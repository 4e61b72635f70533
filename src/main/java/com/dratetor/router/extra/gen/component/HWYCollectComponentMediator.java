/*
 * Creates one shared HWYCollectComponent and registers it with the router processes. init builds
 * it once, sets it up through ComponentProcess, and hands EventMethodProcess a packed list of
 * event entries bound to it. initAutowired then passes the same instance to AutowiredProcess, so
 * it must run after init.
 */
package com.dratetor.router.extra.gen.component;

import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

import sdk.proxy.component.HWYCollectComponent;

/**
 * 数据采集组件
 */
public class HWYCollectComponentMediator {

    /**
     * Shared by init and initAutowired, and stays null until the first init call.
     */
    private static HWYCollectComponent component;

    public synchronized static void init() {
        // The null check runs under the class lock, so repeat calls do nothing and registration
        // happens once.
        if (component == null) {
            component = new HWYCollectComponent();

            ComponentProcess.initComponent(component, 10000, "ft_collection");
            ComponentProcess.adjustComponent(component, "default", "");
            // Entries are separated by backticks and fields by semicolons. Some entries end with a
            // description field after the parameter names.
            EventMethodProcess.initEvent("before_doInit;activateAndStart;String;0;" + 0x00000003 + ";params;`before_init_plugins_lua;activateAndStart;String;0;" + 0x00000003 + ";params;`reportEventToGam;gameReportEventToGam;Params;0;" + 0x00000003 + ";params;`collectGameStart;gameCollectGameStart;Params;0;" + 0x00000003 + ";params;`collectGameBehaviour;gameCollectGameBehaviour;Params;0;" + 0x00000003 + ";params;`collectGameDownload;gameCollectGameDownload;Params;0;" + 0x00000003 + ";params;`doNetworkError;gameDoNetworkError;Params;0;" + 0x00000003 + ";params;`doPageEvent;gameCollectEvent;Params;0;" + 0x00000003 + ";params;`doScreenShotCollect;screenShotCollect;Params;0;" + 0x00000003 + ";params;`doLogDataCollect;logDataCollect;Params;0;" + 0x00000003 + ";params;`gameRegion;gameRegion;String,;0;" + 0x00000003 + ";gameRegion,;`doGameCollectReportData;gameCollectReportData;Params;0;" + 0x00000003 + ";params;上报游戏数据|http://203.0.113.10:8090/pages/viewpage.action?pageId=26326405`event_gameCollect_reportData;gameCollectReportData;Params;0;" + 0x00000003 + ";params;上报游戏数据|http://203.0.113.10:8090/pages/viewpage.action?pageId=26326405`SdkParams;getSdkParams;;0;" + 0x00000003 + ";;获取sdk相关信息|http://203.0.113.10:8090/pages/viewpage.action?pageId=26326405", component);
        }
    }

    public synchronized static void initAutowired() {
        AutowiredProcess.initAutowired("", component, "");
    }

}
