package com.dratetor.event;

import com.dratetor.event.function.observer.Observer;
import com.dratetor.event.function.observer.ObserverSource;
import com.dratetor.event.operator.observable.ObservableCreate;
import com.dratetor.event.operator.observable.ObservableObserveOn;
import com.dratetor.event.operator.observable.ObservableSubscibeOn;
import com.dratetor.event.task.ThreadToken;

/**
 * 被观察者：create 创建，subscribeOn / observeOn 切换线程，subscribe 订阅
 */
public abstract class Observable {

    public static Observable create(ObserverSource source) {
        return new ObservableCreate(source);
    }

    public Observable subscribeOn(ThreadToken threadToken) {
        return new ObservableSubscibeOn(this, threadToken);
    }

    public Observable observeOn(ThreadToken threadToken) {
        return new ObservableObserveOn(this, threadToken);
    }

    public void subscribe(Observer observer) {
        subscribeActual(observer);
    }

    protected abstract void subscribeActual(Observer observer);
}
