package sdk.protocol;

/**
 * 收集器插件
 */
public interface ICollectProtocol {

    void activate();

    void start();

    String gaid();

    void setDebugLog(boolean isOpen);

    String getImei();
}
