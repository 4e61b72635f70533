/*
 * Creates one shared ImageComponent and registers it. init builds it once, configures it through
 * ComponentProcess with two identical name strings, and binds three event entries to it through
 * EventMethodProcess. initAutowired passes the same instance to AutowiredProcess and expects init
 * to have run first.
 */
package com.dratetor.router.extra.gen.component;

import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;

import sdk.proxy.component.ImageComponent;

/**
 * 照片服务组件
 */
public class ImageComponentMediator {

    private static ImageComponent component;

    public synchronized static void init() {
        // This check runs under the class lock, so later calls skip registration.
        if (component == null) {
            component = new ImageComponent();

            ComponentProcess.initComponent(component, 0, "android_image", "android_image");
            ComponentProcess.adjustComponent(component, "default", "");
            EventMethodProcess.initEvent("doPickPhoto;gameOpenPicker;;0;" + 0x00000003 + ";;`doPickPhotoWithCrop;gameOpenPickerWithCrop;;0;" + 0x00000003 + ";;`doMultiPickerPhoto;gameOpenMultiPicker;Params;0;" + 0x00000003 + ";params;", component);
        }
    }

    public synchronized static void initAutowired() {
        AutowiredProcess.initAutowired("", component, "");
    }

}
