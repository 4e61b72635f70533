/*
 * Declares no methods, so any class may implement it without adding code.
 */
package com.dratetor.router.protocol.function;

public interface ShareProtocol {

}
