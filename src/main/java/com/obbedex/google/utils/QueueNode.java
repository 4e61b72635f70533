/*
 * A node of QueueLinked: one stored value and the link to the next node, null at the tail.
 */
package com.obbedex.google.utils;

public class QueueNode {
    public Object data;
    public QueueNode next;

    public QueueNode() {
        this(null,null);
    }

    public QueueNode(Object d) {
        this(d,null);
    }

    public QueueNode(Object d, QueueNode n) {
        this.data = d;
        this.next = n;
    }
}
