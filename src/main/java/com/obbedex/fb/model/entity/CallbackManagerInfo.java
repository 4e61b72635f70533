package com.obbedex.fb.model.entity;

import com.facebook.CallbackManager;

/**
 * @类描述：<p>保存各类型的CallbackManager</p>
 */
public class CallbackManagerInfo {

    /**
     * 分享链接的
     */
    public CallbackManager shareCallbackManager;
    /**
     * 邀请的
     */
    public CallbackManager inviteCallbackManager;
    /**
     * 登录的
     */
    public CallbackManager loginCallbackManager;
    /**
     * 分享图片的
     */
    public CallbackManager sharePhotoCallbackManager;
    /**
     * 接收sdk返回的loginResult
     */
    public CallbackManager loginWithSDKCallbackManager;
}
