/*
 * Receives one value at a time through accept and returns no result.
 */
package com.dratetor.event.function.consumer;

public interface Consumer<T> {

    void accept(T t);
}
