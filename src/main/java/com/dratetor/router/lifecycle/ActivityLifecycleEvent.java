/*
 * Integer codes for Activity lifecycle callbacks, each one more than the last, so they run from
 * 100 to 111 with no gaps.
 */
package com.dratetor.router.lifecycle;

/**
 * @Description: Activity生命周期事件
 */

public interface ActivityLifecycleEvent {

    /**
     * Hex 0x64 is 100, and every later code is chained from this base, so changing it shifts all
     * twelve values.
     */
    int ON_CREATE = 0X64; //100
    int ON_ACTIVITY_RESULT = ON_CREATE + 1; //101
    int ON_NEW_INTENT = ON_ACTIVITY_RESULT + 1; //102
    int ON_CONFIGURATION_CHANGED = ON_NEW_INTENT + 1; //103
    int ON_REQUEST_PERMISSIONS_RESULT = ON_CONFIGURATION_CHANGED +1;//104
    int ON_DESTORY = ON_REQUEST_PERMISSIONS_RESULT + 1; //105
    int ON_BACKPRESSED = ON_DESTORY + 1; //106
    int ON_PAUSE = ON_BACKPRESSED + 1;  //107
    int ON_START = ON_PAUSE + 1; //108
    int ON_STOP = ON_START + 1; // 109
    int ON_RESTART = ON_STOP + 1; //110
    int ON_RESUME = ON_RESTART + 1; //111
}
