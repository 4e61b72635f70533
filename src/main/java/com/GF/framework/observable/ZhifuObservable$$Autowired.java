/*
 * Registers with AutowiredProcess the ZhifuObservable fields stringTool, appTool and
 * collectionProtocol, each paired by position with its protocol route name in the
 * semicolon-terminated lists.
 */
package com.GF.framework.observable;

import com.dratetor.router.process.AutowiredProcess;

public class ZhifuObservable$$Autowired {
    // AutowiredProcess.initAutowired(对应的Autowired名称集合， 所在类名， 所在类所引用的类对应的路由名称集合);
    public static synchronized void initAutowired() {
        AutowiredProcess.initAutowired("stringTool;appTool;collectionProtocol;", "com.GF.framework.observable.ZhifuObservable", "sdk.proxy.protocol.StringToolProtocol;sdk.proxy.protocol.AppToolProtocol;com.dratetor.router.protocol.function.CollectionProtocol;");
    }
}
