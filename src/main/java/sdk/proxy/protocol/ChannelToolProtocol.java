/*
 * Declares reads of the app's channel data as a ChannelInfo, a string map or a single value by
 * key, from the running app or from a given APK file.
 */
package sdk.proxy.protocol;

import com.dratetor.common.channel.utils.ChannelInfo;

import java.io.File;
import java.util.Map;

/**
 * 读取渠道号
 */
public interface ChannelToolProtocol {
    String getChannel();

    ChannelInfo getChannelInfo();

    ChannelInfo getChannelInfo(File apkFile);

    String getChannel(String key);

    Map<String, String> getChannelInfoMap();

    Map<String, String> getMap(File apkFile);

    String get(String key);
}
