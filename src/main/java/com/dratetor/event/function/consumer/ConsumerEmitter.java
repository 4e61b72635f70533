/*
 * Has the same accept shape as Consumer and is implemented by emitters that schedule delivery to a
 * Consumer.
 */
package com.dratetor.event.function.consumer;

public interface ConsumerEmitter<T> {

    void accept(T t);
}
