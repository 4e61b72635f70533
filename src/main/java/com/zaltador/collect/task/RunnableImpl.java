/*
 * A task with an empty body; its only effect is the counting its base class does.
 */
package com.zaltador.collect.task;

public class RunnableImpl extends BaseRunnableAtomic {
    @Override
    public void execute() {

        // 任务执行区
    }
}
