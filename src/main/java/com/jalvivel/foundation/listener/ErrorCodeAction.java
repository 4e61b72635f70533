/*
 * Parameterless callback that BaseSdkTools runs after handling an error code.
 */
package com.jalvivel.foundation.listener;

public interface ErrorCodeAction {
    public void doAction();
}
