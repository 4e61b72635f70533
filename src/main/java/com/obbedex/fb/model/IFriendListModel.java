package com.obbedex.fb.model;

import com.facebook.GraphRequest;
import com.obbedex.http.callback.BaseResultCallbackListener;

import java.util.Map;

/**
 * @类描述：<p>请求fb好友列表及fbId->uid</p>
 */
public interface IFriendListModel {

    /**
     * 请求facebook好友列表
     *
     * @param callback FB回调
     */
    void requestFriendList(GraphRequest.Callback callback);

    /**
     * fbId --> uid
     *
     * @param fbFriendsId                fb ids of current user
     * @param fbIdToGameUidUrl           request url
     * @param baseFoundationParamsMap    foundation params
     * @param baseResultCallbackListener callback
     */
    void fbIdToUid(String fbFriendsId, String fbIdToGameUidUrl, Map<String, String> baseFoundationParamsMap,
                   BaseResultCallbackListener baseResultCallbackListener);
}
