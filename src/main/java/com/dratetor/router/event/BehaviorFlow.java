package com.dratetor.router.event;

import com.dratetor.event.function.Predicate;
import com.dratetor.router.event.function.Action;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 记录最近一次生命周期事件，并执行与之关联的动作
 */
public class BehaviorFlow {

    private Object value;
    private final Map<Predicate, Action> relevances = new LinkedHashMap<>();

    private BehaviorFlow(Object value) {
        this.value = value;
    }

    public static BehaviorFlow createDefault(Object value) {
        return new BehaviorFlow(value);
    }

    public synchronized void onNext(Object value) {
        this.value = value;
        for (Map.Entry<Predicate, Action> entry : relevances.entrySet()) {
            if (entry.getKey().apply(value)) {
                entry.getValue().run();
            }
        }
    }

    public synchronized BehaviorFlow relevance(Predicate<Integer> predicate, Action action) {
        relevances.put(predicate, action);
        return this;
    }
}
