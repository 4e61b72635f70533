package com.dratetor.event.task;

import com.dratetor.router.internal.Debugger;

/**
 * 可切换线程执行的任务，异常只记录不抛出
 */
public abstract class ExecRunnable implements Runnable {

    public abstract void execute();

    @Override
    public void run() {
        try {
            execute();
        } catch (Throwable e) {
            Debugger.exception(e);
        }
    }
}
