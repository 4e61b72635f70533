package com.sydatec.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.pm.ApplicationInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratetor.proxy.utils.ApplicationUtil;
import com.dratetor.router.utils.Params;

import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import gf.roundtable.launcher.RTProxyer;
import gf.roundtable.util.FTMediator;
import gf.roundtable.util.PluginFactory;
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

    @Test
    public void adCodeAndPluginSwitchesComeFromTheApksChannelBlock() throws Exception {
        ApplicationInfo info = game.get().getApplicationInfo();
        String sourceDir = info.sourceDir;
        info.sourceDir = apkWithChannelBlock("{\"channel\":\"kr_googleplaynn\",\"adCode\":\"ad-7\",\"cOfficial\":\"1\","
                + "\"plugins\":\"[{\\\"name\\\":\\\"android_rt_common\\\",\\\"status\\\":\\\"0\\\"}]\"}").getPath();
        try {
            PluginFactory.adPluginInit();
        } finally {
            info.sourceDir = sourceDir;
        }
        assertEquals("ad-7", RTGlobal.getInstance().getProjectInfo().getAdCode());
        assertTrue(RTGlobal.getInstance().getProjectInfo().getcOfficial());
        assertFalse(((RTBasePlugin) RTGlobal.getInstance().getPluginByTitle("android_rt_common")).isAdCollectionOpen());
    }

    /** A zip with an APK signing block before its central directory, holding the channel block (id 0x881155ff). */
    private File apkWithChannelBlock(String channelJson) throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("classes.dex"));
            out.write(1);
        }
        byte[] bytes = zip.toByteArray();
        ByteBuffer zipBuffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        int eocd = bytes.length - 22;
        int centralDir = zipBuffer.getInt(eocd + 16);

        byte[] value = channelJson.getBytes(StandardCharsets.UTF_8);
        long size = 8 + 4 + value.length + 24;
        ByteBuffer block = ByteBuffer.allocate((int) size + 8).order(ByteOrder.LITTLE_ENDIAN);
        block.putLong(size).putLong(4 + value.length).putInt(0x881155ff).put(value)
                .putLong(size).putLong(0x20676953204b5041L).putLong(0x3234206b636f6c42L);

        ByteBuffer apk = ByteBuffer.allocate(bytes.length + block.capacity()).order(ByteOrder.LITTLE_ENDIAN);
        apk.put(bytes, 0, centralDir).put(block.array()).put(bytes, centralDir, bytes.length - centralDir);
        apk.putInt(eocd + block.capacity() + 16, centralDir + block.capacity());
        File file = new File(game.get().getCacheDir(), "channel.apk");
        Files.write(file.toPath(), apk.array());
        return file;
    }
}
