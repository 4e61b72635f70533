/*
 * Wraps a Consumer so that each value passed to accept is scheduled as a task through
 * ThreadExecutors on the set thread token after the set delay, instead of being delivered on the
 * caller's thread. The chained threadToken and delay setters must run before accept, because
 * accept reads both fields at the moment it schedules.
 */
package com.dratetor.event.emitter;

import com.dratetor.event.function.consumer.Consumer;
import com.dratetor.event.function.consumer.ConsumerEmitter;
import com.dratetor.event.task.ExecRunnable;
import com.dratetor.event.task.ThreadExecutors;
import com.dratetor.event.task.ThreadToken;

public class CreateConsumerEmitter implements ConsumerEmitter{

    private ThreadToken threadToken = ThreadToken.DEFAULT;//默认线程
    /**
     * Passed unchanged to ThreadExecutors.run, which decides how it is applied; zero means no
     * added delay.
     */
    private int delay = 0;//延时执行
    private Consumer consumer;

    public CreateConsumerEmitter(Consumer consumer) {
        this.consumer = consumer;
    }

    public CreateConsumerEmitter threadToken(ThreadToken threadToken) {
        this.threadToken = threadToken;
        return this;
    }

    public CreateConsumerEmitter delay(int delay) {
        this.delay = delay;
        return this;
    }

    @Override
    public void accept(Object o) {
        ThreadExecutors.run(new AcceptTask(o), threadToken, delay);
    }



    /**
     * Carries one value so that the consumer call can happen later, when the executor runs
     * execute.
     */
    class AcceptTask extends ExecRunnable{

        private Object value;

        public AcceptTask(Object value){
            this.value = value;
        }

        @Override
        public void execute() {
            consumer.accept(value);
        }
    }

}
