/*
 * Contract with only a zone share call, which has the same signature as ShareQQProtocol.shareZone.
 */
package com.dratetor.router.protocol.function.share;

import com.dratetor.router.model.ShareInfo;

public interface ShareQQZoneProtocol {
    void shareZone(ShareInfo shareInfo, ShareListener shareListener);
}
