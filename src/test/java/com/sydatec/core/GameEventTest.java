package com.sydatec.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.GF.framework.SDKProxyManager;
import com.alibaba.fastjson.JSONObject;
import com.dratetor.router.pool.ProxyPool;

import org.junit.Test;

public class GameEventTest extends GameTestBase {

    @Test
    public void eventGoesThroughRouterToComponentAndBackToGame() {
        shadowOf(game.get().getApplication()).grantPermissions("android.permission.CAMERA");
        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"doCheckPermissions\",\"eventData\":{\"permissions\":\"android.permission.CAMERA\"}}");
        JSONObject answer = awaitUnity("doCheckPermissions");
        assertEquals("100", answer.getString("code"));
    }

    @Test
    public void gameSetsAndGetsValues() {
        SDKProxyManager.SetSDKValue("roleID", "r1");
        SDKProxyManager.SetSDKValue("serverName", "s1");
        assertEquals("r1", ProxyPool.getInstance().getRoleInfo().getId());
        assertEquals("s1", ProxyPool.getInstance().getRoleInfo().getServerName());
        assertEquals("kr_googleplaynn", SDKProxyManager.GetSDKValue("ChannelCode"));
        assertEquals("sydatec_kr", SDKProxyManager.GetSDKValue("ProductCode"));
        assertEquals("", SDKProxyManager.GetSDKValue("NoSuchKey"));
    }
}
