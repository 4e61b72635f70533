/*
 * Gives subclasses short protected accessors to shared state and tools. Account data comes from
 * the channel component in ComponentPool; role, project, context and application come from the
 * ProxyPool singleton; each tool getter forwards to ToolHelper. Nothing is cached, so every call
 * looks the value up again and reflects whatever the pools hold at that moment.
 */
package com.dratetor.router.component;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.dratetor.router.helper.ToolHelper;
import com.dratetor.router.model.AccountInfo;
import com.dratetor.router.model.ProjectInfo;
import com.dratetor.router.model.RoleInfo;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.pool.ProxyPool;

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
 * 快捷调用基础类
 */
public abstract class FastComponent {

    /**
     * There is no null check here, unlike ServiceComponent.accountInfo, so a channel component
     * must already be registered in ComponentPool before this is called.
     */
    protected AccountInfo accountInfo(){
        return ComponentPool.getInstance().getChannelComponent().getAccountInfo();
    }

    protected RoleInfo roleInfo(){
        return ProxyPool.getInstance().getRoleInfo();
    }

    protected ProjectInfo projectInfo(){
        return ProxyPool.getInstance().getProjectInfo();
    }

    protected Context getContext(){
        return ProxyPool.getInstance().getContext();
    }

    /**
     * Casts the pooled context directly, so this works only while ProxyPool holds an Activity;
     * with an application context the cast throws ClassCastException. ServiceComponent.getActivity
     * returns null in that case instead.
     */
    protected Activity getActivity(){
        return (Activity) ProxyPool.getInstance().getContext();
    }

    protected Application getApplication(){
        return ProxyPool.getInstance().getApplication();
    }

    /**
     * Each tool getter from here on returns the matching tool from ToolHelper.
     */
    protected StringToolProtocol stringTool(){
        return ToolHelper.stringTool();
    }

    protected TimeToolProtocol timeTool(){
        return ToolHelper.timeTool();
    }

    protected SPToolProtocol spTool(){
        return ToolHelper.spTool();
    }

    protected ScreenToolProtocol screenTool(){
        return ToolHelper.screenTool();
    }

    protected ReflectToolProtocol reflectTool(){
        return ToolHelper.reflectTool();
    }

    protected MediaToolProtocol mediaTool(){
        return ToolHelper.mediaTool();
    }

    protected IoToolProtocol ioTool(){
        return ToolHelper.ioTool();
    }

    protected GameProxyToolProtocol gameProxyTool(){
        return ToolHelper.gameProxyTool();
    }

    protected FileToolProtocol fileTool(){
        return ToolHelper.fileTool();
    }

    protected DiskToolProtocol diskTool(){
        return ToolHelper.diskTool();
    }

    protected AppToolProtocol appTool(){
        return ToolHelper.appTool();
    }

    protected ProjectToolProtocol projectTool(){
        return ToolHelper.projectTool();
    }

    protected DownloadToolProtocol downloadTool(){
        return ToolHelper.downloadTool();
    }

    protected CheckToolProtocol checkTool(){
        return ToolHelper.checkTool();
    }
}
