/*
 * Declares checkObb and a setPublicKey call taking the key as a string.
 */
package com.dratetor.router.protocol.function;

public interface ObbProtocol {

    void checkObb();

    void setPublicKey(String key);

}
