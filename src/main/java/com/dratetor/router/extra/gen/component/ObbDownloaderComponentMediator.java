/*
 * Creates one shared ObbDownloaderComponent, passes a description string to
 * ComponentProcess.adjustComponent, and binds four event entries to it. initAutowired then hands
 * the same instance to AutowiredProcess.
 */
package com.dratetor.router.extra.gen.component;

import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

import sdk.proxy.component.ObbDownloaderComponent;

/**
 * obb下载组件
 */
public class ObbDownloaderComponentMediator {

    private static ObbDownloaderComponent component;

    public synchronized static void init() {
        if (component == null) {
            component = new ObbDownloaderComponent();

            ComponentProcess.initComponent(component, 0);
            ComponentProcess.adjustComponent(component, "default", "检查下载obb文件，http://203.0.113.10:8090/pages/viewpage.action?pageId=26326872");
            // event_check_obb and doCheckObb both list checkObb as their second field. None of the
            // four entries has a type or parameter-name field.
            EventMethodProcess.initEvent("event_check_obb;checkObb;;0;" + 0x00000003 + ";;`doCheckObb;checkObb;;0;" + 0x00000003 + ";;`ObbPath;ObbPath;;0;" + 0x00000003 + ";;`CrcValue;crcValue;;0;" + 0x00000003 + ";;", component);
        }
    }

    /**
     * Must follow init, or null is passed.
     */
    public synchronized static void initAutowired() {
        AutowiredProcess.initAutowired("", component, "");
    }

}
