/*
 * Contract that takes a module name and a bundle name through setters, and starts or finishes a
 * React activity.
 */
package com.dratetor.router.protocol.function.react;

public interface ReactSdkProtocol {

    void setModuleName(String moduleName);
    void setBundleName(String bundleName);

    void startReactActivity();
    void finishReactActivity();
}
