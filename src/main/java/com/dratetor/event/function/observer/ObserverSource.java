/*
 * Producer whose subscribe pushes events into the emitter it is given; ObservableCreate calls it
 * once per subscription.
 */
package com.dratetor.event.function.observer;

public abstract class ObserverSource<T> {

    public abstract void subscribe(ObserverEmitter<T> observerEmitter);

}
