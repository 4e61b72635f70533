package com.dratetor.common.channel.reader;

import com.dratetor.common.channel.utils.ApkUtil;
import com.dratetor.common.channel.utils.ChannelConstants;
import com.dratetor.common.channel.utils.Pair;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

/**
 * 从 APK 签名块（V2）读取渠道块 CHANNEL_BLOCK_ID 的内容
 */
public final class ChannelReader {

    private static final long APK_SIG_BLOCK_MAGIC_LO = 0x20676953204b5041L;
    private static final long APK_SIG_BLOCK_MAGIC_HI = 0x3234206b636f6c42L;

    private ChannelReader() {
    }

    /**
     * 渠道块的原始字符串，没有渠道块时返回 null
     */
    public static String getRawString(File apkFile) {
        if (apkFile == null || !apkFile.isFile()) {
            return null;
        }
        try (RandomAccessFile apk = new RandomAccessFile(apkFile, "r")) {
            Pair<ByteBuffer, Long> eocd = ApkUtil.getEocd(apk);
            long centralDirOffset = ApkUtil.getCentralDirOffset(eocd.getFirst(), eocd.getSecond());
            if (centralDirOffset < 32) {
                return null;
            }
            ByteBuffer footer = read(apk, centralDirOffset - 24, 24);
            if (footer.getLong(8) != APK_SIG_BLOCK_MAGIC_LO || footer.getLong(16) != APK_SIG_BLOCK_MAGIC_HI) {
                return null;
            }
            long blockSize = footer.getLong(0);
            long blockStart = centralDirOffset - blockSize - 8;
            if (blockSize < 24 || blockStart < 0) {
                return null;
            }
            ByteBuffer pairs = read(apk, blockStart + 8, (int) (blockSize - 24));
            while (pairs.remaining() >= 12) {
                long length = pairs.getLong();
                int id = pairs.getInt();
                if (length < 4 || length - 4 > pairs.remaining()) {
                    return null;
                }
                byte[] value = new byte[(int) (length - 4)];
                pairs.get(value);
                if (id == ChannelConstants.CHANNEL_BLOCK_ID) {
                    return new String(value, Charset.forName(ChannelConstants.CONTENT_CHARSET));
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    private static ByteBuffer read(RandomAccessFile apk, long offset, int size) throws java.io.IOException {
        byte[] bytes = new byte[size];
        apk.seek(offset);
        apk.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
