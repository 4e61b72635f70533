/*
 * Moves downstream delivery onto a chosen thread token. Subscribing passes a SubscribeOnObserver
 * upstream, and it forwards each onNext, onError and onComplete through a fresh
 * CreateObserverEmitter set to that token. The downstream observer therefore runs on that token's
 * executor, while the subscription itself stays on the caller's thread.
 */
package com.dratetor.event.operator.observable;

import com.dratetor.event.Observable;
import com.dratetor.event.emitter.CreateObserverEmitter;
import com.dratetor.event.function.AbstractObservable;
import com.dratetor.event.function.observer.Observer;
import com.dratetor.event.task.ThreadToken;

public class ObservableObserveOn extends AbstractObservable {

    private ThreadToken threadToken;

    public ObservableObserveOn(Observable observable, ThreadToken threadToken){
        super(observable);
        this.threadToken = threadToken;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        source.subscribe(new SubscribeOnObserver(observer, threadToken));
    }

    static final class SubscribeOnObserver implements Observer{

        private Observer observer;
        private ThreadToken threadToken;

        public SubscribeOnObserver(Observer observer, ThreadToken threadToken){
            this.observer = observer;
            this.threadToken = threadToken;
        }

        /**
         * A new emitter for each event is enough, because the emitter keeps no state beyond the
         * observer and the token.
         */
        @Override
        public void onNext(Object o) {
            new CreateObserverEmitter(observer).threadToken(threadToken).onNext(o);
        }

        @Override
        public void onError(Throwable throwable) {
            new CreateObserverEmitter(observer).threadToken(threadToken).onError(throwable);
        }

        @Override
        public void onComplete() {
            new CreateObserverEmitter(observer).threadToken(threadToken).onComplete();
        }
    }
}
