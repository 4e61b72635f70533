/*
 * Base for Flow stages that wrap an upstream Flow, kept in source for subclasses to subscribe to.
 */
package com.dratetor.event.function;

import com.dratetor.event.Flow;

public abstract class AbstractFlow extends Flow {

    protected Flow source;

    public AbstractFlow(Flow source){
        this.source = source;
    }

}
