/*
 * Moves the act of subscribing onto a chosen thread token. subscribeActual schedules a
 * SubscribeTask with zero delay and returns at once. The task later subscribes the observer to the
 * upstream Observable on the executor's thread, so upstream work and events begin only once that
 * task runs.
 */
package com.dratetor.event.operator.observable;

import com.dratetor.event.Observable;
import com.dratetor.event.function.AbstractObservable;
import com.dratetor.event.function.observer.Observer;
import com.dratetor.event.task.ExecRunnable;
import com.dratetor.event.task.ThreadExecutors;
import com.dratetor.event.task.ThreadToken;

public class ObservableSubscibeOn extends AbstractObservable{

    private ThreadToken threadToken;

    public ObservableSubscibeOn(Observable observable, ThreadToken threadToken){
        super(observable);
        this.threadToken = threadToken;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        ThreadExecutors.run(new SubscribeTask(source, observer), threadToken, 0);
    }

    static final class SubscribeTask extends ExecRunnable {

        private Observable observable;
        private Observer observer;

        public SubscribeTask(Observable observable, Observer observer){
            this.observable = observable;
            this.observer = observer;
        }

        @Override
        public void execute() {
            observable.subscribe(observer);
        }
    }
}
