/*
 * Registers LoginObserver for field injection, naming its gameProxyTool field and that field's
 * protocol type.
 */
package com.GF.framework.observer;

import com.dratetor.router.process.AutowiredProcess;

public class LoginObserver$$Autowired {
    public static synchronized void initAutowired() {
        AutowiredProcess.initAutowired("gameProxyTool;", "com.GF.framework.observer.LoginObserver", "sdk.proxy.protocol.GameProxyToolProtocol;");
    }
}
