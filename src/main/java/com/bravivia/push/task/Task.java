/*
 * Base class that holds the context, the event reporter and the push type string shared by each
 * task subclass.
 */
package com.bravivia.push.task;

import android.content.Context;

public class Task {

    protected PushCollectEvent event;
    protected String type;
    protected Context context;

    public Task(Context context, PushCollectEvent event, String type) {
        this.event = event;
        this.type = type;
        this.context = context;
    }
}
