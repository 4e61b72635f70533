package sdk.protocol;

/**
 * NKT 监控插件：记录插件收到的每个事件
 */
public interface INKTProtocol {

    void sendMessage(String flag, String event, Object params);
}
