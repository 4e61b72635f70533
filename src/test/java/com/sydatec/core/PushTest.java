package com.sydatec.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import com.GF.framework.SDKProxyManager;
import com.alibaba.fastjson.JSONObject;
import com.bravivia.push.PushFactory;
import com.bravivia.push.PushImpl;
import com.dratetor.router.internal.EventManage;
import com.dratetor.router.launcher.Proxyer;
import com.dratetor.router.pool.ProxyPool;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

import com.zaltador.collect.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Set;

import sdk.proxy.core.FcmManager;
import server.PublisherServer;
import server.PushApi;

public class PushTest extends GameTestBase {

    private static final String REG = "/npush/sydatec_kr/reg.do";

    private int mark;

    @Before
    public void coldStart() throws Exception {
        // a fresh process: no push instance, no token yet (statics outlive a test under Robolectric)
        setStatic(PushImpl.class, "_instance", null);
        setStatic(PushFactory.class, "push", null);
        // the collect SDK keeps the context of the process's first Application; each test has a new one
        setStatic(Utils.class, "mContext", RuntimeEnvironment.getApplication());
        FcmManager.getInstance().setToken(null);
        FirebaseInstanceId.getInstance().setToken(null);
        FirebaseMessaging.TOPICS.clear();
        // the device id (the bind's mac) needs the storage permission
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // the device id exists before the SDK's threads ask for it, as on any start but the very first
        Proxyer.getInstance().getImei();
        mark = server.requests().size();
        send("doInit", "{}");
        send("setLanguage", "{\"language\":\"kr\"}");
    }

    @Test
    public void enterGameBindsTheTokenAgainOnlyForANewTokenLanguageOrAfterTwentyDays() throws Exception {
        PushDevice.issueToken("tok-1");
        enterGame();
        PublisherServer.Request bind = await(REG);
        assertEquals("tok-1`f|kr|kr_googleplaynn", bind.params.get("token") + "|" + bind.params.get("lang") + "|" + bind.params.get("oprAlias"));
        String mac = bind.params.get("mac");
        assertEquals(Arrays.asList("tok-1`f", "kr"), Arrays.asList(PushApi.BINDINGS.get(mac)));

        enterGame();
        idle(300);
        assertEquals(1, since(REG).size());
        // a build whose sdk.xml names another language: the device leaves the old language's topic
        assertEquals(Set.of("TAG_kr"), FirebaseMessaging.TOPICS);
        ProxyPool.getInstance().getProjectInfo().setLanguageName("ja");
        enterGame();
        awaitTrue(() -> FirebaseMessaging.TOPICS.equals(Set.of("TAG_ja")));

        send("setLanguage", "{\"language\":\"en\"}");
        enterGame();
        assertEquals("en", awaitCount(REG, 2).params.get("lang"));

        PushDevice.issueToken("tok-2");
        enterGame();
        assertEquals("tok-2`f", awaitCount(REG, 3).params.get("token"));

        // the last bind was 21 days ago
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        prefs().edit().putInt("F_PUSH_TIME", today - 21).commit();
        enterGame();
        assertEquals("tok-2`f", awaitCount(REG, 4).params.get("token"));
        assertEquals(mac, since(REG).get(3).params.get("mac"));
    }

    @Test
    public void aBindTheServerRefusesIsSentAgainOnTheNextEnterGame() throws Exception {
        PushDevice.issueToken("tok-4");
        PublisherServer.Handler register = server.route(REG, request -> PublisherServer.answer("1", "busy", null));
        try {
            enterGame();
            await("/behaviour/_b.gif", "at", "9", "ei", "bind_failed");
        } finally {
            server.route(REG, register);
        }
        enterGame();
        String mac = awaitCount(REG, 2).params.get("mac");
        awaitTrue(() -> PushApi.BINDINGS.containsKey(mac));
    }

    @Test
    public void notificationsOffUnbindTheTokenAndAreReportedOnce() throws Exception {
        PushDevice.issueToken("tok-3");
        enterGame();
        String mac = await(REG).params.get("mac");
        assertTrue(PushApi.BINDINGS.containsKey(mac));

        PushDevice.setNotificationsEnabled(false);
        enterGame();
        assertEquals(mac, await("/npush/sydatec_kr/remove.do").params.get("mac"));
        await("/behaviour/_b.gif", "at", "9", "ei", "user+unauthorized", "au", "F");
        awaitTrue(() -> !PushApi.BINDINGS.containsKey(mac));

        enterGame();
        idle(300);
        assertEquals(1, since("remove.do").size());
        assertEquals(1, since("_b.gif", "at", "9").size());
        assertEquals(1, since(REG).size());
    }

    @Test
    public void withoutATokenTheRegisterFailureIsReported() {
        enterGame();
        await("/behaviour/_b.gif", "at", "9", "ei", "register+FCM+Error", "au", "F");
        assertTrue(since(REG).isEmpty());
    }

    @Test
    public void gameAsksNotificationStateAndOpensTheSettings() {
        send("doGetNotificationState", "{}");
        JSONObject on = awaitUnity("doGetNotificationState");
        assertEquals("100", on.getString("code"));
        assertEquals("1", on.getJSONObject("obj").getString("state"));

        PushDevice.setNotificationsEnabled(false);
        send("doGetNotificationState", "{}");
        assertEquals("101", awaitUnity("doGetNotificationState").getString("code"));

        send("doJumpNotificationSetting", "{}");
        idle(100);
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:com.sydatec.core", settings.getDataString());
    }

    @Test
    public void messageShowsANotificationWhoseTapOpensTheGameAndIsReported() throws Exception {
        PushDevice.deliver("{\"id\":\"m-1\",\"data\":{\"message\":\"Double gold today\"}}");
        Notification shown = awaitNotification("Double gold today");
        assertEquals(RuntimeEnvironment.getApplication().getApplicationInfo().loadLabel(RuntimeEnvironment.getApplication().getPackageManager()).toString(), shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        PushDevice.tapNotification();
        await("/behaviour/_e.gif", "em", "SDK", "ep", "F", "eb", "1", "au", "m-1");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("fcm", started.getStringExtra("type"));

        // a notification Firebase showed itself opens the game with the message in the intent
        idle(1100);
        game.newIntent(new Intent(Intent.ACTION_MAIN).putExtra("google.sent_time", 1L).putExtra("google.message_id", "g-9"));
        await("/behaviour/_e.gif", "em", "SDK", "ep", "F", "au", "g-9");
    }

    @Test
    public void onlyAnHttpsImageMakesABigPictureNotification() throws Exception {
        PushDevice.deliver("{\"id\":\"m-2\",\"title\":\"Event\",\"body\":\"Boss raid\",\"data\":{\"msg_id\":\"77\","
                + "\"media_url\":\"https://127.0.0.1:" + PushApi.IMAGE_PORT + "/push/banner.png\"}}");
        Notification big = awaitNotification("Boss raid");
        assertEquals("Event", big.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("android.app.Notification$BigPictureStyle", big.extras.getString(Notification.EXTRA_TEMPLATE));
        assertNotNull(big.extras.getParcelable(Notification.EXTRA_PICTURE));

        PushDevice.deliver("{\"id\":\"m-3\",\"title\":\"Event\",\"body\":\"Plain\",\"data\":{\"msg_id\":\"78\","
                + "\"media_url\":\"http://127.0.0.1:18765/push/banner.png\"}}");
        Notification plain = awaitNotification("Plain");
        assertNull(plain.extras.getString(Notification.EXTRA_TEMPLATE));
        assertTrue(since("banner.png").isEmpty());

        PushDevice.tapNotification();
        await("/behaviour/_e.gif", "em", "SDK", "au", "78");
        // taps within a second of the last are not reported: that second passes before the next test
        idle(1100);
    }

    @Test
    public void routerRegistersThePushTokenSigned() {
        EventManage.getInstance().registerPush("xg-token-1");
        PublisherServer.Request request = await("xinge_notify.do");
        String[] rest = PublisherServer.restPath(request);
        assertEquals(PublisherServer.md5(rest[0] + rest[2] + rest[1] + PublisherServer.APP_KEY), request.params.get("sign"));
        assertEquals("xg-token-1", request.params.get("token"));
    }

    private void enterGame() {
        send("updateRoleInfo", "{\"Name\":\"EnterGame\"}");
    }

    private static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.sydatec.core", Context.MODE_PRIVATE);
    }

    /** The newest notification on the shade, once it shows the text. */
    private Notification awaitNotification(String text) {
        awaitTrue(() -> !PushDevice.notifications().isEmpty() && text.equals(String.valueOf(newest().extras.getCharSequence(Notification.EXTRA_TEXT))));
        return newest();
    }

    private static Notification newest() {
        List<Notification> shown = PushDevice.notifications();
        return shown.get(shown.size() - 1);
    }

    private static void send(String eventName, String eventData) {
        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"" + eventName + "\",\"eventData\":" + eventData + "}");
    }

    /** The requests since the test began whose path ends with the suffix and whose params hold the pairs. */
    private List<PublisherServer.Request> since(String suffix, String... pairs) {
        List<PublisherServer.Request> found = new ArrayList<>();
        List<PublisherServer.Request> all = server.requests();
        for (PublisherServer.Request request : all.subList(mark, all.size())) {
            boolean match = request.path.endsWith(suffix);
            for (int i = 0; match && i < pairs.length; i += 2) {
                match = pairs[i + 1].equals(request.params.get(pairs[i]));
            }
            if (match) {
                found.add(request);
            }
        }
        return found;
    }

    private PublisherServer.Request await(String suffix, String... pairs) {
        awaitTrue(() -> !since(suffix, pairs).isEmpty());
        return since(suffix, pairs).get(0);
    }

    private PublisherServer.Request awaitCount(String suffix, int count) {
        awaitTrue(() -> since(suffix).size() >= count);
        return since(suffix).get(count - 1);
    }

    private void awaitTrue(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out, requests " + since(""));
            }
            idle(20);
        }
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
