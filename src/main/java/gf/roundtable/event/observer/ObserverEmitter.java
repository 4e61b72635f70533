/*
 * Handed to an ObserverSource, which calls onNext, onError and onComplete to reach the observer.
 */
package gf.roundtable.event.observer;

public interface ObserverEmitter<T> {

    void onNext(T value);

    void onError(Throwable throwable);

    void onComplete();
}
