package com.dratetor.common.channel.utils;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;

/**
 * ZIP解析操作
 */
public class ApkUtil {

    /**
     * 获取ZIP结束中央目录记录，并捕捉异常
     * @param f
     * @return
     * @throws IOException
     * @throws APKException
     */
    public static Pair<ByteBuffer, Long> getEocd(RandomAccessFile f) throws IOException, APKException {
        // Every lookup failure becomes an APKException, so callers handle a single exception type.
        Pair<ByteBuffer, Long> eocdAndOffsetInFile =
                ZipUtils.findZipEndOfCentralDirectoryRecord(f);
        if (eocdAndOffsetInFile == null) {
            throw new APKException("Not an APK file: ZIP End of Central Directory record not found");
        }
        return eocdAndOffsetInFile;
    }

    /**
     * 获取中央目录Central Directory偏移位置
     * @param eocd
     * @param eocdOffset
     * @return
     * @throws APKException
     */
    public static long getCentralDirOffset(ByteBuffer eocd, long eocdOffset) throws APKException {
        // The central directory must start before the EOCD record.
        final long actualCentralDirOffset = ZipUtils.getZipEocdCentralDirectoryOffset(eocd);

        // Central Directory must end  before the End of Central Directory
        if (actualCentralDirOffset >= eocdOffset) {
            throw new APKException(
                    "ZIP Central Directory offset out of range: " + actualCentralDirOffset
                            + ". ZIP End of Central Directory offset: " + eocdOffset);
        }

        // Check that the recorded Central Directory size matches the position of the recorded Central
        // Directory offset and of the ZIP End of Central Directory record.
        final long actualCentralDirSize = ZipUtils.getZipEocdCentralDirectorySizeBytes(eocd);
        // The directory must end exactly where the EOCD starts. For example, offset 1000 with size
        // 200 requires the EOCD at 1200; any gap or overlap is rejected.
        if (actualCentralDirOffset + actualCentralDirSize != eocdOffset) {
            throw new APKException("ZIP Central Directory is not immediately followed by End of"
                    + " Central Directory");
        }

        return actualCentralDirOffset;
    }

    /**
     * ZIP解析异常捕获类
     */
    public static class APKException extends Exception {

        private static final long serialVersionUID = 1L;

        public APKException(String message) {
            super(message);
        }

        public APKException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
