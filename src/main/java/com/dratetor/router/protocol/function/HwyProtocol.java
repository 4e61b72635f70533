/*
 * Declares four string getters: token, uid, appid and uuid.
 */
package com.dratetor.router.protocol.function;

public interface HwyProtocol {

    String token();

    String uid();

    String appid();

    String uuid();

}
