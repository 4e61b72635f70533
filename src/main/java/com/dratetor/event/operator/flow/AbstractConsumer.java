/*
 * Common base for the Consumer wrappers inside flow stages; it adds nothing to Consumer.
 */
package com.dratetor.event.operator.flow;

import com.dratetor.event.function.consumer.Consumer;

public abstract class AbstractConsumer<T> implements Consumer<T> {
}
