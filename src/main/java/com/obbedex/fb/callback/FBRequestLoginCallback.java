package com.obbedex.fb.callback;

/**
 * @类描述：<p>传统登录或摇一摇登录回调</p>
 */
public interface FBRequestLoginCallback {

    /**
     * before request
     */
    void beforeRequest();

    /**
     * success
     *
     * @param gameToken 游戏token(used in game)
     */
    void onSuccess(String gameToken);

    /**
     * fail
     *
     * @param msg 描述
     */
    void onFail(String msg);
}
