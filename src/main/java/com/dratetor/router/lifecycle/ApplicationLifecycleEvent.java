/*
 * Integer codes for Application lifecycle callbacks, chained from 0 up to 5.
 */
package com.dratetor.router.lifecycle;

/**
 * @Description: Application生命周期事件
 */

public interface ApplicationLifecycleEvent {
    /**
     * Starting at 0 keeps these codes below the Activity range, which begins at 100.
     */
    int APPLICATION_ONCREATE = 0X0;
    int ATTACHBASECONTEXT = APPLICATION_ONCREATE + 1;
    int APPLICATION_CONFIGURATION_CHANGED = ATTACHBASECONTEXT + 1;
    int ON_LOWMEMORY = APPLICATION_CONFIGURATION_CHANGED + 1;
    int ON_TERMINATE = ON_LOWMEMORY + 1;
    int ON_TRIMMEMORY = ON_TERMINATE + 1;
}
