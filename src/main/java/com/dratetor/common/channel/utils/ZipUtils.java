package com.dratetor.common.channel.utils;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * ZIP 结束中央目录记录（EOCD）的查找与解析
 */
public final class ZipUtils {

    private static final int EOCD_SIG = 0x06054b50;
    private static final int EOCD_MIN_SIZE = 22;
    private static final int EOCD_CD_SIZE_OFFSET = 12;
    private static final int EOCD_CD_OFFSET_OFFSET = 16;
    private static final int EOCD_COMMENT_LENGTH_OFFSET = 20;
    private static final int MAX_COMMENT_SIZE = 0xffff;

    private ZipUtils() {
    }

    /**
     * 返回 EOCD 记录（小端）及其在文件中的偏移，不是 ZIP 时返回 null
     */
    public static Pair<ByteBuffer, Long> findZipEndOfCentralDirectoryRecord(RandomAccessFile zip) throws IOException {
        long fileSize = zip.length();
        if (fileSize < EOCD_MIN_SIZE) {
            return null;
        }
        int maxSize = (int) Math.min(fileSize, EOCD_MIN_SIZE + MAX_COMMENT_SIZE);
        byte[] tail = new byte[maxSize];
        long tailOffset = fileSize - maxSize;
        zip.seek(tailOffset);
        zip.readFully(tail);
        ByteBuffer buf = ByteBuffer.wrap(tail).order(ByteOrder.LITTLE_ENDIAN);
        for (int pos = maxSize - EOCD_MIN_SIZE; pos >= 0; pos--) {
            int commentLength = buf.getShort(pos + EOCD_COMMENT_LENGTH_OFFSET) & 0xffff;
            if (buf.getInt(pos) == EOCD_SIG && pos + EOCD_MIN_SIZE + commentLength == maxSize) {
                ByteBuffer eocd = ByteBuffer.wrap(tail, pos, maxSize - pos).slice().order(ByteOrder.LITTLE_ENDIAN);
                return Pair.of(eocd, tailOffset + pos);
            }
        }
        return null;
    }

    public static long getZipEocdCentralDirectoryOffset(ByteBuffer eocd) {
        return eocd.getInt(eocd.position() + EOCD_CD_OFFSET_OFFSET) & 0xffffffffL;
    }

    public static long getZipEocdCentralDirectorySizeBytes(ByteBuffer eocd) {
        return eocd.getInt(eocd.position() + EOCD_CD_SIZE_OFFSET) & 0xffffffffL;
    }
}
