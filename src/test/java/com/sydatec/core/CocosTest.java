package com.sydatec.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dratetor.router.component.BaseComponent;
import com.dratetor.router.helper.ToolHelper;
import com.dratetor.router.pool.ProxyPool;
import com.unity3d.player.UnityPlayer;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.zaltador.ftintelligentservicelibrary.FTIntelligentServiceActivity;

import java.util.List;

import sdk.roundtable.RoundTable;
import server.PublisherServer;

/**
 * A Cocos2d-x Lua game on example/cocos/sdk.xml (the build runs this class with -Dsettings=cocos in a JVM of its own):
 * the game calls RoundTable and gets the answers through the Lua bridge.
 */
@RunWith(GameRunner.class)
public class CocosTest {

    private PublisherServer server;
    private ActivityController<CocosGame> game;

    @Before
    public void startGame() throws Exception {
        server = PublisherServer.start();
        Device.mountSdcard();
        Cocos2dxLuaJavaBridge.getCalls().clear();
        game = Robolectric.buildActivity(CocosGame.class).setup();
        assertEquals("settings: run with -Dsettings=cocos", 0, ProxyPool.getInstance().getProjectInfo().getEnterType());
    }

    @Test
    public void initPluginsFromLuaInitsTheComponentsLikeDoInit() {
        RoundTable.sendEventMaster("{\"is_use_https\":\"0\"}", "init_plugins_lua");
        // before_init_plugins_lua: the collector activates and starts, as on the Unity game's doInit
        PublisherServer.Request activate = await("/collect/_a.gif");
        assertEquals("kr_googleplaynn", activate.params.get("si"));
        await("/collect/_s.gif");
    }

    @Test
    public void answersGoToLuaNotToUnity() {
        RoundTable.sendEventMaster("{\"share_image_path\":\"/no/such/image.png\"}", "event_share");
        assertEquals("{\"event\":\"event_share_failed\",\"params\":\"\"}", awaitLua("event_share_failed"));
        assertTrue(UnityPlayer.getMessages().isEmpty());
    }

    @Test
    public void eventsOutsideCocos2dFunctionGoThroughTheRouter() {
        // event_statistic is a Cocos2dFunction: it keeps the level and reaches enterGame of every component
        RoundTable.setString("roleID", "r7");
        RoundTable.sendEventMaster("{\"Name\":\"EnterGame\",\"statistic_level\":\"12\"}", "event_statistic");
        PublisherServer.Request enter = await("/collect/_l.gif");
        assertEquals("r7", enter.params.get("r"));
        assertEquals("12", enter.params.get("rl"));
        assertEquals("12", ProxyPool.getInstance().getRoleInfo().getLevel());

        // any other name goes to the router, a JSON eventData as Params
        RoundTable.sendEventMaster("{\"customer_service_url\":\"http://127.0.0.1:18765/service\"}", "event_open_customer_url");
        Intent page = awaitStarted();
        assertEquals(FTIntelligentServiceActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18765/service", page.getStringExtra("url_input"));

        // an event_statistic of another Name goes on as the event of that name (Cocos2dComponent)
        RoundTable.sendEventMaster("{\"Name\":\"event_open_customer_url\",\"customer_service_url\":\"http://127.0.0.1:18765/faq\"}", "event_statistic");
        assertEquals("http://127.0.0.1:18765/faq", awaitStarted().getStringExtra("url_input"));
    }

    @Test
    public void valuesLifecycleAndGamReport() {
        assertEquals("kr_googleplaynn", RoundTable.getString("ChannelCode"));
        assertEquals("", RoundTable.getString("NoSuchKey"));
        RoundTable.setString("serverName", "s2");
        assertEquals("s2", ProxyPool.getInstance().getRoleInfo().getServerName());

        BaseComponent component = (BaseComponent) ToolHelper.stringTool();
        game.pause();
        GameTestBase.idle(200);
        assertEquals(107, component.getCurrentEvent());

        RoundTable.reportEventToGam(3, "");
        assertEquals("kr_googleplaynn", await("collect/game/mobileConfig.do").params.get("pfcode"));
    }

    private Intent awaitStarted() {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; GameTestBase.idle(20)) {
            Intent started = shadowOf(game.get()).getNextStartedActivity();
            if (started != null) {
                return started;
            }
        }
        fail("no activity started");
        return null;
    }

    private PublisherServer.Request await(String suffix) {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; GameTestBase.idle(20)) {
            List<PublisherServer.Request> found = server.requests(suffix);
            if (!found.isEmpty()) {
                return found.get(found.size() - 1);
            }
        }
        fail("no request " + suffix + ", got " + server.requests());
        return null;
    }

    /** Waits for the SDK's OnProxyToGameEvent call into Lua for the event and returns its argument. */
    private static String awaitLua(String event) {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; GameTestBase.idle(20)) {
            for (String call : Cocos2dxLuaJavaBridge.getCalls()) {
                if (call.startsWith("OnProxyToGameEvent(") && call.contains("\"" + event + "\"")) {
                    return call.substring("OnProxyToGameEvent(".length(), call.length() - 1);
                }
            }
        }
        fail("no call into Lua for " + event + ", got " + Cocos2dxLuaJavaBridge.getCalls());
        return null;
    }
}
