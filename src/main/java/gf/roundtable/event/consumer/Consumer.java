/*
 * Callback that receives one value per emission from an Observable.
 */
package gf.roundtable.event.consumer;

public interface Consumer<T> {

    void accept(T t);
}
