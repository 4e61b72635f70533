/*
 * Static accessors that ask the component pool for the component implementing a given tool
 * protocol, one method per protocol. A NotFoundComponentException is swallowed and turned into a
 * null return, so callers must null-check the result. Nothing is cached, so each call repeats the
 * pool lookup.
 */
package com.dratetor.router.helper;

import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.utils.NotFoundComponentException;

import sdk.proxy.protocol.AppToolProtocol;
import sdk.proxy.protocol.CheckToolProtocol;
import sdk.proxy.protocol.DiskToolProtocol;
import sdk.proxy.protocol.DownloadToolProtocol;
import sdk.proxy.protocol.FileToolProtocol;
import sdk.proxy.protocol.GameProxyToolProtocol;
import sdk.proxy.protocol.IoToolProtocol;
import sdk.proxy.protocol.MediaToolProtocol;
import sdk.proxy.protocol.ProjectToolProtocol;
import sdk.proxy.protocol.ReflectToolProtocol;
import sdk.proxy.protocol.SPToolProtocol;
import sdk.proxy.protocol.ScreenToolProtocol;
import sdk.proxy.protocol.StringToolProtocol;
import sdk.proxy.protocol.TimeToolProtocol;

/**
 * 通用工具助手
 */

public class ToolHelper {

    /**
     * Throws to block instantiation, even through reflection; all members are static.
     */
    private ToolHelper(){
        throw new IllegalStateException();
    }

    /**
     * 请求一个字符串工具组件
     * @return StringToolProtocol
     */
    public static StringToolProtocol stringTool(){
        try {
            // ComponentEventHelper.runEvent calls isEmpty on this result without a null check, so
            // a StringToolProtocol component must be registered before any event is dispatched.
            return ComponentPool.getInstance().getComponent(StringToolProtocol.class);
        } catch (NotFoundComponentException e) {
        }
        return null;
    }

    /**
     * 请求一个时间工具组件
     * @return TimeToolProtocol
     */
    public static TimeToolProtocol timeTool(){
        try {
            return ComponentPool.getInstance().getComponent(TimeToolProtocol.class);
        } catch (NotFoundComponentException e) {
        }
        // Null here means no TimeToolProtocol component is pooled at the time of the call.
        return null;
    }

    /**
     * 请求一个sharedPreference工具组件
     * @return SPToolProtocol
     */
    public static SPToolProtocol spTool(){
        try {
            return ComponentPool.getInstance().getComponent(SPToolProtocol.class);
        } catch (NotFoundComponentException e) {
        }
        // Null when no SPToolProtocol component is registered; a later call asks the pool again.
        return null;
    }

    /**
     * 请求一个屏幕信息工具组件
     * @return ScreenToolProtocol
     */
    public static ScreenToolProtocol screenTool(){
        try {
            return ComponentPool.getInstance().getComponent(ScreenToolProtocol.class);
        } catch (NotFoundComponentException e) {
        }
        // Null when the pool holds no ScreenToolProtocol component.
        return null;
    }

    /**
     * 请求一个反射工具组件
     * @return ReflectToolProtocol
     */
    public static ReflectToolProtocol reflectTool(){
        try {
            return ComponentPool.getInstance().getComponent(ReflectToolProtocol.class);
        } catch (NotFoundComponentException e) {
        }
        // Null when the pool holds no ReflectToolProtocol component.
        return null;
    }

    /**
     * 请求一个多媒体接口管理组件
     * @return MediaToolProtocol
     */
    public static MediaToolProtocol mediaTool(){
        try {
            return ComponentPool.getInstance().getComponent(MediaToolProtocol.class);
        } catch (NotFoundComponentException e) {
        }
        // Null when no MediaToolProtocol component is registered.
        return null;
    }

    /**
     * 请求一个IO管理组件
     * @return IoToolProtocol
     */
    public static IoToolProtocol ioTool(){
        try {
            return ComponentPool.getInstance().getComponent(IoToolProtocol.class);
        } catch (NotFoundComponentException e) {
        }
        // Null when no IoToolProtocol component is registered.
        return null;
    }

    /**
     * 请求一个游戏代理工具组件
     * @return GameProxyToolProtocol
     */
    public static GameProxyToolProtocol gameProxyTool(){
        try {
            return ComponentPool.getInstance().getComponent(GameProxyToolProtocol.class);
        } catch (NotFoundComponentException e) {
        }
        // Null when no GameProxyToolProtocol component is registered.
        return null;
    }

    /**
     * 请求一个文件管理工具组件
     * @return FileToolProtocol
     */
    public static FileToolProtocol fileTool(){
        try {
            return ComponentPool.getInstance().getComponent(FileToolProtocol.class);
        } catch (NotFoundComponentException e) {
        }
        // Null when no FileToolProtocol component is registered.
        return null;
    }

    /**
     * 请求一个磁盘工具组件
     * @return DiskToolProtocol
     */
    public static DiskToolProtocol diskTool(){
        try {
            return ComponentPool.getInstance().getComponent(DiskToolProtocol.class);
        } catch (NotFoundComponentException e) {
        }
        // Null when no DiskToolProtocol component is registered.
        return null;
    }

    /**
     * 请求一个获取App信息工具组件
     * @return AppToolProtocol
     */
    public static AppToolProtocol appTool(){
        try {
            return ComponentPool.getInstance().getComponent(AppToolProtocol.class);
        } catch (NotFoundComponentException e) {
        }
        // Null when no AppToolProtocol component is registered.
        return null;
    }

    /**
     * 请求一个获取项目信息组件
     * @return ProjectToolProtocol
     */
    public static ProjectToolProtocol projectTool(){
        try {
            return ComponentPool.getInstance().getComponent(ProjectToolProtocol.class);
        } catch (NotFoundComponentException e) {
        }
        // Null when no ProjectToolProtocol component is registered.
        return null;
    }

    /**
     * 请求一个下载管理工具组件
     * @return DownloadToolProtocol
     */
    public static DownloadToolProtocol downloadTool(){
        try {
            return ComponentPool.getInstance().getComponent(DownloadToolProtocol.class);
        } catch (NotFoundComponentException e) {
        }
        // Null when no DownloadToolProtocol component is registered.
        return null;
    }

    /**
     * 请求一个获取检查类工具组件
     * @return CheckToolProtocol
     */
    public static CheckToolProtocol checkTool(){
        try {
            return ComponentPool.getInstance().getComponent(CheckToolProtocol.class);
        } catch (NotFoundComponentException e) {
        }
        // Null when no CheckToolProtocol component is registered; as with every accessor here, the
        // miss is not logged.
        return null;
    }
}
