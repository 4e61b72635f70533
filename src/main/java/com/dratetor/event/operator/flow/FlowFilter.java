/*
 * Filter stage: on subscription it subscribes upstream with a FilterConsumer, which passes on only
 * the values the predicate accepts. A null predicate lets every value through. A value that passes
 * goes straight downstream, or through the accept helper when CoreUtil.haveParent returns false.
 * The helper unwraps a FlowTaskNode and schedules its object on the node's thread token and delay.
 */
package com.dratetor.event.operator.flow;

import com.dratetor.event.Flow;
import com.dratetor.event.emitter.CreateConsumerEmitter;
import com.dratetor.event.function.AbstractFlow;
import com.dratetor.event.function.Predicate;
import com.dratetor.event.function.consumer.Consumer;
import com.dratetor.event.node.FlowTaskNode;
import com.dratetor.event.util.CoreUtil;

public class FlowFilter extends AbstractFlow{

    private Predicate predicate;

    public FlowFilter(Flow flow, Predicate predicate) {
        super(flow);
        this.predicate = predicate;
    }

    @Override
    protected void subscribeActual(Consumer consumer) {
        source.subscribe(new FilterConsumer(consumer, predicate));
    }


    final class FilterConsumer extends AbstractConsumer{


        private Consumer consumer;
        private Predicate predicate;

        public FilterConsumer(Consumer consumer, Predicate predicate){
            this.consumer = consumer;
            this.predicate = predicate;
        }

        @Override
        public void accept(Object t) {
            if(predicate != null){
                if(predicate.apply(t)){
                    // The predicate sees the value exactly as it arrived, so for a FlowTaskNode it
                    // tests the node itself, not the wrapped object.
                    if(CoreUtil.haveParent(consumer)){
                        consumer.accept(t);
                    }else{
                        accept(t, consumer);
                    }
                }
            }else{
                accept(t, consumer);
            }
        }


        /**
         * Overload used for final delivery: a FlowTaskNode is unwrapped and its object is
         * scheduled, and any other object is passed on directly.
         */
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
