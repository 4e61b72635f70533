/*
 * Makes the two network calls behind the friend list: an asynchronous Graph API GET of /me/friends
 * with the current access token, and a POST of comma-joined Facebook ids to the game server. Both
 * report back through callbacks. Server results are tagged with REQUEST_FB_ID_TO_UID and the URL,
 * so one listener can tell this reply apart from others.
 */
package com.obbedex.fb.model.impl;

import android.os.Bundle;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.obbedex.fb.app.FBRequestEvent;
import com.obbedex.fb.model.IFriendListModel;
import com.obbedex.http.HttpUtility;
import com.obbedex.http.callback.BaseResultCallbackListener;
import com.obbedex.http.callback.StringCallback;
import com.obbedex.http.config.HttpMethod;
import okhttp3.Call;
import okhttp3.Response;

import java.util.Map;

/**
 * @类描述：<p>请求fb好友列表实现、及fb id转uid逻辑
 * 1. 请求facebook好友列表
 * 2. fbId --> uid
 * </p>
 */
public class FriendListModelImpl implements IFriendListModel{

    private final static String TAG = "FriendListPresenterImpl";

    /**
     * fbId --> uid
     *
     * @param fbFriendsId                fb ids of current user
     * @param fbIdToGameUidUrl           request url
     * @param baseFoundationParamsMap    foundation params
     * @param baseResultCallbackListener callback
     */
    @Override
    public void fbIdToUid(final String fbFriendsId, final String fbIdToGameUidUrl, final Map<String, String> baseFoundationParamsMap, final BaseResultCallbackListener baseResultCallbackListener) {
        // fbFriendsId must be non-null because trim runs before the try block. The ids go under
        // key "ids" in the caller's map itself, so the map keeps that entry after the call.
        baseFoundationParamsMap.put("ids", fbFriendsId.trim());

        try {
            HttpUtility.getInstance().execute(HttpMethod.POST, fbIdToGameUidUrl, baseFoundationParamsMap, new StringCallback() {
                @Override
                public void onError(Call call, Response response, Exception e) {
                    Log.e(TAG, "fbIdToUid error:response=" + response.toString() + ",msg=" + e.getMessage());
                    // The HTTP status is passed on as text; for example, 500 becomes "500".
                    baseResultCallbackListener.onError(call, String.valueOf(response.code()), e, FBRequestEvent.REQUEST_FB_ID_TO_UID, fbIdToGameUidUrl);
                }

                @Override
                public void onResponse(String response) {
                    Log.d(TAG, "fbIdToUid:" + response);
                    baseResultCallbackListener.onSuccess(response, FBRequestEvent.REQUEST_FB_ID_TO_UID, fbIdToGameUidUrl);
                }
            });
        } catch (Exception e) {
            // An exception raised while starting the request is only printed, so in that case the
            // listener gets neither onSuccess nor onError.
            e.printStackTrace();
        }
    }

    /**
     * 请求facebook好友列表
     *
     * @param callback FB回调
     */
    @Override
    public void requestFriendList(final GraphRequest.Callback callback) {
        Bundle params = new Bundle();
        // Limits each friend in the Graph response to its id, name and picture fields.
        params.putString("fields", "id,name,picture");
        new GraphRequest(
                AccessToken.getCurrentAccessToken(),
                "/me/friends",
                params,
                com.facebook.HttpMethod.GET,
                new GraphRequest.Callback() {
                    @Override
                    public void onCompleted(GraphResponse response) {
                        // Forwards the raw response unchanged; all parsing is left to the caller's
                        // callback.
                        callback.onCompleted(response);
                    }
                }
        ).executeAsync();
    }
}
