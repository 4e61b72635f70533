/*
 * Single-method boolean test on a T value; filter stages pass on only the values for which it
 * returns true.
 */
package com.dratetor.event.function;

public interface Predicate<T> {

    boolean apply(T t);

}
