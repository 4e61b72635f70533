/*
 * Declares one call that takes a string argument and returns a time as a string.
 */
package sdk.proxy.protocol;

/**
 * 获取系统时间的工具类协议
 */
public interface TimeToolProtocol {
    String getTime(String strTime);
}
