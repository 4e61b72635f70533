package sdk.protocol;

/**
 * 通用插件（android_rt_common）
 */
public interface IRTCommonProtocol {

    String getDomain();
}
