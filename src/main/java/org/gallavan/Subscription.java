package org.gallavan;

/**
 *
 * A Subscription represents a one-to-one lifecycle of a Subscriber subscribing
 * to a Publisher.
 * <p>
 * It can only be used by a single Subscriber.
 * <p>
 *
 * It is used to both signal desire for data and cancel demand (and allow
 * resource cleanup).
 * <p>
 *  Operations are processed async.
 *
 * @see Publisher
 * @see Subscriber
 */
public interface Subscription {

    /**
     * No events will be sent by a Publisher until demand is signalled via
     * request(long n)
     *
     * @param n the strictly positive number of elements to requests to the upstream
     */
    public void request(long n);

    /**
     * Request the Publisher to cancel the streaming  of the Subscriber,
     * Once cancelled; Publisher stops sending notifications to the Subscriber
     *
     *
     */
    public void cancel();
}
