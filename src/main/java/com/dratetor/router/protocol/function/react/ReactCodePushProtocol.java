/*
 * Contract that turns a bundle name into a JS bundle file string and starts an update for an app
 * key.
 */
package com.dratetor.router.protocol.function.react;

public interface ReactCodePushProtocol {

    String getJsBundleFile(String bundleName);

    void update(String appKey);
}
