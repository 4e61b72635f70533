/*
 * Receives values, an error or completion from an ObserverSource's emitter.
 */
package gf.roundtable.event.observer;

public interface Observer<T> {

    void onNext(T value);

    void onError(Throwable throwable);

    void onComplete();
}
