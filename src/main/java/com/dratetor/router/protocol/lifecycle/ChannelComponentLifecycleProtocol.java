/*
 * Contract for a channel component. It covers splash entries for each orientation, login and
 * logout, payment through ZhifuInfo, device identifiers, and an update download URL delivered to a
 * listener.
 */
package com.dratetor.router.protocol.lifecycle;

import com.dratetor.router.listener.CheckVersionListener;
import com.dratetor.router.model.ZhifuInfo;
import com.dratetor.router.utils.Params;

public interface ChannelComponentLifecycleProtocol {

    /**
     * Returns the portrait splash entries, and landscapeSplash is the landscape counterpart.
     */
    String[] portraitSplash();
    String[] landscapeSplash();

    ///////////用户相关///////////
    void login();
    void login(Params params);

    // 支付
    void zhifu(ZhifuInfo info);

    void logout();

    String omCode();

    String getImei();

    String getMac();

    boolean requestCreateOrder();
    String ext(ZhifuInfo info);

    /**
     * The URL comes back through the listener rather than as a return value.
     */
    void getUpdateDownloadUrl(CheckVersionListener listener);

    /**
     * Exit handling is a separate nested contract, so an implementation takes it on only by also
     * implementing Extra.
     */
    public interface Extra {

        void exitGame();
    }
}
