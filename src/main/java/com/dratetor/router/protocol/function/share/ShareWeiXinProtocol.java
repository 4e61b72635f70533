/*
 * Contract for WeiXin sharing to friends or to moments, and each outcome goes to a ShareListener.
 */
package com.dratetor.router.protocol.function.share;

import com.dratetor.router.model.ShareInfo;

public interface ShareWeiXinProtocol {
    void shareFriends(ShareInfo shareInfo,ShareListener shareListener);
    void shareMoments(ShareInfo shareInfo,ShareListener shareListener);
}
