/*
 * Callbacks reporting whether a login succeeded or failed with a message.
 */
package com.obbedex.google.ui;

public interface IGoogleLogin {
    public void onSuccess();
    public void onError(String errorMsg);
}
