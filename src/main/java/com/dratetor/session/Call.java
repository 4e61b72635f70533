package com.dratetor.session;

import com.dratetor.router.internal.Debugger;

/**
 * 一次游戏事件调用，由 Dispatcher 按顺序执行
 */
public abstract class Call implements Runnable {

    protected abstract void execute();

    @Override
    public final void run() {
        try {
            execute();
        } catch (Throwable e) {
            Debugger.exception(e);
        }
    }
}
