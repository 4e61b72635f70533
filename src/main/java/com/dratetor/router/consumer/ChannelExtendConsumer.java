/*
 * Wraps three channel completion notifications (account registered, logout finished and payment
 * finished) as consumers of ChannelExtendProtocol. Each factory stores its argument, and accept
 * calls the matching protocol method. Unlike the other consumer classes, these set no event code
 * and catch nothing, so an exception thrown by the protocol reaches the caller.
 */
package com.dratetor.router.consumer;

import com.dratetor.event.function.consumer.Consumer;
import com.dratetor.router.model.ChannelInfo;
import com.dratetor.router.model.PurchaseInfo;
import com.dratetor.router.protocol.ChannelExtendProtocol;

public class ChannelExtendConsumer {

    /**
     * 登录注册成功
     * @param channelInfo
     * @return
     */
    public SdkAccountRegisterConsumer newSdkAccountRegister(ChannelInfo channelInfo) {
        return new SdkAccountRegisterConsumer(channelInfo);
    }

    /**
     * The channel info is passed to sdkAccountRegister unchanged, including null.
     */
    public class SdkAccountRegisterConsumer implements Consumer<ChannelExtendProtocol> {
        private ChannelInfo info;

        public SdkAccountRegisterConsumer(ChannelInfo channelInfo) {
            this.info = channelInfo;
        }

        @Override
        public void accept(ChannelExtendProtocol channelExtendProtocol) {
            channelExtendProtocol.sdkAccountRegister(info);
        }
    }

    /**
     * 登出成功
     * @return
     */
    public SdkLogoutFinishConsumer newSdkLogoutFinish() {
        return new SdkLogoutFinishConsumer();
    }

    public class SdkLogoutFinishConsumer implements Consumer<ChannelExtendProtocol> {
        /**
         * The constructor is package-private, so code outside this package gets an instance
         * through newSdkLogoutFinish.
         */
        SdkLogoutFinishConsumer() {
        }

        @Override
        public void accept(ChannelExtendProtocol channelExtendProtocol) {
            channelExtendProtocol.sdkLogoutFinish();
        }
    }

    /**
     * 支付成功
     * @param purchaseInfo
     * @return
     */
    public ZhifuFinishConsumer newZhifuFinish(PurchaseInfo purchaseInfo) {
        return new ZhifuFinishConsumer(purchaseInfo);
    }

    /**
     * The purchase details are forwarded unchanged to zhifuFinish.
     */
    public class ZhifuFinishConsumer implements Consumer<ChannelExtendProtocol> {
        private PurchaseInfo info;

        public ZhifuFinishConsumer(PurchaseInfo info) {
            this.info = info;
        }

        @Override
        public void accept(ChannelExtendProtocol channelExtendProtocol) {
            channelExtendProtocol.zhifuFinish(info);
        }
    }
}
