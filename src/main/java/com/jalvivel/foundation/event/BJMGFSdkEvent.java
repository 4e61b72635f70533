package com.jalvivel.foundation.event;

/**
 * SDK 内部事件，由 SdkListenter 转给接入方
 */
public class BJMGFSdkEvent {

    private int eventId;
    private String eventValue = "";

    public BJMGFSdkEvent(int eventId) {
        this.eventId = eventId;
    }

    public BJMGFSdkEvent(int eventId, String eventValue) {
        this.eventId = eventId;
        this.eventValue = eventValue;
    }

    public int getEventId() {
        return eventId;
    }

    public String getEventValue() {
        return eventValue;
    }
}
