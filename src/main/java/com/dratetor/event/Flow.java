package com.dratetor.event;

import com.dratetor.event.function.Function;
import com.dratetor.event.function.Predicate;
import com.dratetor.event.function.consumer.Consumer;
import com.dratetor.event.operator.flow.FlowCreate;
import com.dratetor.event.operator.flow.FlowFilter;
import com.dratetor.event.operator.flow.FlowMap;

import java.util.Collection;

/**
 * 事件流：just 发射数据，filter 过滤，map 转换，subscribe 消费
 */
public abstract class Flow {

    /**
     * 发射一个空数据
     */
    public static Flow just() {
        return new FlowCreate();
    }

    /**
     * 数组与集合逐个发射，其他对象直接发射
     */
    public static Flow just(Object obj) {
        if (obj instanceof Object[]) {
            return new FlowCreate((Object[]) obj);
        }
        if (obj instanceof Collection) {
            return new FlowCreate(((Collection) obj).toArray());
        }
        return new FlowCreate(obj);
    }

    public Flow filter(Predicate predicate) {
        return new FlowFilter(this, predicate);
    }

    public Flow map(Function function) {
        return new FlowMap(this, function);
    }

    public void subscribe(Consumer consumer) {
        subscribeActual(consumer);
    }

    protected abstract void subscribeActual(Consumer consumer);
}
