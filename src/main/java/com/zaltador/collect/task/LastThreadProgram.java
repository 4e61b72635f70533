/*
 * A standalone main that exercises the shared counter in BaseRunnableAtomic: 1000 tasks, a
 * three-second pause, one late task, then 1000 more, all on a cached pool.
 */
package com.zaltador.collect.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LastThreadProgram {
    static ExecutorService executorService= Executors.newCachedThreadPool();

    public static void main(String[] args) {

        //开始线程
        for(int i = 0;i < 1000;i++) {
            executorService.submit(new RunnableImpl());
        }
        //模拟拖后的线程的睡眠操作
        try {
            Thread.sleep(3000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        //拖后线程
        executorService.submit(new RunnableImpl());
        //继续处理任务
        for(int i = 0;i < 1000;i++) {
            executorService.submit(new RunnableImpl());
        }
        // Printed as soon as the last task is submitted, not when the tasks finish; nothing here
        // waits for the pool.
        System.out.println("end");
    }
}
