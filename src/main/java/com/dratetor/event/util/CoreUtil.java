/*
 * Reports whether a Consumer is an AbstractConsumer instance; a null consumer gives false, since
 * instanceof fails on null.
 */
package com.dratetor.event.util;

import com.dratetor.event.function.consumer.Consumer;
import com.dratetor.event.operator.flow.AbstractConsumer;

public class CoreUtil {

    public synchronized static boolean haveParent(Consumer consumer) {
        if (consumer instanceof AbstractConsumer) {
            return true;
        }

        return false;
    }
}
