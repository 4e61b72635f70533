/*
 * A link in the queue's chain, holding one payload object and a reference to the following node,
 * which is null at the tail.
 */
package com.jalvivel.foundation.utils.queen;

public class QueueNode {
    public Object data;
    public QueueNode next;

    public QueueNode() {
        this(null, null);
    }

    public QueueNode(Object theData) {
        this(theData, null);
    }

    public QueueNode(Object thedata, QueueNode thenext) {
        data = thedata;
        next = thenext;
    }
}
