/*
 * Declares checkDomain, which takes a string, and setLanguage, which takes a language string.
 */
package com.dratetor.router.protocol.function;

public interface NetworkProtocol {

    void checkDomain(String document);

    void setLanguage(String language);

}
