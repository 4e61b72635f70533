/*
 * Exposes the app's channel information by delegating every protocol method to ChannelUtil. The
 * context-based methods pass the component's current context, and the no-argument getChannel
 * passes "" as its default. The File overloads read from the given file instead of the context.
 */
package sdk.proxy.component;

import com.dratetor.common.channel.utils.ChannelInfo;
import com.dratetor.router.component.ServiceComponent;

import java.io.File;
import java.util.Map;

import sdk.proxy.component.impl.ChannelUtil;
import sdk.proxy.protocol.ChannelToolProtocol;

public class ChannelToolComponent extends ServiceComponent implements ChannelToolProtocol {

    @Override
    public String getChannel() {
        return ChannelUtil.getChannel(getContext(), "");
    }

    @Override
    public String getChannel(String defaultChannel) {
        return ChannelUtil.getChannel(getContext(), defaultChannel);
    }

    @Override
    public ChannelInfo getChannelInfo() {
        return ChannelUtil.getChannelInfo(getContext());
    }

    @Override
    public String get(String name) {
        return ChannelUtil.get(getContext(), name);
    }

    @Override
    public Map<String, String> getChannelInfoMap() {
        return ChannelUtil.getChannelInfoMap(getContext());
    }

    @Override
    public ChannelInfo getChannelInfo(File file) {
        return ChannelUtil.getChannelInfo(file);
    }

    @Override
    public Map<String, String> getMap(File file) {
        return ChannelUtil.getMap(file);
    }
}
