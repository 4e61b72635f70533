/*
 * Reads channel data stored inside the installed APK. ChannelReader extracts a raw string from the
 * APK at the app's source path, and that string is parsed as a JSON object into a string map. The
 * channel comes from the key "channel", and the remaining entries become the ChannelInfo's extra
 * map. The entry points fall back to a default, null or an empty value when the path or the data
 * cannot be read.
 */
package sdk.proxy.component.impl;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import com.dratetor.common.channel.reader.ChannelReader;
import com.dratetor.common.channel.utils.ChannelInfo;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class ChannelUtil {

  private ChannelUtil() {
  }

  /**
   * 获取渠道号
   */
  public static String getChannel(Context context) {
    return getChannel(context, "");
  }

  /**
   * 获取渠道号
   */
  public static String getChannel(Context context, String defaultChannel) {
    ChannelInfo channelInfo = getChannelInfo(context);
    if (channelInfo == null) {
      return defaultChannel;
    }

    return channelInfo.getChannel();
  }

  /**
   * 读取渠道号保存的类型和参数
   */
  public static ChannelInfo getChannelInfo(Context context) {
    String sourceDir = getApkPath(context);
    if (TextUtils.isEmpty(sourceDir)) {
      return null;
    }

    return getChannelInfo(new File(sourceDir));
  }

  /**
   * 获取key对应的渠道信息
   */
  public static String get(Context context, String key) {
    Map<String, String> map = getChannelInfoMap(context);
    if (map == null) {
      return "";
    }

    // A missing key yields null, not the empty string.
    return map.get(key);
  }

  /**
   * 读取所有渠道信息
   */
  public static Map<String, String> getChannelInfoMap(Context context) {
    String sourceDir = getApkPath(context);
    if (TextUtils.isEmpty(sourceDir)) {
      return new HashMap<>();
    }

    return getMap(new File(sourceDir));
  }

  private static String getApkPath(Context context) {
    try {
      ApplicationInfo info = context.getApplicationInfo();
      if (info == null) {
        return "";
      }

      // The two failure paths differ: a null ApplicationInfo gives "" and a thrown error gives
      // null. Callers treat both as empty through TextUtils.isEmpty.
      return info.sourceDir;
    } catch (Throwable ignored) {
    }

    return null;
  }

  public static ChannelInfo getChannelInfo(File apkFile) {
    Map<String, String> map = getMap(apkFile);
    if (map == null) {
      return null;
    }

    String channel = map.get("channel");
    // Removed so the extra map passed to ChannelInfo holds only the other keys; a missing channel
    // key gives a null channel.
    map.remove("channel");

    return new ChannelInfo(channel, map);
  }

  public static Map<String, String> getMap(File apkFile) {
    try {
      String rawString = ChannelReader.getRawString(apkFile);
      if (rawString == null) {
        return null;
      }

      JSONObject jsonObject = JSON.parseObject(rawString);
      Map<String, String> map = new HashMap<>();
      for (Map.Entry<String, Object> entry : jsonObject.entrySet()) {
        // Each value is cast to String, so the JSON is expected to hold only string values.
        map.put(entry.getKey(), (String) entry.getValue());
      }

      return map;
    } catch (JSONException e) {
      e.printStackTrace();
    }

    // Reached when parsing throws JSONException; a null raw string already returns null above.
    return null;
  }
}
