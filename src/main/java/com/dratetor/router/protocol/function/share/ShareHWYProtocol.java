/*
 * Contract for sharing a ShareInfo through the HWY target, with the outcome reported to the given
 * ShareListener.
 */
package com.dratetor.router.protocol.function.share;

import com.dratetor.router.model.ShareInfo;

public interface ShareHWYProtocol {

    void share(ShareInfo shareInfo, ShareListener shareListener);
}
