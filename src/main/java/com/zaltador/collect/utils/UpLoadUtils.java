/*
 * Buffers game-behaviour records as JSON lines in a Mars xlog file on external storage, then
 * periodically rotates those files and uploads them. The first uploadGameBehaviourData call runs
 * initXlog: it gathers device base params, opens a log file, and schedules XlogTask through
 * DynamicTaskManager with initialDelay2 as both delay and period. Each task run closes the
 * appender, opens a new file, and posts every file ending in ".xlog" in the log folder. Uploaded
 * files are deleted. settingTaskRule restarts the schedule with a new period, and closeXLog ends
 * logging. mContext, logPath, baseParams and initialDelay2 are shared on the singleton.
 */
package com.zaltador.collect.utils;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;

import com.zaltador.collect.ZaltadorCollect;
import com.zaltador.collect.task.DynamicTaskManager;
import com.jalvivel.foundation.bean.AppInfoData;
import com.alibaba.fastjson.JSON;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.http.HttpUtility;
import com.obbedex.http.callback.StringCallback;
import com.obbedex.http.config.FileInput;
import okhttp3.Call;
import okhttp3.Response;
import com.tencent.mars.xlog.Log;
import com.tencent.mars.xlog.Xlog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class UpLoadUtils {
    private static final String TAG = UpLoadUtils.class.getCanonicalName();
    /**
     * Resolved per instance from the external storage root. initXlog's logPath and the upload scan
     * both build the same folder on it, so they must stay in step.
     */
    final String SDCARD = Environment.getExternalStorageDirectory()
            .getAbsolutePath();
    private static UpLoadUtils upLoadUtils = null;
    ScheduledExecutorService service;
    Map<String, String> baseParams;
    String rootFilePath;
    String logPath;
    /**
     * Stays true until initXlog finishes, so setup runs once per instance.
     */
    boolean isInitXlog = true;
    private Context mContext;
    private int flag = 0;
    /**
     * Milliseconds used as both the first delay and the period: 300 * 1000 = 300000 ms, five
     * minutes.
     */
    private long initialDelay2 = 300 * 1000L;
    XlogTask myTask = null;
    Handler mHandler = null;

    static {
        // Loads the native libraries Xlog depends on. A failure is printed rather than thrown, so
        // the class still loads.
        try {
            System.loadLibrary("stlport_shared");
            System.loadLibrary("marsxlog");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Lazily creates the shared instance. Because the second check happens inside the lock,
     * concurrent first calls create only one.
     */
    public static UpLoadUtils getInstance() {
        if (upLoadUtils == null) {
            synchronized (HttpUtility.class) {
                if (upLoadUtils == null) {
                    upLoadUtils = new UpLoadUtils();
                }
            }
        }
        return upLoadUtils;
    }

    public UpLoadUtils() {

    }

    public void uploadGameBehaviourData(Context context, Map<String, String> map) {

        try {
            this.mContext = context;
            // A null or empty map is ignored, so no setup or write happens.
            if (map != null && map.size() > 0) {
                if (isInitXlog) {
                    initXlog(context);
                }
                String gameBehaviourData = "";
                // Passes the current baseParams to the helper and keeps what it returns. putAll
                // then overwrites any same-named keys in the caller's map, which is modified in
                // place.
                baseParams = Utils.getBaseDataForGameBehaviour(context, baseParams);
                map.putAll(baseParams);
                gameBehaviourData = JSON.toJSONString(map);

                LogProxy.d(TAG, "gamebehaviour data" + gameBehaviourData);
                // Once setLogImp has run, this Log.d goes to the open xlog file. The network send
                // happens later, in XlogTask.
                Log.d(TAG, gameBehaviourData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化log　配置
     */
    private void initXlog(Context context) {
        //打印目录
        logPath = SDCARD + "/obbedex_mars/log/" + Utils.getCurrentAppPackageName(context);
        service = Executors.newScheduledThreadPool(10);
        baseParams = new HashMap<String, String>();
        baseParams = Utils.getDeviceInfo(context, baseParams);
        baseParams = Utils.getNativeData1(context, baseParams);


        LogProxy.d(TAG, "initialDelay2 :" + initialDelay2);
        createXlogFile(context);
        // Cleared only after setup. If any step above throws, the caller's catch leaves this true,
        // and the next call retries the whole setup.
        isInitXlog = false;

        // 每隔一定时间关闭当前文件并上传
        myTask = new XlogTask();
        // The first rotation runs after initialDelay2 ms, then repeats every initialDelay2 ms.
        DynamicTaskManager.getInstance().startTask(myTask, initialDelay2, initialDelay2);
    }

    /**
     * description: 处理规则
     */
    public void settingTaskRule(List<String> rules) {
        // Only the first rule is used, parsed as milliseconds; for example, ["60000"] rotates
        // every minute. An empty list or a non-numeric value throws before the running schedule is
        // stopped.
        initialDelay2 = Long.valueOf(rules.get(0));
        LogProxy.d(TAG, "get xlog task rule for oss :" + initialDelay2);
        // Stops the current schedule before starting one with the new period.
        DynamicTaskManager.getInstance().stop();
        myTask = new XlogTask();
        DynamicTaskManager.getInstance().startTask(myTask, initialDelay2, initialDelay2);
    }

    private void createXlogFile(Context context) {
        try {
            LogProxy.d(TAG, "create xlog file");
            String productId = getProductId(context);
            String  logFileName ;
            // The file name prefix is deviceId_time, or productId_deviceId_time when a product id
            // exists. For example, "p1", "d1" and 1000 give "p1_d1_1000".
            if (TextUtils.isEmpty(productId)) {
                logFileName = Utils.getMainlandDeviceId(context, AppInfoData.getChannel()) + "_"
                        + System.currentTimeMillis();
            } else {//productId作为文件名产生
               logFileName = productId + "_"
                        + Utils.getMainlandDeviceId(context, AppInfoData.getChannel()) + "_"
                        + System.currentTimeMillis();
            }

            // Opens an asynchronous appender at debug level. It uses files/xlog under internal
            // storage as the cache directory and logPath as the log directory.
            Xlog.appenderOpen(
                    Xlog.LEVEL_DEBUG,
                    Xlog.AppednerModeAsync,
                    context.getFilesDir() + "/xlog",
                    logPath,
                    logFileName);

            Xlog.setConsoleLogOpen(true);

            //记录log根目录
            rootFilePath = logPath + "/" + logFileName;
            // Routes the static Log calls into Xlog, which is why uploadGameBehaviourData's Log.d
            // lands in the file.
            Log.setLogImp(new com.tencent.mars.xlog.Xlog());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getProductId(Context context) {

        String productId = "";
        HashMap<String, String> nativeParams = new HashMap<String, String>();
        Map<String, String> productIdParams = Utils.getNativeData1(context,
                nativeParams);
        LogProxy.d(TAG, "productIdParams:" + JSON.toJSONString(productIdParams));
        // Reads key "a" from a freshly filled native-data map. A missing key gives null, which
        // TextUtils.isEmpty treats like an empty id.
        productId = productIdParams.get("a");
        return productId;
    }


    /**
     * description: 删除已上传的文件
     */
    public void deleteXlogFile(String fileName) {
        File file = new File(fileName);
        // Paths that are not existing regular files are skipped silently. The result of delete is
        // not checked.
        if (file.isFile() && file.exists()) {
            file.delete();
        }
    }


    /**
     * Runs on the DynamicTaskManager schedule and uses mContext as last set by initialisation or a
     * scan.
     */
    public class XlogTask extends TimerTask {
        @Override
        public void run() {


            // Rotation happens only while both ZaltadorCollect switches are on. Closing the
            // appender before the scan lets the just-finished file be uploaded whole.
            if (ZaltadorCollect.getInstance().isOpenGameBehaviour && ZaltadorCollect.getInstance().isOpenMainXlogSwitch) {
                LogProxy.d(TAG, "task over,close file,delay" + initialDelay2);
                // 关闭当前todayLog
                Log.appenderClose();
                // 打开新的文件
                createXlogFile(mContext);
                // 上传：文件夹
                checkAndUploadLocalIsHavXLogFils(mContext);
            } else {
                // Once either switch is off, the whole schedule stops. It starts again only
                // through settingTaskRule.
                DynamicTaskManager.getInstance().stop();
            }

        }
    }

    /**
     * description: 将xlog文件上传到服务器
     */
    private void uploadXlogFile(final Context context, final File file) {

        Map<String, String> params = new HashMap<String, String>();
        List<FileInput> files = new ArrayList<FileInput>();
        // Anything that is not a regular file is skipped without a request.
        if (file.isFile()) {
            files.add(new FileInput("file", file.getPath(), file));
            // Multipart upload to the base host plus "ad/uploadFile", with the file under field
            // "file" and no other params.
            String url = Utils.getBaseRootHost("_st.gif") + "ad/uploadFile";
            LogProxy.d(TAG, "upload url:" + url);
            try {
                HttpUtility.getInstance().execute(url, params, files,  new StringCallback() {
                    @Override
                    public void onResponse(String response) {

                        // Any success response deletes the local file without inspecting its body.
                        // A new log file is then opened whenever logPath is set.
                        LogProxy.d(TAG, "文件上传" + response + "file name:" + file.getPath());
                        //删除已经上传的文件
                        deleteXlogFile(file.getPath());
                        if (!TextUtils.isEmpty(logPath)) {
                            //创建 新的log
                            createXlogFile(context);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // On error the file is kept, so the next scan sends it again. A new log
                        // file is still opened.
                        LogProxy.d(TAG, "文件上传错误,msg:" + response.message() + "code:" + response.code());

                        if (!TextUtils.isEmpty(logPath)) {
                            //创建 新的log
                            createXlogFile(context);
                        }
                    }
                });

            } catch (Exception e) {

                e.printStackTrace();

            }
        }
    }

    public void checkAndUploadLocalIsHavXLogFils(Context context) {
        mContext = context;
        // The same folder that initXlog assigned to logPath.
        File path = new File(SDCARD + "/obbedex_mars/log/" + Utils.getCurrentAppPackageName(context));

        try {
            if (path.exists()) {
                LogProxy.d(TAG, "local exists  obbedex_mars /log folder");
                File[] files = path.listFiles();
                if (files != null) {
                    // 只上传xlog文件
                    for (int i = 0; i < files.length; i++) {
                        File logfile = files[i];
                        if (!logfile.isFile()) {
                            continue;
                        }

                        // Compares the last five characters of the path. For example,
                        // ".../p1_d1.xlog" gives ".xlog".
                        String suffix = logfile.getPath().substring(logfile.getPath().length() - 5, logfile.getPath().length());

                        if (suffix.equals(".xlog")) {
                            // Holds the length in bytes, as returned by File.length().
                            long filesizeKB = logfile.length();
                            LogProxy.d(TAG, "file size :" + filesizeKB + "KB" + ":" + filesizeKB
                                    + "kb");
                            LogProxy.d(TAG, "local exists .xlog file" + logfile.getPath());
                            // Each matching file gets its own upload request.
                            uploadXlogFile(context, logfile);
                        }

                    }
                } else {
                    LogProxy.d(TAG, "files is null");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void closeXLog() {
        // Closes the current file and cancels only the task object held in myTask.
        Log.appenderClose();
        if (myTask != null) {
            myTask.cancel();
        }
        LogProxy.d(TAG, "on destory() ,close file ");
    }

}
