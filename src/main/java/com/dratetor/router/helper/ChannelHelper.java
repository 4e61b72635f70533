/*
 * Gives singleton access to channel data and fans channel events out to service components. The ad
 * code and IMEI come from the pool's channel component. Each event method wraps the pool's service
 * components in a Flow and filters them with a predicate that accepts only ChannelExtendProtocol
 * instances. It then subscribes a fresh consumer, built by the shared ChannelExtendConsumer for
 * that event.
 */
package com.dratetor.router.helper;

import com.dratetor.event.Flow;
import com.dratetor.event.function.Predicate;
import com.dratetor.router.consumer.ChannelExtendConsumer;
import com.dratetor.router.model.ChannelInfo;
import com.dratetor.router.model.PurchaseInfo;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.protocol.ChannelExtendProtocol;

public class ChannelHelper {

    private static volatile ChannelHelper instance;

    /**
     * Double-checked locking. The volatile field stops other threads from seeing an instance that
     * is only partly built.
     */
    public static ChannelHelper getInstance(){
        if (instance == null){
            synchronized (ChannelHelper.class){
                if (instance == null){
                    instance = new ChannelHelper();
                }
            }
        }
        return instance;
    }

    private ChannelExtendConsumer channelExtendConsumer = new ChannelExtendConsumer();

    private Predicate mDefaultPredicate = new Predicate() {
        @Override
        public boolean apply(Object o) {
            return o instanceof ChannelExtendProtocol;
        }
    };

    public String getAdCode(){
        // Returns "" rather than null when no channel component is registered, so callers need no
        // null check; getImei follows the same rule.
        return ComponentPool.getInstance().getChannelComponent() == null ? "" : ComponentPool.getInstance().getChannelComponent().adCode();
    }

    public String getImei(){
        return ComponentPool.getInstance().getChannelComponent() == null ? "" : ComponentPool.getInstance().getChannelComponent().getImei();
    }

    public void sdkAccountRegister(ChannelInfo channelInfo){
        Flow.just(ComponentPool.getInstance().getServiceComponents()).filter(mDefaultPredicate).subscribe(channelExtendConsumer.newSdkAccountRegister(channelInfo));
    }

    public void sdkLogoutFinish(){
        Flow.just(ComponentPool.getInstance().getServiceComponents()).filter(mDefaultPredicate).subscribe(channelExtendConsumer.newSdkLogoutFinish());
    }

    public void zhifuFinish(PurchaseInfo info){
        Flow.just(ComponentPool.getInstance().getServiceComponents()).filter(mDefaultPredicate).subscribe(channelExtendConsumer.newZhifuFinish(info));
    }
}
