/*
 * Contract for sharing a ShareInfo on Line, with the outcome reported to the given ShareListener.
 */
package com.dratetor.router.protocol.function.share;

import com.dratetor.router.model.ShareInfo;

public interface ShareLineProtocol {

    void share(ShareInfo shareInfo, ShareListener shareListener);
}
