/*
 * Sends a "login.do" request through RequestHelper and hands the listener the response text, or
 * null when the request fails.
 */
package com.GF.framework.request;

import com.obbedex.http.callback.StringCallback;
import com.dratetor.router.internal.Debugger;

import java.util.Map;

import okhttp3.Call;

public class LoginRequest {
    /**
     * Static-only holder; the constructor always throws, even when called by reflection.
     */
    private LoginRequest() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void request(Map<String, String> params, final ResponseListener listener) {
        try {
            RequestHelper.request("login.do", params, new StringCallback() {
                @Override
                public void onResponse(String response) {
                    listener.callback(response);
                }

                @Override
                public void onError(Call call, Exception e) {
                    Debugger.i(e.getMessage());
                    // A null response is the failure signal, so listeners must check for it.
                    listener.callback(null);
                }
            });
        } catch (Exception e) {
            Debugger.i(e.getMessage());
        }
    }

    public interface ResponseListener {
        void callback(String response);
    }
}
