/*
 * Declares one argument-free getLocation call with no return value.
 */
package com.dratetor.router.protocol.function;

public interface LocationProtocol {

    void getLocation();

}
