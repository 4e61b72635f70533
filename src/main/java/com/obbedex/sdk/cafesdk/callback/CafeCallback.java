package com.obbedex.sdk.cafesdk.callback;

/**
 * 猫屋的回调
 */

public interface CafeCallback {
    /**
     * cafe sdk started
     */
    void onCafeSdkStartedListener();

    /**
     * cafe sdk stoped
     */
    void onCafeSdkStopedListener();

    /**
     * click app Scheme banner
     */
    void onClickAppSchemeBannerListener(String data);

    /**
     * joined
     */
    void onJoinedListener();

    /**
     * posted article
     *
     * @param menuId
     * @param imageCount
     * @param videoCount
     */
    void onPostedArticleListener(int menuId, int imageCount, int videoCount);

    /**
     * posted comment
     *
     * @param articleId
     */
    void onPostedCommentListener(int articleId);

    /**
     * voted
     *
     * @param articleId
     */
    void onVotedListener(int articleId);


    /**
     * widget screenshot click
     */
    void onWidgetScreenshotClickListener(String data);

    /**
     * record finish
     *
     * @param file
     */
    void onRecordFinishListener(String file);
}
