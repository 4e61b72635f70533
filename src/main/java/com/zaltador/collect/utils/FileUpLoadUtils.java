/*
 * Uploads an optional screenshot and log file, with device and game data as form parameters, to a
 * fixed server path. One shared instance is reached through getInstance; its parameter map is kept
 * between uploads. The outcome is logged and shown to the user as a toast. deleteLogFile removes
 * the same two files once they are no longer needed.
 */
package com.zaltador.collect.utils;

import android.content.Context;

import com.jalvivel.foundation.utils.ToastUtil;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.http.HttpUtility;
import com.obbedex.http.callback.StringCallback;
import com.obbedex.http.config.FileInput;
import okhttp3.Call;
import okhttp3.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FileUpLoadUtils {
    private final String TAG = FileUpLoadUtils.class.getCanonicalName();
    private static FileUpLoadUtils upLoadUtils;

    /**
     * The lock is taken only while the instance is still null, so later calls skip it.
     */
    public static FileUpLoadUtils getInstance() {
        if (upLoadUtils == null) {
            synchronized (FileUpLoadUtils.class) {
                if (upLoadUtils == null) {
                    upLoadUtils = new FileUpLoadUtils();
                }
            }
        }
        return upLoadUtils;
    }

    /**
     * Created on the first upload and refilled on each later one, so values from earlier calls
     * stay unless overwritten.
     */
    Map<String, String> mParamsMap;

    public void upLoad(final Context context, File imgFile, File logFile) {
        if (mParamsMap == null) {
            mParamsMap = new HashMap<>();
        }
        mParamsMap = Utils.getDeviceInfo(context, mParamsMap);
        mParamsMap = Utils.getNativeData1(context, mParamsMap);
        // The return value is ignored here, so this data reaches the request only if the helper
        // fills the map passed in.
        Utils.getBaseDataForGameBehaviour(context, mParamsMap);

        List<FileInput> files = new ArrayList<>();
        // A null, missing or directory file is skipped, so the request may carry parameters only.
        if (null != imgFile && imgFile.isFile()) {
            FileInput fileInput = new FileInput("imgFile", imgFile.getPath(), imgFile);
            files.add(fileInput);
        }

        if (null != logFile && logFile.isFile()) {
            FileInput fileInput = new FileInput("logFile", logFile.getPath(), logFile);
            files.add(fileInput);
        }


        String uploadImgUrl = Utils.getBaseRootHost("_st.gif") + "ad/img/log/upload";
        try {
            HttpUtility.getInstance().execute(uploadImgUrl, mParamsMap, files, new StringCallback() {
                @Override
                public void onResponse(String response) {
                    LogProxy.d(TAG, "file upload success,response:" + response);
                    ToastUtil.showMessage(context, "上传成功");
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    LogProxy.d(TAG, "file upload error,response:" + response + ",exception msg: " + e.getMessage());
                    ToastUtil.showMessage(context, "上传失败");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 删除文件
     *
     * @param imgFile
     * @param logFile
     */
    public void deleteLogFile(File imgFile, File logFile) {
        // Both files must be non-null, and the delete result is not checked.
        if (imgFile.isFile() && imgFile.exists()) imgFile.delete();
        if (logFile.isFile() && logFile.exists()) logFile.delete();
    }
}
