package com.sydatec.core;

import static org.junit.Assert.assertEquals;

import com.GF.framework.SDKProxyManager;
import com.alibaba.fastjson.JSONObject;
import com.dratetor.router.model.ProjectInfo;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.pool.ProxyPool;
import com.dratetor.router.protocol.function.ObbProtocol;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import java.io.File;

// The helper keeps the expansion file it found for the life of the process: the missing-file test runs first.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ObbTest extends GameTestBase {

    private ObbProtocol obb;

    /** The KR channel component has handed over Google Play's licence key at initApplication (p7 of its sdk.xml params). */
    @Before
    public void mountSdcard() throws Exception {
        Device.mountSdcard();
        obb = ComponentPool.getInstance().getComponent(ObbProtocol.class);
    }

    @Test
    public void a_withoutTheFileTheLicenceIsRefused() {
        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"doCheckObb\"}");
        JSONObject answer = awaitUnity("doCheckObb");
        JSONObject state = answer.getJSONObject("obj");
        assertEquals("15", state.getString("code"));
        assertEquals("0", state.getString("status"));
        assertEquals("-15", state.getString("percent"));
        assertEquals("앱 라이선스를 확인할 수 없습니다 (15)", answer.getString("msg"));
    }

    @Test
    public void b_fileOfAnOlderVersionIsFoundAndCompletes() throws Exception {
        // the game is version 1; Play delivered the expansion file of version 0
        File file = Device.deliverExpansionFile(game.get(), 0);
        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"doCheckObb\"}");
        JSONObject state = awaitUnity("doCheckObb").getJSONObject("obj");
        assertEquals("100", state.getString("code"));
        assertEquals("1", state.getString("status"));
        assertEquals("100", state.getString("percent"));
        assertEquals(file.getPath(), SDKProxyManager.GetSDKValue("ObbPath"));
    }

    @Test
    public void c_noKeyNoObbAndCrcValueByGameAndArea() {
        assertEquals("1", SDKProxyManager.GetSDKValue("CrcValue"));
        ProjectInfo project = ProxyPool.getInstance().getProjectInfo();
        String title = project.getAppTitle();
        try {
            project.setAppTitle("PalaceM4");
            assertEquals("", SDKProxyManager.GetSDKValue("CrcValue"));
        } finally {
            project.setAppTitle(title);
        }
        obb.setPublicKey("");
        assertEquals("", SDKProxyManager.GetSDKValue("CrcValue"));
        assertEquals("", SDKProxyManager.GetSDKValue("ObbPath"));
        // (the activity's resume linked the helper to the download service again: let its state arrive first)
        idle(300);
        UnityPlayer.getMessages().clear();
        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"doCheckObb\"}");
        idle(300);
        assertEquals("[]", UnityPlayer.getMessages().toString());
    }
}
