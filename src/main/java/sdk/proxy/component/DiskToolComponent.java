/*
 * Reports storage sizes in whole mebibytes, for either external storage or the system root
 * directory depending on the boolean argument. Each method builds a StatFs through getStats and
 * multiplies block count by block size as BigInteger, so large volumes cannot overflow. It then
 * divides by MEGA_BYTE and truncates the result. totalSpace and availableSpace return 100000 when
 * anything throws, while busySpace lets exceptions propagate.
 */
package sdk.proxy.component;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.math.BigInteger;

import sdk.proxy.protocol.DiskToolProtocol;

public class DiskToolComponent implements DiskToolProtocol {

    /**
     * 1024 × 1024 bytes.
     */
    private final long MEGA_BYTE = 1048576L;

    @Override
    public int totalSpace(boolean in) {
        try {
            StatFs statFs = getStats(in);
            BigInteger count, size;
            // Before API 18 only the int-returning getters exist; from JELLY_BEAN_MR2 on, the Long
            // variants are used.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                count = BigInteger.valueOf(statFs.getBlockCount());
                size = BigInteger.valueOf(statFs.getBlockSize());
            } else {
                count = BigInteger.valueOf(statFs.getBlockCountLong());
                size = BigInteger.valueOf(statFs.getBlockSizeLong());
            }
            BigInteger total = count.multiply(size);
            // For example, 1,000,000 blocks of 4096 bytes make 4,096,000,000 bytes, which gives
            // 3906 (3906.25 truncated).
            return total.divide(BigInteger.valueOf(MEGA_BYTE)).intValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 100000;
    }

    @Override
    public int availableSpace(boolean in) {
        try {
            StatFs statFs = getStats(in);
            BigInteger count, size;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // Available blocks exclude the blocks reserved for the system, unlike the free
                // blocks that busySpace counts.
                count = BigInteger.valueOf(statFs.getAvailableBlocks());
                size = BigInteger.valueOf(statFs.getBlockSize());
            } else {
                count = BigInteger.valueOf(statFs.getAvailableBlocksLong());
                size = BigInteger.valueOf(statFs.getBlockSizeLong());
            }
            BigInteger total = count.multiply(size);
            return total.divide(BigInteger.valueOf(MEGA_BYTE)).intValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 100000;
    }

    @Override
    public int busySpace(boolean in) {
        StatFs statFs = getStats(in);
        BigInteger total, free;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            total = BigInteger.valueOf(statFs.getBlockCount()).multiply(BigInteger.valueOf(statFs.getBlockSize()));
            free = BigInteger.valueOf(statFs.getFreeBlocks()).multiply(BigInteger.valueOf(statFs.getBlockSize()));
        } else {
            total = BigInteger.valueOf(statFs.getBlockCountLong()).multiply(BigInteger.valueOf(statFs.getBlockSizeLong()));
            free = BigInteger.valueOf(statFs.getFreeBlocksLong()).multiply(BigInteger.valueOf(statFs.getBlockSizeLong()));
        }
        // Used space is total minus free, so reserved blocks are counted as free here.
        return total.subtract(free).divide(BigInteger.valueOf(MEGA_BYTE)).intValue();
    }

    private StatFs getStats(boolean in) {
        // true selects external storage, and false selects the system root directory.
        String path = in ? Environment.getExternalStorageDirectory().getAbsolutePath() :
                Environment.getRootDirectory().getAbsolutePath();
        return new StatFs(path);
    }

}
