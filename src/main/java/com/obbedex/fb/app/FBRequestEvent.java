package com.obbedex.fb.app;

/**
 * @类描述：<p>FB的一些request code</p>
 */
public class FBRequestEvent {

    /**
     * 1. fb friend ids-->game uids
     */
    public final static int REQUEST_FB_ID_TO_UID = 0;
    /**
     * 1. request fb friendlist
     */
    public final static int REQUEST_FB_FRIEND_LIST = 1;
    /**
     * 1. request conventional facebook-login
     */
    public final static int REQUEST_FACEBOOK_LOGIN = 2;
    /**
     * 1. try change account facebook-login
     */
    public final static int REQUEST_FACEBOOK_TRY_CHANGE = 3;

}
