package com.sydatec.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.GF.framework.SDKProxyManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratetor.router.component.ServiceComponent;
import com.dratetor.router.component.UniversalComponent;
import com.dratetor.router.helper.ToolHelper;
import com.dratetor.router.pool.ProxyPool;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class UniversalSettingsTest extends GameTestBase {

    @Test
    public void languageChangesTheSdkTextsAndFallsBackToUs() {
        try {
            SDKProxyManager.SendToSDKProxy("{\"eventName\":\"setLanguage\",\"eventData\":{\"language\":\"kr\"}}");
            awaitLanguage("kr");
            assertEquals("네트워크 진단", ProxyPool.getInstance().getString("network_title"));
            // no jp texts: us
            SDKProxyManager.SendToSDKProxy("{\"eventName\":\"event_setLanguage\",\"eventData\":{\"game_language\":\"jp\"}}");
            awaitLanguage("jp");
            assertEquals("Network Diagnosis", ProxyPool.getInstance().getString("network_title"));
        } finally {
            SDKProxyManager.SendToSDKProxy("{\"eventName\":\"setLanguage\",\"eventData\":{\"language\":\"kr\"}}");
            awaitLanguage("kr");
        }
    }

    @Test
    public void gameAreaIsSavedWithTheRoleOnEnterGame() {
        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"gameArea\",\"eventData\":\"asia2\"}");
        SDKProxyManager.SetSDKValue("roleID", "r7");
        SDKProxyManager.SetSDKValue("serverID", "s9");
        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"updateRoleInfo\",\"eventData\":{\"Name\":\"EnterGame\"}}");
        String key = UniversalComponent.PROXY_INFO + ((ServiceComponent) ToolHelper.projectTool()).accountInfo().getUid();
        JSONObject saved = null;
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; idle(20)) {
            String info = ToolHelper.projectTool().getProxyInfoByKey(key);
            if (info != null && info.contains("asia2")) {
                saved = JSON.parseObject(info);
                break;
            }
        }
        assertNotNull(saved);
        assertEquals("s9|r7", saved.getString("serverId") + "|" + saved.getString("roleId"));
    }

    @Test
    public void openAppInStoreShowsTheStorePage() {
        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"doOpenAppInStore\",\"eventData\":\"com.sydatec.other\"}");
        Intent intent = null;
        for (long end = System.currentTimeMillis() + 10000; intent == null && System.currentTimeMillis() < end; idle(20)) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.sydatec.other", intent.getDataString());
    }

    private static void awaitLanguage(String language) {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; idle(20)) {
            if (language.equals(ProxyPool.getInstance().getCurrentLanguageName())) {
                return;
            }
        }
        assertEquals(language, ProxyPool.getInstance().getCurrentLanguageName());
    }
}
