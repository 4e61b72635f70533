/*
 * Feeds values to subscribers in one of two ways: a ConsumerSource or ObserverSource calls an
 * emitter, or the code walks a fixed Object array. Consumers are wrapped in a
 * CreateConsumerEmitter, which calls them at once or posts each value to a Handler after the set
 * delay. Observers are wrapped in an emitter that skips a null observer and swallows its
 * exceptions. A failure on one array element is printed and the loop moves on to the next.
 */
package gf.roundtable.event;

import android.os.Handler;

import gf.roundtable.event.consumer.Consumer;
import gf.roundtable.event.consumer.ConsumerEmitter;
import gf.roundtable.event.consumer.ConsumerSource;
import gf.roundtable.event.observer.Observer;
import gf.roundtable.event.observer.ObserverEmitter;
import gf.roundtable.event.observer.ObserverSource;

public class ObservableCreate extends Observable {

    private ObserverSource source;
    private ConsumerSource consumerSource;
    /**
     * Defaults to one null slot, so an instance built with no argument calls a consumer once with
     * null.
     */
    private Object[] list = new Object[1];

    public ObservableCreate() {
    }

    public ObservableCreate(ObserverSource source) {
        this.source = source;
    }

    public ObservableCreate(ConsumerSource consumerSource) {
        this.consumerSource = consumerSource;
    }

    public ObservableCreate(Object obj[]) {
        this.list = obj;
    }

    @Override
    protected void subscribeActual(Observer observer) {

        CreateObserverObserverEmitter emitter = new CreateObserverObserverEmitter(observer);

        // Without an ObserverSource nothing is emitted, and the observer is never called, not even
        // onComplete.
        if (source != null) {
            source.subscribe(emitter);
        }
    }

    @Override
    protected void subscribeActual(Consumer consumer) {

        CreateConsumerEmitter emitter = new CreateConsumerEmitter(consumer);

        // A ConsumerSource, when present, takes precedence over the array and decides how many
        // values are emitted and when.
        if (consumerSource != null) {
            consumerSource.subscribe(emitter);

        } else {
            for (Object obj : list) {
                try {
                    emitter.accept(obj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void subscribeActual(Consumer consumer, Handler handler, int time) {
        CreateConsumerEmitter emitter = new CreateConsumerEmitter(consumer, handler, time);

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                for (Object obj : list) {
                    try {
                        emitter.accept(obj);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        if (consumerSource != null) {
            // The source's emissions go through the same Handler and delay, one posted task per
            // value.
            consumerSource.subscribe(emitter);

        } else {
            // The loop itself is posted without delay, and the emitter posts each element again
            // with the delay. With time 500 and three plugins, one task runs the loop and three
            // tasks each run the consumer about 500 ms later, all on the Handler's thread.
            handler.post(runnable);
        }
    }

    class CreateObserverObserverEmitter<T> implements ObserverEmitter<T> {

        private Observer<? super T> observer;

        public CreateObserverObserverEmitter(Observer<? super T> mobserver) {
            this.observer = mobserver;
        }

        @Override
        public void onNext(T value) {
            try {
                // Each callback checks for a null observer and catches its exceptions, so a
                // failing observer does not stop the source from emitting further values.
                if (observer != null) {
                    observer.onNext(value);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(Throwable e) {
            try {
                if (observer != null) {
                    observer.onError(e);
                }

            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        @Override
        public void onComplete() {
            try {
                if (observer != null) {
                    observer.onComplete();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    class CreateConsumerEmitter<T> implements ConsumerEmitter<T> {

        private Consumer<? super T> consumer;
        private Handler handler;
        private T value;
        private int time;

        public CreateConsumerEmitter(Consumer<? super T> mconsumer) {
            this.consumer = mconsumer;
        }

        public CreateConsumerEmitter(Consumer<? super T> mconsumer, Handler handler, int time) {
            this.consumer = mconsumer;
            this.handler = handler;
            this.time = time;
        }

        @Override
        public void accept(T value) {
            this.value = value;

            if (handler != null) {
                // each posted task keeps its own value so later emissions don't overwrite it
                final T current = value;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            consumer.accept(current);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, time);
            } else {
                try {
                    // Without a Handler the consumer runs on the caller's thread before accept
                    // returns.
                    consumer.accept(value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }
}
