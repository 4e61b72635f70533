/*
 * Queries role info for an account on the current role's server through
 * "queryHorsewarRoleInfo.do". The request carries sid, uid and a sign equal to the MD5 of the
 * URL-decoded concatenation of server id, account and app key. The listener receives the response
 * text, or null from either error callback. An exception while building the request is only
 * logged, and the listener is not called.
 */
package com.GF.framework.request;

import com.obbedex.http.callback.StringCallback;
import com.dratetor.router.helper.ToolHelper;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.listener.RequestListener;
import com.dratetor.router.pool.ProxyPool;
import okhttp3.Call;
import okhttp3.Response;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class RequestRoleInfoRequest {
    private RequestRoleInfoRequest() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void request(String account, final RequestListener listener) {
        try {
            // id&sign
            Map<String, String> params = new HashMap<>(3);
            // Taken from the stored role info, so that info must be set before this call. The same
            // value goes into both sid and the sign.
            String serverId = ProxyPool.getInstance().getRoleInfo().getServerId();
            params.put("sid", serverId);
            params.put("uid", account);

            // For example, serverId "12" and account "abc" with app key K give "12abcK" before
            // decoding and hashing.
            String signSource = serverId + account + ProxyPool.getInstance().getProjectInfo().getAppKey();
            params.put("sign", ToolHelper.stringTool().MD5(URLDecoder.decode(signSource, "UTF-8")));

            RequestHelper.request("queryHorsewarRoleInfo.do", params, new StringCallback() {
                @Override
                public void onResponse(String response) {
                    listener.callback(response);
                }

                @Override
                public void onError(Call call, Exception e) {
                    Debugger.i(e.getMessage());
                    listener.callback(null);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    Debugger.i(e.getMessage());
                    listener.callback(null);
                }
            });
        } catch (Exception e) {
            // No callback is made on this path, so the listener never hears of the failure.
            Debugger.i(e.getMessage());
        }
    }
}
