/*
 * Declares three calls that each send a single string: callback, event or error.
 */
package com.dratetor.router.protocol.function;

public interface NktProtocol {

    void sendGameCallbackInfo(String method);

    void sendGameEventInfo(String info);

    void sendErrorMessage(String message);

}
