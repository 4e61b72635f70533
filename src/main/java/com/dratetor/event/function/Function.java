/*
 * Single-method mapping from a T value to an R result; map stages apply it to each value.
 */
package com.dratetor.event.function;

public interface Function<T, R> {

    R apply(T t);

}
