package com.dratetor.router.core;

import com.dratetor.router.component.ChannelServiceComponent;
import com.dratetor.router.helper.ToolHelper;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.protocol.function.NktProtocol;
import com.dratetor.router.utils.NotFoundComponentException;

/**
 * 路由核心工具
 */
public class Util {

    /**
     * 是否解析 assets/sdk.xml
     */
    public static boolean isResolveSdkXml = true;

    /**
     * 是否根据 sdk.xml 初始化项目信息
     */
    public static boolean isInitProjectInfo = true;

    private Util() {
        throw new IllegalStateException();
    }

    /**
     * 项目信息初始化完成后调用
     */
    public static void init() {
        Debugger.i("router util init");
    }

    public static ChannelServiceComponent getChannelComponent() {
        return ComponentPool.getInstance().getChannelComponent();
    }

    public static <T> T getComponent(Class<T> clazz) throws NotFoundComponentException {
        return ComponentPool.getInstance().getComponent(clazz);
    }

    /**
     * 记录组件异常，有日志插件时上报
     */
    public static void sendErrorMessageWithNkt(Exception e) {
        Debugger.exception(e);
        try {
            ComponentPool.getInstance().getComponent(NktProtocol.class)
                    .sendErrorMessage(ToolHelper.appTool().getStackTrace(e));
        } catch (NotFoundComponentException ignored) {
        }
    }

    /**
     * 组件异常提示
     */
    public static void toastError() {
        Debugger.i("component error");
    }
}
