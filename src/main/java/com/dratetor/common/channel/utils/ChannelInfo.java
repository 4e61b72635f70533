package com.dratetor.common.channel.utils;

import java.util.Map;

/**
 * APK 渠道块中的渠道号与附加信息
 */
public class ChannelInfo {
    private final String channel;
    private final Map<String, String> extraInfo;

    public ChannelInfo(String channel, Map<String, String> extraInfo) {
        this.channel = channel;
        this.extraInfo = extraInfo;
    }

    public String getChannel() {
        return channel;
    }

}
