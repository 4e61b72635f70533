/*
 * Handed to a ConsumerSource, which calls accept once per value to emit.
 */
package gf.roundtable.event.consumer;

public interface ConsumerEmitter<T> {

    void accept(T value);
}
