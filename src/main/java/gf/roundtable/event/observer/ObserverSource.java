/*
 * Producer for Observer subscriptions; withParams stores one object and returns this, and
 * subscribe can read it through getParams.
 */
package gf.roundtable.event.observer;

public abstract class ObserverSource<T>{

    private Object params;

    public ObserverSource withParams(Object params) {
        this.params = params;
        return this;
    }

    public Object getParams() {
        return params;
    }

    public abstract void subscribe(ObserverEmitter<? super T> emitter);

}
