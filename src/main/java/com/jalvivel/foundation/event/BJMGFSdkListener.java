package com.jalvivel.foundation.event;

/**
 * SDK listener provided to developers for receiving SDK status events
 * (for example init, login, logout or purchase results).
 */
public interface BJMGFSdkListener {

    /**
     * Only an event code is delivered, with no message or data.
     */
    public void onBJMGFEvent(int event);

}
