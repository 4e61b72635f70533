package com.dratetor.router.protocol;

import com.dratetor.router.model.ChannelInfo;
import com.dratetor.router.model.PurchaseInfo;

/**
 * 渠道扩展协议
 */
public interface ChannelExtendProtocol {

    //当登出结束时调用
    void sdkLogoutFinish();

    //当登录结束后调用
    void sdkAccountRegister(ChannelInfo channelInfo);

    //当支付结束后调用
    void zhifuFinish(PurchaseInfo purchaseInfo);


}
