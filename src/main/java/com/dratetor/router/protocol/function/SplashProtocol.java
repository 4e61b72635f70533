/*
 * Declares showSplash taking a float alpha and dissmissSplash taking nothing.
 */
package com.dratetor.router.protocol.function;

public interface SplashProtocol {

    void dissmissSplash();

    void showSplash(float alpha);
}
