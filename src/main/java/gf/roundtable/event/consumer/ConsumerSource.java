/*
 * Producer for consumer subscriptions; withParams stores one object and returns this for chaining,
 * and subscribe can read it through getParams.
 */
package gf.roundtable.event.consumer;

public abstract class ConsumerSource<T>{

    private Object params;

    public ConsumerSource withParams(Object params) {
        this.params = params;
        return this;
    }

    public Object getParams() {
        return params;
    }

    public abstract void subscribe(ConsumerEmitter<? super T> emitter);

}
