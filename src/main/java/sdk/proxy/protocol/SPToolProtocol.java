/*
 * Declares string reads and writes by key against shared preferences, with optional default
 * values.
 */
package sdk.proxy.protocol;

/**
 * SharePrefrence 工具类协议
 */
public interface SPToolProtocol {
    String getString(String key);

    String getString(String key, String def);

    String getStringWithSave(String key, String def);

    void setString(String key, String value);
}
