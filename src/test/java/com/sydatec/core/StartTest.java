package com.sydatec.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dratetor.router.component.BaseComponent;
import com.dratetor.router.helper.ToolHelper;
import com.dratetor.router.model.ProjectInfo;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.pool.ProxyPool;
import com.tencent.bugly.crashreport.CrashReport;

import org.junit.Test;

public class StartTest extends GameTestBase {

    @Test
    public void applicationInstallsComponentsAndReadsSdkXml() {
        assertTrue(ToolHelper.stringTool() != null && ToolHelper.gameProxyTool() != null && ToolHelper.appTool() != null);
        ProjectInfo info = ProxyPool.getInstance().getProjectInfo();
        assertEquals("kr_googleplaynn", info.getChannel());
        assertEquals("kr", info.getArea());
        assertEquals(1, info.getEnterType());
        assertEquals("127.0.0.1:18765", info.getProxyDomain());
        // onPreCreate asked the SDK for the Bugly id from sdk.xml
        assertEquals("bugly-sydatec", CrashReport.getAppId());
    }

    @Test
    public void activityLifecycleReachesComponents() {
        BaseComponent component = (BaseComponent) ToolHelper.stringTool();
        assertEquals(111, component.getCurrentEvent());
        game.pause();
        assertEquals(107, component.getCurrentEvent());
        game.stop();
        assertEquals(109, component.getCurrentEvent());
        assertEquals(game.get(), ProxyPool.getInstance().getContext());
        assertTrue(ComponentPool.getInstance().getServiceComponents().size() > 10);
    }
}
