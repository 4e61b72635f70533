/*
 * Contract for QQ sharing with separate friend and zone calls, and both report to a ShareListener.
 */
package com.dratetor.router.protocol.function.share;

import com.dratetor.router.model.ShareInfo;

public interface ShareQQProtocol {
    void shareFriends(ShareInfo shareInfo, ShareListener shareListener);
    void shareZone(ShareInfo shareInfo, ShareListener shareListener);
}
