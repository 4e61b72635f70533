/*
 * Counts constructed but unfinished tasks in one static AtomicInteger. Each run executes the
 * subclass work and then decrements the count, except that a task which finds the count at 1
 * prints "done!" and leaves it at 1.
 */
package com.zaltador.collect.task;

import java.util.concurrent.atomic.AtomicInteger;

public abstract  class BaseRunnableAtomic implements Runnable {
    private final static int LAST_THREAD_NUMBER = 1;
    private static  AtomicInteger integer = new AtomicInteger(0 );
    public BaseRunnableAtomic(){
        integer.incrementAndGet();
    }
    public abstract void execute();
    public void run(){
        this.execute();
        executeDone();
    }
    private void executeDone() {
        if(integer.intValue() == LAST_THREAD_NUMBER){
            System.out.println("done!");
        }else{
            integer.decrementAndGet();
        }

    }
}
