package sdk.proxy.protocol;

import com.alibaba.fastjson.JSONObject;

import java.io.InputStream;

/**
 * 把 XML文件 转为 JSON文件 的工具类协议
 */
public interface XmlToJsonProtocol {
    /**
     * It reads XML from a stream and returns a fastjson JSONObject.
     */
    JSONObject toJson(InputStream is);
}
