package com.sydatec.core;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratetor.router.component.ServiceComponent;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;
import com.garlatra.brivadex.BRIVADEX;

import org.junit.Test;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The BRIVADEX facade a Java game calls: its calls go through SDKProxyManager into the Unity path.
 */
public class BrivadexTest extends GameTestBase {

    /** A game-side hook on the events' before_ calls, keeping the eventData each brings. */
    public static class Hook extends ServiceComponent {
        static final List<String> data = new CopyOnWriteArrayList<>();
        static Hook hook;

        static synchronized void register() {
            if (hook == null) {
                hook = new Hook();
                ComponentProcess.initComponent(hook, 0, "brivadex_hook");
                EventMethodProcess.initEvent("before_doPay;keep;String;0;3;data`before_doCloseSplash;keep;String;0;3;data", hook);
            }
            data.clear();
        }

        public String keep(String eventData) {
            data.add(eventData);
            return null;
        }
    }

    @Test
    public void zhifuReachesDoPayWithItsProductIdAndLeavesNothingForTheNextCall() {
        Hook.register();
        BRIVADEX.getInstance().zhifu("6", "cp", "http://127.0.0.1:18765/notify", "1", "o-1", "gem_60", "gem.png", "r1", "hero", "12", "s1", "one");
        BRIVADEX.getInstance().closeSplash();
        for (long end = System.currentTimeMillis() + 5000; Hook.data.size() < 2 && System.currentTimeMillis() < end; ) {
            idle(20);
        }
        JSONObject pay = JSON.parseObject(Hook.data.get(0));
        assertEquals("gem_60", pay.getString("productId"));
        assertEquals("o-1", pay.getString("orderNo"));
        assertEquals("", Hook.data.get(1));
    }
}
