package com.obbedex.fb.presenter;

import com.facebook.GraphRequest;
import com.obbedex.fb.callback.FBRequestFriendListCallback;

import java.util.Map;

/**
 * @类描述：<p>请求fb好友列表 以及经过对比的可用游戏好友列表</p>
 */
public interface IFriendListPresenter {

    /**
     * 请求facebook好友列表
     *
     * @param callback FB相关回调
     */
    void requestPureFBFriendList(GraphRequest.Callback callback);

    /**
     * 请求facebook好友列表 比对fbId与uid 得到的可用游戏好友列表
     *
     * @param fbIdToGameUidUrl 服务器请求url
     * @param baseParams       基础参数
     * @param callback         FB相关回调
     */
    void requestFriendList(String fbIdToGameUidUrl,  Map<String, String> baseParams, FBRequestFriendListCallback callback);
}
