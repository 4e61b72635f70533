/*
 * Callback for the three outcomes of a share: success, error or cancel. Each one receives the
 * shared info and the platform it went to.
 */
package com.dratetor.router.protocol.function.share;

import com.dratetor.router.model.ShareInfo;

public interface ShareListener {
    void shareSuccess(ShareInfo shareInfo, SharePlatformType platformType);
    void shareError(ShareInfo shareInfo, SharePlatformType platformType);
    void shareCancel(ShareInfo shareInfo, SharePlatformType platformType);
}
