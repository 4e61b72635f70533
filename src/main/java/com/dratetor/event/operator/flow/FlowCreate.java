/*
 * Source stage of a Flow: on subscription it walks the stored values in order. Each FlowTaskNode
 * is unwrapped and scheduled on that node's token and delay, and each other value goes straight to
 * the consumer.
 */
package com.dratetor.event.operator.flow;

import com.dratetor.event.Flow;
import com.dratetor.event.emitter.CreateConsumerEmitter;
import com.dratetor.event.function.consumer.Consumer;
import com.dratetor.event.node.FlowTaskNode;

public class FlowCreate extends Flow {

    /**
     * The no-argument constructor leaves this as a single null slot, so subscribing then delivers
     * one null.
     */
    private Object[] listObjs = new Object[1];

    public FlowCreate(){}

    public FlowCreate(Object t) {
        listObjs[0] = t;
    }

    public FlowCreate(Object[] listObjs) {
        this.listObjs = listObjs;
    }

    @Override
    protected void subscribeActual(Consumer consumer) {
        for (Object o : listObjs) {
            if(o instanceof FlowTaskNode){
                new CreateConsumerEmitter(consumer)
                        .threadToken(((FlowTaskNode) o).getThreadToken())
                        .delay(((FlowTaskNode) o).getDelay())
                        .accept(((FlowTaskNode) o).getObj());
            }else{
                consumer.accept(o);
            }
        }
    }
}
