package org.gallavan;

import org.reactivestreams.Subscriber;

/**
 * A Queues a processer have both the capabilities (its behaviour specifies the
 * semantics in tandem) of the respective interfaces.
 *
 * A Processor represents a processing stage—which is both a Subscriber
 * and a Publisher and obeys the contracts of both.
 *
 *
 * @see Publisher
 * @see Subscriber
 */
public interface Processor<T, R> extends Subscriber<T>, Publisher<R> {
}
