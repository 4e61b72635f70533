/*
 * Creates one shared PermissionComponent and binds two event entries to it. doCheckPermissions has
 * Params and params in its type and name fields, while doCheckRequisitePermissions has both empty.
 */
package com.dratetor.router.extra.gen.component;

import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

import sdk.proxy.component.PermissionComponent;

/**
 * 权限检查组件
 */
public class PermissionComponentMediator {

    private static PermissionComponent component;

    public synchronized static void init() {
        if (component == null) {
            component = new PermissionComponent();

            ComponentProcess.initComponent(component, 0);
            ComponentProcess.adjustComponent(component, "default", "");
            // The second entry uses the flag value 0x00000001 instead of 0x00000003.
            EventMethodProcess.initEvent("doCheckPermissions;gameCheckPermission;Params;0;" + 0x00000003 + ";params;`doCheckRequisitePermissions;checkRequisitePermissions;;0;" + 0x00000001 + ";;", component);
        }
    }

    /**
     * Passes the field set by init, so call init first.
     */
    public synchronized static void initAutowired() {
        AutowiredProcess.initAutowired("", component, "");
    }

}
