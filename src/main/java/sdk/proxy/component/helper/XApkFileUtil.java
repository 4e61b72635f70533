/*
 * Checks whether a named expansion file exists under the downloader library's save location,
 * optionally deleting it.
 */
package sdk.proxy.component.helper;

import android.content.Context;

import com.google.android.vending.expansion.downloader.Helpers;

import java.io.File;

/**
 * Obb文件工具库
 */
public class XApkFileUtil {

    /**
     * 检测obb文件是否存在，存在时可选择删除
     *
     * @param context
     * @param fileName
     * @param deleteFileOnMismatch
     * @return
     */
    public static boolean doesFileExist(Context context, String fileName, boolean deleteFileOnMismatch) {
        // fileName内容为文件的名字
        File fileForNewFile = new File(Helpers.generateSaveFileName(context, fileName));
        if (fileForNewFile.exists()) {
            // When the flag is set, an existing file is deleted and the method still returns true.
            if (deleteFileOnMismatch) {
                fileForNewFile.delete();
            }
            return true;
        }
        return false;
    }
}
