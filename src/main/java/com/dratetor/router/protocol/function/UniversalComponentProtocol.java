/*
 * Declares two domain string getters and sendMessage, which takes a Params.
 */
package com.dratetor.router.protocol.function;

import com.dratetor.router.utils.Params;

public interface UniversalComponentProtocol {

    String getDomain();

    String getNewPushDomain();

    void sendMessage(Params params);

}
