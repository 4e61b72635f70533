/*
 * Receives SDK event codes together with an accompanying message string.
 */
package com.jalvivel.foundation.event;

/**
 * 给被依赖方开发用的
 */
public interface SdkListenter {
    public void onBJMGFEvent(int event, String msg);
}
