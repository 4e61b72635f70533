/*
 * Singly linked node holding an arbitrary object and a link to the next node, both null by
 * default.
 */
package com.obbedex.ft_onestore_pay.entity;

public class QueueNode {
    public Object data;
    public QueueNode next;
    public QueueNode(){
        this(null,null);
    }
    public QueueNode(Object object){
        this(object,null);
    }
    public QueueNode(Object object,QueueNode p){
        this.data=object;
        this.next=p;
    }
}
