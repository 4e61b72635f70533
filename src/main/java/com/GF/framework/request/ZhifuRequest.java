/*
 * Sends an order-creation request to "createOrder.do" with the caller's params, passed through
 * unchanged, and reports the response text to the listener, or null on either kind of HTTP error.
 */
package com.GF.framework.request;

import com.obbedex.http.callback.StringCallback;
import com.dratetor.router.internal.Debugger;
import okhttp3.Call;
import okhttp3.Response;

import java.util.Map;

public class ZhifuRequest {
    private ZhifuRequest() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void request(Map<String, String> params, final Listener listener) {
        try {
            RequestHelper.request("createOrder.do", params, new StringCallback() {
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
            // Only exceptions thrown while starting the request land here. The listener is not
            // called in that case.
            Debugger.i(e.getMessage());
        }
    }

    /**
     * Receives the raw response text, or null when the request failed.
     */
    public interface Listener {
        void callback(String response);
    }
}
