/*
 * Wraps one SDK event code, such as recharge success (19) or failure (20), fixed at construction.
 */
package com.jalvivel.foundation.event;

public class FoundationSdkEvent {

    /**
     * 充值成功
     */
    public static final int RECHARGE_SUCCESS = 19;
    public static final int RECHARGE_FAIL = 20;

    private int eventId;

    public FoundationSdkEvent(int eventId) {
        this.eventId = eventId;
    }

    public int getEventId() {
        return eventId;
    }

}
