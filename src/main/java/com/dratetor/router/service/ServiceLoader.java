package com.dratetor.router.service;

import com.dratetor.router.helper.ComponentEventHelper;
import com.dratetor.router.internal.Debugger;

/**
 * 组件服务加载：依次注册各组件的 Mediator，再注入各类的 Autowired 字段
 */
public class ServiceLoader {

    private static final String MEDIATOR_PACKAGE = "com.dratetor.router.extra.gen.component.";

    /**
     * 工具组件在前，其他组件依赖它们
     */
    private static final String[] MEDIATORS = {
            "StringToolComponentMediator", "XmlToJsonComponentMediator", "TimeToolComponentMediator",
            "IoToolComponentMediator", "ScreenToolComponentMediator", "SpToolComponentMediator",
            "ReflectToolComponentMediator", "MediaToolComponentMediator", "ProjectToolComponentMediator",
            "AppToolComponentMediator", "FileToolComponentMediator", "CheckToolComponentMediator",
            "ChannelToolComponentMediator", "GameProxyToolComponentMediator", "EventManageComponentMediator",
            "DiskToolComponentMediator", "DownloadToolComponentMediator",
            "HWYCollectComponentMediator", "UniversalComponentMediator", "SetInformationComponentMediator",
            "GetInformationComponentMediator", "ForceUpdateComponentMediator", "YcComponentMediator",
            "KrComponentMediator", "ImageComponentMediator", "KaKaoShareComponentMediator",
            "ShareRouterComponentMediator", "NetworkComponentMediator", "ObbDownloaderComponentMediator",
            "PermissionComponentMediator", "ScreenShotObserverComponentMediator", "SmartServiceComponentMediator",
            "SplashComponentMediator", "FcmComponentMediator", "AppsFlyerComponentMediator",
            "BatteryComponentMediator", "Cocos2dComponentMediator"
    };

    private static final String[] AUTOWIRED = {
            "com.GF.framework.YCBasic$$Autowired", "com.dratetor.router.consumer.InstallGlobalConsumer$$Autowired",
            "com.GF.framework.observable.LoginObservable$$Autowired", "com.GF.framework.observable.ZhifuObservable$$Autowired",
            "com.GF.framework.observer.LoginObserver$$Autowired"
    };

    private static boolean loaded;

    private ServiceLoader() {
        throw new IllegalStateException();
    }

    public static synchronized void init() {
        if (loaded) {
            return;
        }
        loaded = true;
        for (String mediator : MEDIATORS) {
            invoke(MEDIATOR_PACKAGE + mediator, "init");
        }
        for (String mediator : MEDIATORS) {
            invoke(MEDIATOR_PACKAGE + mediator, "initAutowired");
        }
        for (String autowired : AUTOWIRED) {
            invoke(autowired, "initAutowired");
        }
    }

    public static Object eventHandler(String event, Object params) {
        return ComponentEventHelper.eventHandler(event, params);
    }

    private static void invoke(String className, String method) {
        try {
            Class.forName(className).getMethod(method).invoke(null);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            Debugger.i("[ROUNDTABLE] => %s.%s not in this build", className, method);
        } catch (Exception e) {
            Debugger.exception(e);
        }
    }
}
