package com.dratetor.event.node;

import com.dratetor.event.task.ThreadToken;

/**
 * 携带线程信息的数据节点，消费时切换到对应线程
 */
public class FlowTaskNode<T> {

    private T obj;
    private ThreadToken threadToken;
    private int delay;

    public FlowTaskNode(T obj, ThreadToken threadToken) {
        this(obj, threadToken, 0);
    }

    public FlowTaskNode(T obj, ThreadToken threadToken, int delay) {
        this.obj = obj;
        this.threadToken = threadToken;
        this.delay = delay;
    }

    public T getObj() {
        return obj;
    }

    public ThreadToken getThreadToken() {
        return threadToken;
    }

    public int getDelay() {
        return delay;
    }
}
