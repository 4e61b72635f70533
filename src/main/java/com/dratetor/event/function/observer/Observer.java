/*
 * Callback for a stream of values, together with its error and completion signals.
 */
package com.dratetor.event.function.observer;

public interface Observer<T> {

    void onNext(T t);

    void onError(Throwable throwable);

    void onComplete();
}
