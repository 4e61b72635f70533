/*
 * Sends the game-server Facebook login request. It adds the channel and the current Facebook
 * access token to the caller's parameter map, adds account-change fields when asked, then POSTs
 * the map. The caller's requestCode and URL are echoed back on success or error, which lets one
 * listener route login and try-change replies.
 */
package com.obbedex.fb.model.impl;

import android.util.Log;

import com.obbedex.fb.FBHelper;
import com.obbedex.fb.model.ILoginModel;
import com.obbedex.http.HttpUtility;
import com.obbedex.http.callback.BaseResultCallbackListener;
import com.obbedex.http.callback.StringCallback;
import com.obbedex.http.config.HttpMethod;
import okhttp3.Call;
import okhttp3.Response;

import java.util.Map;

/**
 * @类描述：<p>facebook登录逻辑</p>
 */
public class LoginModelImpl implements ILoginModel {

    private static final String TAG = "LoginModelImpl";

    /**
     * facebook login
     *
     * @param fbLoginUrl              facebook login url
     * @param currentPassPortToken    current passport token
     * @param isTryChange             is try change account
     * @param channel                 the channel
     * @param baseFoundationParamsMap the foundation params
     * @param requestCode             the request code
     * @param callbackListener        call back
     */
    @Override
    public void requestFacebookLogin(final String fbLoginUrl, final String currentPassPortToken, boolean isTryChange, String channel, final Map<String, String> baseFoundationParamsMap, final int requestCode, final BaseResultCallbackListener callbackListener) {
        // A null channel is sent as an empty string rather than left out.
        baseFoundationParamsMap.put("channel", channel == null ? "" : channel);
        // The token is read from the FBHelper default instance at the moment of the call; the
        // caller does not pass it in.
        baseFoundationParamsMap.put("accessToken", FBHelper.getDefaultInstance().getAccessToken().getToken());

        // Only the try-change case adds changeState "1" and the passport token. Otherwise nothing
        // is removed, so the map keeps any such keys it already held.
        if (isTryChange) {
            baseFoundationParamsMap.put("changeState", "1");
            baseFoundationParamsMap.put("token", currentPassPortToken);
        }

        try {
            HttpUtility.getInstance().execute(HttpMethod.POST, fbLoginUrl, baseFoundationParamsMap, new StringCallback() {
                @Override
                public void onError(Call call, Response response, Exception e) {
                    callbackListener.onError(call, String.valueOf(response.code()), e, requestCode, fbLoginUrl);
                }

                @Override
                public void onResponse(String response) {
                    // The same requestCode given by the caller comes back here, so a shared
                    // listener can tell a login reply from a try-change reply.
                    callbackListener.onSuccess(response, requestCode, fbLoginUrl);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.getMessage());
        }
    }
}
