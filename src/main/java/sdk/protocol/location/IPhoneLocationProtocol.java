package sdk.protocol.location;

/**
 * 获取基于android系统的定位接口
 */
public interface IPhoneLocationProtocol {

    /**
     * 获取定位信息
     */
    void getLocation();

}
