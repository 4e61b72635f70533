// Stand-in for Tencent VasDolly's helper (com.leon.channel:helper, an AAR that no registry here serves): it hands
// on to the project's own copy of the VasDolly reader (com.dratetor.common.channel) and returns the raw text of the
// APK's channel block, the JSON this SDK writes there.
package com.leon.channel.helper;

import android.content.Context;

import com.dratetor.common.channel.reader.ChannelReader;

import java.io.File;

public final class ChannelReaderUtil {

    private ChannelReaderUtil() {
    }

    public static String getChannel(Context context) {
        return ChannelReader.getRawString(new File(context.getApplicationInfo().sourceDir));
    }
}
