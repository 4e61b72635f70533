/*
 * Map stage: on subscription it subscribes upstream with a MapConsumer, which applies the function
 * to each value and hands the result on. A null function passes values through unchanged. When
 * CoreUtil.haveParent returns false, results go through the accept helper, which unwraps a
 * FlowTaskNode and schedules its object on the node's thread token and delay.
 */
package com.dratetor.event.operator.flow;

import com.dratetor.event.Flow;
import com.dratetor.event.emitter.CreateConsumerEmitter;
import com.dratetor.event.function.AbstractFlow;
import com.dratetor.event.function.Function;
import com.dratetor.event.function.consumer.Consumer;
import com.dratetor.event.node.FlowTaskNode;
import com.dratetor.event.util.CoreUtil;

public class FlowMap extends AbstractFlow {


    private Function function;

    public FlowMap(Flow flow, Function function) {
        super(flow);
        this.function = function;
    }

    @Override
    protected void subscribeActual(Consumer consumer) {
        source.subscribe(new MapConsumer(function, consumer));
    }

    static final class MapConsumer extends AbstractConsumer{

        private Function function;
        private Consumer consumer;

        public MapConsumer(Function function, Consumer consumer){
            this.function = function;
            this.consumer = consumer;
        }

        @Override
        public void accept(Object t) {
            if(function != null){
                // A FlowTaskNode returned here is scheduled only in the haveParent-false branch;
                // in the other branch it reaches the consumer as it is.
                Object obj = function.apply(t);
                if(CoreUtil.haveParent(consumer)){
                    consumer.accept(obj);
                }else{
                    accept(obj, consumer);
                }
            }else{
                accept(t, consumer);
            }
        }

        void accept(Object obj, Consumer consumer){
            if(obj instanceof FlowTaskNode){
                new CreateConsumerEmitter(consumer)
                        .threadToken(((FlowTaskNode) obj).getThreadToken())
                        .delay(((FlowTaskNode) obj).getDelay())
                        .accept(((FlowTaskNode) obj).getObj());
            }else{
                consumer.accept(obj);
            }
        }
    }

}
