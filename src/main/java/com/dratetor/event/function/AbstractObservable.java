/*
 * Base for Observable stages that wrap an upstream Observable, kept in source so subclasses can
 * subscribe to it.
 */
package com.dratetor.event.function;

import com.dratetor.event.Observable;

public abstract class AbstractObservable extends Observable {

    protected Observable source;

    public AbstractObservable(Observable source){
        this.source = source;
    }
}
