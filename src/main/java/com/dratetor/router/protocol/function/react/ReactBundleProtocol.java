/*
 * Contract for a React bundle: its module name, its bundle name and a package object typed as
 * plain Object.
 */
package com.dratetor.router.protocol.function.react;

public interface ReactBundleProtocol {

    String moduleName();
    String bundleName();

    Object getReactPackage();
}
