package org.gallavan;

import org.reactivestreams.Subscriber;

/**
 *
 * A Publisher is a provider of a potentially unbounded number of sequenced
 * Elements, publishing them according to the demand received from its
 * Subscriber(s).
 *
 * A Publisher can serve multiple Subscribers subscribed by the subscribe
 * call.
 *
 *
 * @see Subscriber
 * @see Subscription
 */
public interface Publisher<T> {
    /**
     * Request Publisher to start streaming data.
     * <p>
     * Its a "factory method" and can be invoked many times;
     * each time starting a new {@link Subscription}.
     * <p>
     *
     * No data will start flowing until the {@link Subscription#request(long)} method
     *
     *
     * This method returns void. Errors related to subscription are signalled
     * via onError method to the Subscriber.
     *
     * If invoked more than once then {@link Subscriber#onError(Throwable)} method of
     * the {@link Subscriber} is invoked with IllegalStateException exception.
     *
     * @param s A non-null value passed to the onSubscribe method of the
     *                          Subscriber {@link Subscriber#onSubscribe(Subscription)}
     */
    void subscribe(Subscriber<? super T> s);
}
