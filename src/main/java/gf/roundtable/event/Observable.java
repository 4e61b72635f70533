/*
 * Base of a small push pipeline. Static factories build an ObservableCreate from a source or a
 * fixed array, observeOn and setDelayed store a Handler and a delay on this same object, and
 * subscribe picks the matching subscribeActual. Exceptions thrown while subscribing are printed,
 * not passed on to the caller.
 */
package gf.roundtable.event;

import android.os.Handler;

import gf.roundtable.event.consumer.Consumer;
import gf.roundtable.event.consumer.ConsumerSource;
import gf.roundtable.event.observer.Observer;
import gf.roundtable.event.observer.ObserverSource;

import sdk.protocol.base.RTGlobal;

public abstract class Observable<T> {

    private Handler handler;
    /**
     * Delay in milliseconds, used only when a Handler is set; it defaults to zero.
     */
    private int time = 0;

    public static Observable create() {
        return new ObservableCreate();
    }

    public static Observable create(ObserverSource source) {
        return new ObservableCreate(source);
    }

    public static Observable create(ConsumerSource source) {
        return new ObservableCreate(source);
    }

    public static Observable just(Object... obj) {
        return new ObservableCreate(obj);
    }

    public static Observable just() {
        // With no arguments Java picks this overload over the varargs one, so just() emits the
        // plugins currently registered in RTGlobal.
        return new ObservableCreate(RTGlobal.getInstance().getPlugins().toArray());
    }

    public void subscribe(Consumer<? super T> observer) {
        try {
            if (handler != null) {
                subscribeActual(observer, handler, time);
            } else {
                subscribeActual(observer);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void subscribe(Observer<? super T> observer) {

        try {
            subscribeActual(observer);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Observable observeOn(Handler handler) {
        this.handler = handler;
        return this;
    }

    public Observable setDelayed(int time) {
        this.time = time;
        return this;
    }

    protected abstract void subscribeActual(Consumer<? super T> observer);

    protected abstract void subscribeActual(Consumer<? super T> observer, Handler handler, int time);

    protected abstract void subscribeActual(Observer<? super T> observer);
}
