/*
 * Contract exposing a React host and instance manager as plain Objects, a developer-support flag,
 * the list of bundle components and a separate channel bundle component.
 */
package com.dratetor.router.protocol.function.react;

import java.util.List;

public interface ReactHelperProtocol {

    Object getReactNativeHost();
    Object getReactInstanceManager();

    boolean isUseDeveloperSupport();

    List<ReactBundleProtocol> getReactBundleComponents();
    ReactBundleProtocol getChannelReactBundleComponent();
}
