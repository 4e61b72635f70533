package com.obbedex.fb.model.entity;

/**
 * @类描述：<p>设置回调类型</p>
 */
public final class CallBackType {

    /**
     * 不接收回调
     */
    public static final int NONE = 0;
    /**
     * 接收分享链接回调
     */
    public static final int SHARE = 1;
    /**
     * 接收FB邀请回调
     */
    public static final int INVITE = 2;
    /**
     * 接收登录回调
     */
    public static final int LOGIN = 3;
    /**
     * 接收SDK返回的loginResult
     */
    public static final int LOGIN_With_SDK = 4;
    /**
     * 接收分享图片回调
     */
    public static final int SHARE_PHOTO = 5;
}
