package com.GF.framework.request;

import com.obbedex.http.callback.StringCallback;
import com.dratetor.router.internal.Debugger;

import java.util.Map;

public class LoginRequest {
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
            });
        } catch (Exception e) {
            Debugger.i(e.getMessage());
        }
    }

    public interface ResponseListener {
        void callback(String response);
    }
}
