/*
 * Observable built from an ObserverSource: each subscription wraps the observer in a default-token
 * CreateObserverEmitter, so every event the source emits is scheduled through ThreadExecutors.
 */
package com.dratetor.event.operator.observable;

import com.dratetor.event.Observable;
import com.dratetor.event.emitter.CreateObserverEmitter;
import com.dratetor.event.function.observer.Observer;
import com.dratetor.event.function.observer.ObserverSource;

public class ObservableCreate extends Observable {

    private ObserverSource observerSource;

    public ObservableCreate(ObserverSource observerSource) {
        this.observerSource = observerSource;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        observerSource.subscribe(new CreateObserverEmitter(observer));
    }
}
