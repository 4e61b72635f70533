/*
 * Posts a map of string parameters to a URL through the shared HttpUtility client, with the
 * outcome handed to the given callback.
 */
package com.bravivia.push.http;

import com.obbedex.http.HttpUtility;
import com.obbedex.http.callback.StringCallback;
import com.obbedex.http.config.HttpMethod;
import com.bravivia.push.util.PushLog;

import java.util.Map;

public class HttpUtil {

    /**
     * 数据推送
     *
     * @param url      url
     * @param params   参数
     * @param callback 回调
     */
    public void send(String url, Map<String, String> params, StringCallback callback) {
        try {
            HttpUtility httpUtility = HttpUtility.getInstance();
            httpUtility.execute(HttpMethod.POST, url, params, callback);
        } catch (Exception e) {
            e.printStackTrace();
            PushLog.i("Http request exception");
        }
    }
}
