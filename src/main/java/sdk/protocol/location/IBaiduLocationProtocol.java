package sdk.protocol.location;

/**
 * 获取百度定位接口
 */
public interface IBaiduLocationProtocol {

    /**
     * 获取定位信息
     */
    void getLocation();

}
