package com.sydatec.core;

import static org.junit.Assert.assertEquals;

import com.GF.framework.SDKProxyManager;
import com.dratetor.router.pool.ProxyPool;
import com.garlatra.brivadex.BRIVADEX;

import org.junit.Test;

public class GameEventTest extends GameTestBase {

    @Test
    public void gameSetsAndGetsValues() {
        SDKProxyManager.SetSDKValue("roleID", "r1");
        SDKProxyManager.SetSDKValue("serverName", "s1");
        assertEquals("r1", ProxyPool.getInstance().getRoleInfo().getId());
        assertEquals("s1", ProxyPool.getInstance().getRoleInfo().getServerName());
        assertEquals("kr_googleplaynn", SDKProxyManager.GetSDKValue("ChannelCode"));
        assertEquals("sydatec_kr", SDKProxyManager.GetSDKValue("ProductCode"));
        assertEquals("", SDKProxyManager.GetSDKValue("NoSuchKey"));
        // a Java game's facade asks through GetSDKValue too
        assertEquals("com.sydatec.core", BRIVADEX.getInstance().getPackageName());
    }
}
