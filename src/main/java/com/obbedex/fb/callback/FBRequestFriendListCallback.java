package com.obbedex.fb.callback;

import com.obbedex.fb.model.entity.FBFriendInfo;

import java.util.List;

/**
 * @类描述：<p>请求好友列表回调</p>
 */
public interface FBRequestFriendListCallback {

    /**
     *  1. 请求发起前可做的一些处理
     */
    void beforeRequest();

    /**
     * 1. success
     *
     * @param useFullFriendsInfo 经过筛查的玩家好友列表
     */
    void onSuccess(List<FBFriendInfo> useFullFriendsInfo);

    /**
     * 1. fail
     *
     * @param msg
     */
    void onFail(String msg);
}
