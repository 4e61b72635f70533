package com.dratetor.session;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 事件调度器：单线程按到达顺序执行游戏事件
 */
public class Dispatcher {

    private final ExecutorService executorService = Executors.newSingleThreadExecutor();

    public void enqueue(Call call) {
        executorService.execute(call);
    }
}
