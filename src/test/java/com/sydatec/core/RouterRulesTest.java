package com.sydatec.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Looper;

import com.GF.framework.SDKProxyManager;
import com.dratetor.event.Flow;
import com.dratetor.event.function.Function;
import com.dratetor.event.function.Predicate;
import com.dratetor.event.function.consumer.Consumer;
import com.dratetor.event.node.FlowTaskNode;
import com.dratetor.event.task.ThreadToken;
import com.dratetor.router.component.ServiceComponent;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.process.ComponentProcess;
import com.dratetor.router.process.EventMethodProcess;
import com.dratetor.router.utils.NotFoundComponentException;
import com.dratetor.router.utils.Params;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import sdk.proxy.component.StringToolComponent;
import sdk.proxy.protocol.StringToolProtocol;

public class RouterRulesTest extends GameTestBase {

    interface Unregistered {
    }

    /** A component registered the way a generated Mediator does it, recording what reaches it. */
    public static class Probe extends ServiceComponent {
        static final List<String> calls = new CopyOnWriteArrayList<>();
        static Probe first;
        static Probe last;

        static synchronized void register() {
            if (first == null) {
                first = new Probe();
                last = new LastProbe();
                ComponentProcess.initComponent(first, 20000, "probe_first");
                ComponentProcess.initComponent(last, -1, "probe_last");
                EventMethodProcess.initEvent("controllEvent;control;String;0;3;json`before_probe;before;String;0;3;data"
                        + "`probe;handle;Params;0;3;params`after_probe;after;String;0;3;data`probe_ui;onUi;;0;1;", first);
            }
            calls.clear();
        }

        public String control(String json) {
            return json.contains("blocked") ? "handled" : null;
        }

        public String before(String data) {
            calls.add("before");
            return data.contains("stop") ? "stopped" : null;
        }

        public void handle(Params params) {
            calls.add("handle " + params.getString("value"));
        }

        public void after(String data) {
            calls.add("after");
        }

        public void onUi() {
            calls.add("ui " + (Looper.myLooper() == Looper.getMainLooper()));
        }
    }

    public static class LastProbe extends Probe {
    }

    private static List<String> awaitCalls(int count) {
        long end = System.currentTimeMillis() + 5000;
        while (Probe.calls.size() < count && System.currentTimeMillis() < end) {
            idle(20);
        }
        idle(100);
        return new ArrayList<>(Probe.calls);
    }

    @Test
    public void eventsRunWithBeforeAndAfterHooksUnlessIntercepted() {
        Probe.register();
        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"probe\",\"eventData\":{\"value\":\"v1\"}}");
        assertEquals(Arrays.asList("before", "handle v1", "after"), awaitCalls(3));

        Probe.calls.clear();
        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"probe\",\"eventData\":{\"value\":\"stop\"}}");
        assertEquals(Arrays.asList("before"), awaitCalls(1));

        Probe.calls.clear();
        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"probe\",\"eventData\":{\"value\":\"blocked\"}}");
        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"PROBE_UI\"}");
        assertEquals(Arrays.asList("ui true"), awaitCalls(1));
    }

    @Test
    public void componentsAreFoundByProtocolAndOrderedByPriority() throws Exception {
        Probe.register();
        StringToolProtocol stringTool = ComponentPool.getInstance().getComponent(StringToolProtocol.class);
        assertTrue(stringTool instanceof StringToolComponent);
        assertSame(Probe.last, ComponentPool.getInstance().getComponentByTitle("probe_last"));
        try {
            ComponentPool.getInstance().getComponent(Unregistered.class);
            fail();
        } catch (NotFoundComponentException e) {
            assertTrue(e.getMsg().contains(Unregistered.class.getCanonicalName()));
        }
        List services = ComponentPool.getInstance().getServiceComponents();
        assertSame(Probe.first, services.get(0));
        assertSame(Probe.last, services.get(services.size() - 1));
    }

    @Test
    public void flowFiltersMapsAndHopsToTheMainThread() throws Exception {
        final List<Object> seen = new CopyOnWriteArrayList<>();
        Flow.just(Arrays.asList(1, 2, 3, 4)).filter(new Predicate<Integer>() {
            @Override
            public boolean apply(Integer i) {
                return i % 2 == 0;
            }
        }).map(new Function<Integer, Object>() {
            @Override
            public Object apply(Integer i) {
                return i * 10;
            }
        }).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                seen.add(o);
            }
        });
        assertEquals(Arrays.asList(20, 40), seen);

        seen.clear();
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                Flow.just("x").map(new Function<String, FlowTaskNode>() {
                    @Override
                    public FlowTaskNode apply(String s) {
                        return new FlowTaskNode<>(s, ThreadToken.UI);
                    }
                }).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        seen.add(s + (Looper.myLooper() == Looper.getMainLooper()));
                    }
                });
            }
        });
        worker.start();
        worker.join();
        assertTrue(seen.isEmpty());
        idle(50);
        assertEquals(Arrays.asList("xtrue"), seen);
    }
}
