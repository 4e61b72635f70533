/*
 * Registers a push token with the server through "xinge_notify.do", sending the device id under
 * "mac", the token and a sign. The sign is the MD5 of channel, app title plus extra sign, server
 * version and app key, concatenated in that order and URL-decoded before hashing. The response is
 * only logged. Any exception while building or sending is logged and dropped.
 */
package com.GF.framework.request;

import com.obbedex.http.callback.StringCallback;
import com.dratetor.router.helper.ToolHelper;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.launcher.Proxyer;
import com.dratetor.router.pool.ProxyPool;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class PushRequest {
    private PushRequest() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void request(String token) {
        try {
            // Capacity 3 fits the three entries put below.
            Map<String, String> params = new HashMap<>(3);
            params.put("mac", Proxyer.getInstance().getImei());
            params.put("token", token);
            StringBuffer buffer = new StringBuffer();
            buffer.append(ProxyPool.getInstance().getProjectInfo().getChannel())
                    .append(ProxyPool.getInstance().getProjectInfo().getAppTitle() + ProxyPool.getInstance().getProjectInfo().getExtraSign())
                    .append(ProxyPool.getInstance().getProjectInfo().getServerVersion())
                    .append(ProxyPool.getInstance().getProjectInfo().getAppKey());
            // URL-decoding with UTF-8 before hashing means percent-escapes in the project values
            // are hashed as their decoded characters.
            params.put("sign", ToolHelper.stringTool().MD5(URLDecoder.decode(buffer.toString(), "UTF-8")));
            RequestHelper.request("xinge_notify.do", params, new StringCallback() {
                @Override
                public void onResponse(String response) {
                    Debugger.i(String.format("push response : %s", response));
                }
            });
        } catch (Exception e) {
            Debugger.i(e.getMessage());
        }
    }
}
