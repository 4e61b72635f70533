package com.sydatec.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratetor.proxy.utils.ApplicationUtil;
import com.dratetor.router.utils.Params;

import org.junit.Before;
import org.junit.Test;

import java.util.Collections;
import java.util.List;

import gf.roundtable.launcher.RTProxyer;
import gf.roundtable.util.FTMediator;
import sdk.protocol.base.RTBasePlugin;
import sdk.protocol.base.RTGlobal;
import sdk.proxy.mediator.BJMRTMediator;

/**
 * The RoundTable plugin framework, driven the way a game drives RTProxyer: the Application hands it its context
 * (plugins from sdk.xml), the activity its onCreate, and the game sends events by name.
 */
public class RoundTableTest extends GameTestBase {

    private static boolean started;

    @Before
    public void startRoundTable() {
        if (!started) {
            started = true;
            RTProxyer.getInstance().attachBaseContext(game.get().getApplication(), game.get().getApplication());
            RTProxyer.getInstance().initApplication();
        }
        RTProxyer.getInstance().onCreate(game.get());
        idle(50);
    }

    @Test
    public void pluginsAndTheirParamsComeFromSdkXml() {
        // ycPlugins (gameAssetsType 1): only android_rt_common has a sdk.proxy.gen binding
        List<Object> plugins = RTGlobal.getInstance().getPlugins();
        assertEquals(1, plugins.size());
        RTBasePlugin common = (RTBasePlugin) plugins.get(0);
        assertTrue(common instanceof BJMRTMediator);
        assertEquals("android_rt_common", common.getTitle());
        assertEquals(Collections.singletonList("IRTCommonProtocol"), common.getProtocols());
        assertEquals("127.0.0.1", RTGlobal.getInstance().getSdkMapParams().get("network").getString("p1"));
        assertEquals("kr_googleplaynn", RTGlobal.getInstance().getProjectInfo().getChannelCode());
        assertEquals("127.0.0.1:18765", ((BJMRTMediator) common).getDomain());
    }

    @Test
    public void eventsAreLookedUpInThePluginsEventTable() {
        FTMediator mediator = FTMediator.getInstance();
        assertEquals("com.sydatec.core", mediator.navigation("PackageName"));
        assertEquals("kr", mediator.navigation("SdkRegion"));
        assertTrue(((String) mediator.navigation("Resolution")).matches("\\d+\\*\\d+"));
        // no permission plugin: every permission counts as granted
        assertEquals("0", mediator.navigation("HasSelfPermissions", "android.permission.CAMERA"));
        assertEquals("", mediator.navigation("NoSuchEvent"));
        // a method without the parameter type is called without it
        assertEquals("com.sydatec.core", mediator.navigation("PackageName", new Params()));
    }

    @Test
    public void handlerEventReachesTheCommonPlugin() {
        Params params = new Params();
        params.put("permissions", "android.permission.CAMERA");
        RTProxyer.getInstance().handlerEvent("doCheckPermissions", params);
        assertEquals("100", awaitUnity("doCheckPermissions").getString("code"));

        // the game area the game sets is kept with the role when it enters the game
        RTGlobal.getInstance().getGameInfo().setUid("u1");
        RTGlobal.getInstance().getGameInfo().setServerID("s9");
        RTProxyer.getInstance().handlerEvent("GameArea", "tw");
        RTProxyer.getInstance().enterGame();
        idle(100);
        JSONObject saved = JSON.parseObject(ApplicationUtil.getProxyInfoByKey(game.get(), "sdk.proxy.gameinfo.u1"));
        assertEquals("tw", saved.getString("area"));
        assertEquals("s9", saved.getString("serverId"));
    }
}
