/*
 * Declares isUseJs, receiveInfo by event name, and setSdkValue and getSdkValue by key, with an
 * optional default.
 */
package com.dratetor.router.protocol.function;

public interface JsProxyProtocal {

    void receiveInfo(String eventName);

    boolean isUseJs();

    void setSdkValue(String key, String value);

    String getSdkValue(String key);

    String getSdkValue(String key, String defaultValue);

}
