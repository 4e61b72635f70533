package com.sydatec.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import com.GF.framework.SDKProxyManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratetor.router.core.CollectionUtil;
import com.dratetor.router.helper.CollectionHelper;
import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.collection.FoundationCollection;
import com.jalvivel.foundation.utils.SpUtil;
import com.zaltador.collect.ZaltadorCollect;
import com.zaltador.collect.game.BJMCollectionReportApi;
import com.zaltador.collect.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.CollectApi;
import server.PublisherServer;

public class CollectTest extends GameTestBase {

    private int mark;

    @Before
    public void markRequests() {
        mark = server.requests().size();
    }

    @After
    public void restoreSwitches() {
        ZaltadorCollect collect = ZaltadorCollect.getInstance();
        collect.isOpenMainXlogSwitch = true;
        collect.isOpenBehaviourSwitchForInitApi = true;
        collect.isOpenGameBehaviour = true;
        collect.isCloseGameStart = false;
        collect.isCloseGameDownload = false;
        collect.isOpenUploadImageAndFile = true;
        Utils.getXlogCreateTaskRule("300000");
        AppInfoData.setAppId(null);
    }

    /** The requests since the test began whose path ends with the suffix and whose params hold the pairs ("*": any value). */
    private List<PublisherServer.Request> since(String suffix, String... pairs) {
        List<PublisherServer.Request> found = new ArrayList<>();
        List<PublisherServer.Request> all = server.requests();
        for (PublisherServer.Request request : all.subList(mark, all.size())) {
            boolean match = request.path.endsWith(suffix);
            for (int i = 0; match && i < pairs.length; i += 2) {
                match = pairs[i + 1].equals("*") ? request.params.containsKey(pairs[i]) : pairs[i + 1].equals(request.params.get(pairs[i]));
            }
            if (match) {
                found.add(request);
            }
        }
        return found;
    }

    private PublisherServer.Request await(String suffix, String... pairs) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            List<PublisherServer.Request> found = since(suffix, pairs);
            if (!found.isEmpty()) {
                return found.get(0);
            }
            idle(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        fail("no request " + suffix + " with " + Arrays.toString(pairs) + ", got " + since(""));
        return null;
    }

    private static void send(String eventName, String eventData) {
        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"" + eventName + "\",\"eventData\":" + eventData + "}");
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void doInitActivatesAndStartsOnceAndOverseasActivateGoesToSecondRoot() throws Exception {
        send("doInit", "{}");
        PublisherServer.Request activate = await("/collect/_a.gif", "a", "1001", "si", "kr_googleplaynn");
        PublisherServer.Request second = await("/collect2/_a.gif", "a", "1001");
        await("/collect/_s.gif", "a", "1001", "sv", "1.0.0");
        assertEquals(activate.params.get("i"), second.params.get("i"));
        assertFalse(second.params.get("i").isEmpty());

        send("doInit", "{}");
        idle(500);
        assertEquals(1, since("_s.gif").size());
    }

    @Test
    public void collectGameStartSendsStartBeacon() {
        send("collectGameStart", "{\"eventId\":\"5101\",\"startUpType\":\"2\",\"errorCode\":\"7\",\"errorInfo\":\"no res\","
                + "\"url\":\"http://cdn/res\",\"extraParams\":\"boot\"}");
        await("/behaviour/_st.gif", "eid", "5101", "st", "2", "ae", "7", "ei", "no res", "au", "http://cdn/res", "epa", "boot", "a", "1001");
    }

    @Test
    public void collectGameDownloadSendsDownloadBeacon() {
        send("collectGameDownload", "{\"eventType\":\"3\",\"patchId\":\"patch-9\",\"processState\":\"2\",\"errorCode\":\"0\","
                + "\"url\":\"http://cdn/p9\",\"extraParams\":\"dl\"}");
        await("/behaviour/_dp.gif", "et", "3", "pti", "patch-9", "ps", "2", "au", "http://cdn/p9", "epa", "dl");
    }

    @Test
    public void doPageEventSendsEventBeacon() {
        send("doPageEvent", "{\"pagesID\":\"shop\",\"modleID\":\"game\",\"buttonID\":\"buy 1\",\"ppi\":\"home\",\"extraParams\":\"x=1\",\"au\":\"u1\"}");
        await("/behaviour/_e.gif", "ep", "shop", "em", "game", "eb", "buy+1", "ppi", "home", "eone", "x%3D1", "au", "u1");
    }

    @Test
    public void doNetworkErrorSendsErrorBeacon() {
        send("doNetworkError", "{\"errorCode\":\"504\",\"errorInfo\":\"time out\",\"errorUrl\":\"http://game/api\"}");
        await("/behaviour/_b.gif", "at", "102", "ae", "504", "ei", "time+out", "au", "http://game/api");
    }

    @Test
    public void roleUpdatesAndGameRegionAreReported() {
        SDKProxyManager.SetSDKValue("roleID", "r77");
        SDKProxyManager.SetSDKValue("serverID", "s5");
        SDKProxyManager.SetSDKValue("roleLevel", "12");
        send("updateRoleInfo", "{\"Name\":\"CreateRole\"}");
        await("/collect/_c.gif", "r", "r77", "s", "s5");
        send("updateRoleInfo", "{\"Name\":\"statistic_level_event\"}");
        await("/behaviour/_e.gif", "ep", "level", "em", "game", "eb", "12", "r", "r77");
        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"gameRegion\",\"eventData\":\"asia-1\"}");
        send("updateRoleInfo", "{\"Name\":\"EnterGame\"}");
        await("/collect/_l.gif", "r", "r77", "rl", "12", "lt", "8", "th", "asia-1");
        await("/collect2/_l.gif", "r", "r77");
    }

    @Test
    public void otherPartsReportPaymentsThroughTheRouter() {
        CollectionUtil.collectZhifuBehavior("order-42");
        await("/behaviour/_e.gif", "em", "and_zf", "ep", "zhifu", "eb", "1", "au", "order-42");
    }

    @Test
    public void gamReportIsSignedAndGameDataIsPosted() {
        send("reportEventToGam", "{\"status\":\"3\"}");
        PublisherServer.Request gam = await("collect/game/mobileConfig.do", "state", "3", "productid", "1001", "pfcode", "kr_googleplaynn");
        assertEquals(PublisherServer.md5(gam.params.get("time") + "1001" + gam.params.get("mac") + "YOUR_GAM_VERIFY_SALT"),
                gam.params.get("verifyKey"));

        send("doGameCollectReportData", "{\"gameCollecData\":\"{\\\"stage\\\":\\\"boss\\\",\\\"hp\\\":3}\","
                + "\"reportUrl\":\"http://127.0.0.1:18765/game/_s.gif\"}");
        PublisherServer.Request data = await("/game/_s.gif");
        JSONObject body = JSON.parseObject(new String(data.body, StandardCharsets.UTF_8));
        assertEquals("boss", body.getString("stage"));
        assertEquals(3, body.getIntValue("hp"));
    }

    @Test
    public void sdkParamsDescribeTheDevice() {
        JSONObject params = JSON.parseObject(SDKProxyManager.GetSDKValue("SdkParams"));
        assertEquals("Android", params.getString("_os"));
        assertEquals(android.os.Build.MODEL, params.getString("_model"));
        assertEquals("1", params.getString("_app_version"));
        assertTrue(params.getIntValue("_screen_width") > 0);
    }

    @Test
    public void screenshotAndLogFileAreUploaded() throws Exception {
        send("doScreenShotCollect", "{\"isUseDefault\":\"1\"}");
        PublisherServer.Request shot = await("/behaviour/ad/img/log/upload", "imgFile", "*");
        byte[] png = CollectApi.files().get(shot.params.get("imgFile"));
        assertEquals("PNG", new String(png, 1, 3, StandardCharsets.US_ASCII));
        idle(100);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());

        File log = new File(app().getCacheDir(), "game.log");
        Files.write(log.toPath(), "line one".getBytes(StandardCharsets.UTF_8));
        send("doLogDataCollect", "{\"logPath\":\"" + log.getPath() + "\"}");
        PublisherServer.Request upload = await("/behaviour/ad/img/log/upload", "logFile", log.getPath());
        assertEquals("line one", new String(CollectApi.files().get(log.getPath()), StandardCharsets.UTF_8));
        assertNull(upload.params.get("imgFile"));
    }

    @Test
    public void behaviourIsLoggedOnlyWithStoragePermissionAndUploadedOnTimer() {
        send("collectGameBehaviour", "{\"eventType\":\"4\",\"moduleId\":\"m1\",\"pageId\":\"denied-page\",\"buttonId\":\"b1\"}");
        idle(300);
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        send("collectGameBehaviour", "{\"eventType\":\"4\",\"moduleId\":\"m1\",\"pageId\":\"first-page\",\"buttonId\":\"b1\"}");
        idle(300);
        // client config read at init: upload what was logged, then every 300 ms
        SpUtil.setStringValue(app(), "BJGMSDK_CDN_JSON", "{\"mainXLogSwitch\":\"1\",\"xlogCreateRule\":\"300\"}");
        ZaltadorCollect.getInstance().init(app(), "1");
        String first = awaitXlogUpload("first-page");
        assertFalse(first.contains("denied-page"));
        JSONObject line = JSON.parseObject(first.substring(first.indexOf('{'), first.indexOf('\n')));
        assertEquals("m1", line.getString("em"));
        assertEquals("first-page", line.getString("ep"));
        idle(300);

        // the game's own action log (legacy static API) goes the same way
        BJMCollectionReportApi.sendActionEvent(app(), "{\"event_type\":\"4\",\"module_id\":\"m2\",\"page_id\":\"timed-page\"}");
        assertTrue(awaitXlogUpload("timed-page").contains("\"em\":\"m2\""));
    }

    private String awaitXlogUpload(String text) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            for (PublisherServer.Request upload : since("/behaviour/ad/uploadFile", "file", "*")) {
                String content = new String(CollectApi.files().get(upload.params.get("file")), StandardCharsets.UTF_8);
                if (content.contains(text)) {
                    return content;
                }
            }
            idle(50);
        }
        fail("no xlog upload with " + text);
        return null;
    }

    @Test
    public void serverSwitchesCloseCollectionForListedApps() {
        AppInfoData.setAppId("1001");
        SpUtil.setStringValue(app(), "BJGMSDK_CDN_JSON", "{\"mainXLogSwitch\":\"1\",\"isOpenBehaviourGameList\":\"2002\","
                + "\"closeGameStartCollectAppList\":\"3003,1001\",\"closeGameDownloadCollectAppList\":\"3003\","
                + "\"uploadImageAndLogFileList\":\"2002\",\"isOpenSdkCollectBehaviour\":\"1001\"}");
        ZaltadorCollect.getInstance().init(app(), "0");
        ZaltadorCollect collect = ZaltadorCollect.getInstance();
        assertFalse(collect.isOpenGameBehaviour);
        assertTrue(collect.isCloseGameStart);
        assertFalse(collect.isCloseGameDownload);
        assertFalse(collect.isOpenUploadImageAndFile);
        assertTrue(FoundationCollection.getInstance().getIsOpenViewClickCollection());

        send("collectGameStart", "{\"eventId\":\"5201\"}");
        send("doScreenShotCollect", "{\"isUseDefault\":\"1\"}");
        send("collectGameDownload", "{\"eventType\":\"1\",\"patchId\":\"patch-5201\"}");
        await("/behaviour/_dp.gif", "pti", "patch-5201");
        idle(300);
        assertTrue(since("_st.gif", "eid", "5201").isEmpty());
        assertTrue(since("ad/img/log/upload").isEmpty());

        // the main switch off: the sdk behaviour switch is left as it was
        SpUtil.setStringValue(app(), "BJGMSDK_CDN_JSON", "{\"mainXLogSwitch\":\"0\",\"isOpenSdkCollectBehaviour\":\"2002\"}");
        ZaltadorCollect.getInstance().init(app(), "0");
        assertFalse(collect.isOpenMainXlogSwitch);
        assertTrue(FoundationCollection.getInstance().getIsOpenViewClickCollection());
    }

    @Test
    public void startIsSentAgainOnlyAfterThirtySecondsInBackground() throws Exception {
        CollectionHelper.collecStart();
        await("/collect/_s.gif");
        game.pause();
        game.resume();
        idle(300);
        assertEquals(1, since("_s.gif").size());

        game.pause();
        // the player is away for more than 30 s
        Thread.sleep(30100);
        game.resume();
        long end = System.currentTimeMillis() + 5000;
        while (since("_s.gif").size() < 2 && System.currentTimeMillis() < end) {
            idle(20);
        }
        assertEquals(2, since("_s.gif").size());
    }

    @Test
    public void legacyApiSendsEachStartEventOnceAndHonoursItsSwitch() {
        BJMCollectionReportApi.sendCollectEvent(app(), 7001, "{\"epa\":\"logo\",\"ec\":\"0\"}");
        BJMCollectionReportApi.sendCollectEvent(app(), 7001, "{\"epa\":\"again\"}");
        await("/behaviour/_st.gif", "eid", "7001", "epa", "logo", "a", "1001", "si", "kr_googleplaynn");
        BJMCollectionReportApi.sendDLCollectEvent(app(), 7002, "{\"et\":2,\"ps\":\"1\",\"pti\":\"obb-1\"}");
        await("/behaviour/_dp.gif", "pti", "obb-1", "et", "2");
        assertEquals(1, since("_st.gif", "eid", "7001").size());

        BJMCollectionReportApi.setBJMCollectSwitch(app(), false);
        BJMCollectionReportApi.sendCollectEvent(app(), 7003, "{}");
        BJMCollectionReportApi.setBJMCollectSwitch(app(), true);
        BJMCollectionReportApi.sendCollectEvent(app(), 7004, "{}");
        await("/behaviour/_st.gif", "eid", "7004");
        assertTrue(since("_st.gif", "eid", "7003").isEmpty());
    }

    @Test
    public void domainCheckPingsAndTracesTheDomain() {
        ZaltadorCollect.getInstance().checkDomain(app(), "0", "127.0.0.1", "1.0.0");
        ZaltadorCollect.getInstance().checkDomain(app(), "1", "127.0.0.1", "1.0.0");
        PublisherServer.Request result = await("/collect/_bc.gif");
        assertEquals("127.0.0.1", result.params.get("dm"));
        assertEquals("127.0.0.1", result.params.get("iip"));
        assertEquals("127.0.0.1", result.params.get("tip"));
        assertTrue(result.params.get("dy").endsWith("ms"));
        idle(300);
        assertEquals(1, since("_bc.gif").size());
    }
}
