/*
 * Contract for WeiBo sharing with a friends call and a plain share call, and each reports to a
 * ShareListener.
 */
package com.dratetor.router.protocol.function.share;

import com.dratetor.router.model.ShareInfo;

public interface ShareWeiBoProtocol {
    void shareFriends(ShareInfo shareInfo, ShareListener shareListener);
    void share(ShareInfo shareInfo, ShareListener shareListener);
}
