package com.dratetor.router.event.function;

/**
 * 生命周期事件关联的动作
 */
public interface Action {
    void run();
}
