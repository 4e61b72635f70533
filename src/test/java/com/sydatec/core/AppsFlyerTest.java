package com.sydatec.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.GF.framework.SDKProxyManager;
import com.appsflyer.AppsFlyerLib;
import com.dratetor.router.helper.ChannelHelper;
import com.dratetor.router.internal.EventManage;
import com.dratetor.router.model.ChannelInfo;
import com.dratetor.router.model.ProjectInfo;
import com.dratetor.router.model.PurchaseInfo;
import com.dratetor.router.pool.ProxyPool;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import server.PublisherServer;

public class AppsFlyerTest extends GameTestBase {

    private int events;
    private int requests;

    @Before
    public void mark() {
        events = AppsFlyerLib.getInstance().getTrackedEvents().size();
        requests = server.requests().size();
    }

    @Test
    public void sdkAndGameEventsAreTrackedWithTheDevKeyAndCollected() {
        send("doInit", "{}");
        send("doInit", "{}");
        SDKProxyManager.SetSDKValue("roleID", "r9");
        send("updateRoleInfo", "{\"Name\":\"CreateRole\"}");
        ChannelHelper.getInstance().sdkAccountRegister(new ChannelInfo());
        EventManage.getInstance().zhifuFinish(purchase("3300", true), true);
        send("doAppflyerTrackSelfDefine", "{\"selfEventName\":\"tutorial_done\"}");
        // a login is tracked for Taiwan only
        send("updateRoleInfo", "{\"Name\":\"EnterGame\"}");

        awaitEvents(5);
        Map<String, Map<String, Object>> byName = new TreeMap<>();
        for (AppsFlyerLib.TrackedEvent event : tracked()) {
            byName.put(event.name, event.values);
        }
        assertEquals("[af_purchase, createrole, register, sdk_installs, tutorial_done]", byName.keySet().toString());
        assertEquals("r9", byName.get("createrole").get("af_role_id"));
        assertEquals("3300|KRW", byName.get("af_purchase").get("af_revenue") + "|" + byName.get("af_purchase").get("af_currency"));
        // the sandbox mark goes with the purchase only
        awaitRequest("_e.gif", "em=AF", "ep=af_purchase", "eone=1", "au=r9");
        awaitRequest("_e.gif", "em=AF", "eb=tutorial_done", "au=r9");
        awaitRequest("_e.gif", "em=AF", "eb=createrole", "au=r9");
        assertEquals(1, count("_e.gif", "eone=1"));
    }

    @Test
    public void taiwanProxyGamesTrackLoginAndTripleTheRevenue() {
        ProjectInfo project = ProxyPool.getInstance().getProjectInfo();
        project.setArea("tw");
        project.setOtherOperator("tw_pgandroid");
        send("updateRoleInfo", "{\"Name\":\"EnterGame\"}");
        awaitEvents(1);
        assertEquals("login", tracked().get(0).name);
        EventManage.getInstance().zhifuFinish(purchase("100", false), true);
        awaitEvents(2);
        assertEquals("300.0", tracked().get(1).values.get("af_revenue"));
    }

    private static PurchaseInfo purchase(String money, boolean sandbox) {
        PurchaseInfo info = new PurchaseInfo();
        info.setMoney(money);
        info.setCurrency("KRW");
        info.setContentType("gem");
        info.setContentId("gem_100");
        info.setSandbox(sandbox);
        return info;
    }

    private List<AppsFlyerLib.TrackedEvent> tracked() {
        List<AppsFlyerLib.TrackedEvent> all = AppsFlyerLib.getInstance().getTrackedEvents();
        return new ArrayList<>(all.subList(events, all.size()));
    }

    private void awaitEvents(int count) {
        long end = System.currentTimeMillis() + 10000;
        while (tracked().size() < count && System.currentTimeMillis() < end) {
            idle(20);
        }
        idle(200);
        assertEquals(tracked().toString(), count, tracked().size());
    }

    /** Waits for a request since the test began whose path ends with the suffix and whose params hold the key=value pairs. */
    private void awaitRequest(String suffix, String... pairs) {
        long end = System.currentTimeMillis() + 10000;
        while (count(suffix, pairs) == 0) {
            if (System.currentTimeMillis() > end) {
                fail("no request " + suffix + " with " + String.join(" ", pairs));
            }
            idle(20);
        }
    }

    private int count(String suffix, String... pairs) {
        int found = 0;
        List<PublisherServer.Request> all = server.requests();
        for (PublisherServer.Request request : all.subList(requests, all.size())) {
            boolean match = request.path.endsWith(suffix);
            for (String pair : pairs) {
                int eq = pair.indexOf('=');
                match &= pair.substring(eq + 1).equals(request.params.get(pair.substring(0, eq)));
            }
            found += match ? 1 : 0;
        }
        return found;
    }

    private static void send(String eventName, String eventData) {
        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"" + eventName + "\",\"eventData\":" + eventData + "}");
    }
}
