/*
 * Registers with AutowiredProcess the YCBasic fields gameProxyTool and projectTool, each paired by
 * position with its protocol route name in the semicolon-terminated lists.
 */
package com.GF.framework;

import com.dratetor.router.process.AutowiredProcess;

public class YCBasic$$Autowired {
    // AutowiredProcess.initAutowired(对应的Autowired名称集合， 所在类名， 所在类所引用的类对应的路由名称集合);
    public static synchronized void initAutowired() {
        AutowiredProcess.initAutowired("gameProxyTool;projectTool;", "com.GF.framework.YCBasic", "sdk.proxy.protocol.GameProxyToolProtocol;sdk.proxy.protocol.ProjectToolProtocol;");
    }
}
