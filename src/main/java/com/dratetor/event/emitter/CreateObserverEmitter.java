/*
 * Forwards each Observer callback to the wrapped observer by scheduling it through ThreadExecutors
 * on the set thread token, always with zero delay. onNext, onError and onComplete each build their
 * own task holding the argument, so the observer receives calls on the executor's thread rather
 * than the caller's. Whether the calls keep their order depends on the executor behind that token.
 */
package com.dratetor.event.emitter;

import com.dratetor.event.function.observer.Observer;
import com.dratetor.event.function.observer.ObserverEmitter;
import com.dratetor.event.task.ExecRunnable;
import com.dratetor.event.task.ThreadExecutors;
import com.dratetor.event.task.ThreadToken;

public class CreateObserverEmitter<T> implements ObserverEmitter<T> {

    private ThreadToken threadToken = ThreadToken.DEFAULT;//默认线程
    private Observer<? super T> observer;

    public CreateObserverEmitter(Observer<? super T> observer) {
        this.observer = observer;
    }

    /**
     * Returns this for chaining; it must be called before the on methods, since each one reads the
     * token when it schedules its task.
     */
    public CreateObserverEmitter threadToken(ThreadToken threadToken) {
        this.threadToken = threadToken;
        return this;
    }

    @Override
    public void onNext(T t) {
        ThreadExecutors.run(new OnNextTaskNode(t), threadToken, 0);
    }

    @Override
    public void onError(Throwable e) {
        ThreadExecutors.run(new OnErrorTaskNode(e), threadToken, 0);
    }

    @Override
    public void onComplete() {
        ThreadExecutors.run(new OnCompleteTaskNode(), threadToken, 0);
    }

    /**
     * Captures the value at call time, so the observer later receives the same object that was
     * emitted.
     */
    class OnNextTaskNode extends ExecRunnable {

        private T value;

        public OnNextTaskNode(T value) {
            this.value = value;
        }

        @Override
        public void execute() {
            observer.onNext(value);
        }
    }

    class OnErrorTaskNode extends ExecRunnable {

        private Throwable throwable;

        public OnErrorTaskNode(Throwable throwable){
            this.throwable = throwable;
        }

        @Override
        public void execute() {
            observer.onError(throwable);
        }
    }

    /**
     * Holds no state, because completion carries no value.
     */
    class OnCompleteTaskNode extends ExecRunnable {

        @Override
        public void execute() {
            observer.onComplete();
        }
    }

}
