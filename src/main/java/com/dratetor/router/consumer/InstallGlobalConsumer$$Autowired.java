/*
 * Registers the four protocol fields of InstallGlobalConsumer by name, and the first and third
 * semicolon-separated lists line up entry by entry with the matching protocol type names.
 */
package com.dratetor.router.consumer;

import com.dratetor.router.process.AutowiredProcess;

public class InstallGlobalConsumer$$Autowired {
    public synchronized static void initAutowired() {
        AutowiredProcess.initAutowired("xmlToJsonProtocol;channelToolProtocol;stringToolProtocol;obbProtocol;", "com.dratetor.router.consumer.InstallGlobalConsumer", "sdk.proxy.protocol.XmlToJsonProtocol;sdk.proxy.protocol.ChannelToolProtocol;sdk.proxy.protocol.StringToolProtocol;com.dratetor.router.protocol.function.ObbProtocol;");
    }
}
