/*
 * Locates or downloads the app's expansion (obb) file and reports progress to an
 * ObbDownloadListener through one shared instance. init stores the Context and then does one of
 * two things: it confirms the file remembered in shared preferences, or it fills a list of
 * main-file candidates for a range of version codes. expansionFilesDelivered then picks the first
 * candidate present on disk and saves its type and version. When nothing is found,
 * downloadExpansionFiles starts the library's download service and binds to it through a client
 * stub, and the IDownloaderClient callbacks pass state and progress to the listener. init must run
 * before the other methods, since they use the stored Context.
 */
package sdk.proxy.component.helper;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Messenger;

import com.google.android.vending.expansion.downloader.DownloadProgressInfo;
import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;
import com.google.android.vending.expansion.downloader.DownloaderServiceMarshaller;
import com.google.android.vending.expansion.downloader.Helpers;
import com.google.android.vending.expansion.downloader.IDownloaderClient;
import com.google.android.vending.expansion.downloader.IDownloaderService;
import com.google.android.vending.expansion.downloader.IStub;
import com.dratetor.router.helper.ToolHelper;

import java.util.ArrayList;
import java.util.List;

import sdk.proxy.component.ObbDownloaderService;

/**
 * obb下载帮助类
 */
public class ObbDownloadHelper implements IDownloaderClient {
    // 基础版本范围
    private final int BASIC_RANGE = 100;
    // 失败
    private final int FAILD = 99;

    // 单例
    private static volatile ObbDownloadHelper instance;

    // obb列表
    private List<XApkFile> xApks = new ArrayList<XApkFile>();

    // UI
    private ObbDownloadListener mListener;

    // Context
    private Context mContext;

    // Client和Service
    private IStub mDownloaderClientStub;
    /**
     * Proxy to the download service, created in onServiceConnected from the messenger the service
     * hands back.
     */
    private IDownloaderService mRemoteService;
    //  是否已经连接
    private boolean mIsConnected;

    // obb包
    private XApkFile mCurrentXApkFile;

    // obb信息存储key
    private final String OBB_TYPE = "dratetor_obb_type";
    private final String OBB_VERSION = "dratetor_obb_version";

    /**
     * 单例
     *
     * @return
     */
    public static ObbDownloadHelper getInstance() {
        // Double-checked locking: the volatile field lets the unsynchronized first check see a
        // fully built instance, and the second check inside the lock stops two threads from both
        // creating one.
        if (instance == null) {
            synchronized (ObbDownloadHelper.class) {
                if (instance == null) {
                    instance = new ObbDownloadHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化ObbDownloadHelper
     *
     * @param context
     */
    public void init(final Context context) {
        // Parsed from the app's version code; a value that is not a plain integer makes parseInt
        // throw NumberFormatException out of init.
        final int MAIN_VERSION = Integer.parseInt(ToolHelper.appTool().getAppVersionCode());
        // 初始化Context
        mContext = context;
        String type = ToolHelper.spTool().getString(OBB_TYPE);
        String version = ToolHelper.spTool().getString(OBB_VERSION);
        // 如果本地有存储的obb包信息
        if (!ToolHelper.stringTool().isEmpty(type)) {
            // 使用存储的信息对obb的文件进行检测
            mCurrentXApkFile = new XApkFile(type.equals("main"), MAIN_VERSION);
            // The remembered file is tried first under the current version code, then under the
            // stored version, so a file saved for an older version still counts after an app
            // update.
            if (checkExpansionFile(mCurrentXApkFile)) {
                // Returning here leaves xApks unfilled, which works because
                // expansionFilesDelivered returns true at once while mCurrentXApkFile is set.
                return;
            }
            mCurrentXApkFile = new XApkFile(type.equals("main"), Integer.parseInt(version));
            if (checkExpansionFile(mCurrentXApkFile)) {
                return;
            }
            // Neither check found the file, so the stale record is dropped and the version scan
            // below runs as if nothing had been stored.
            mCurrentXApkFile = null;
            // 检测不通过则清空存储原本的信息
            ToolHelper.spTool().setString(OBB_TYPE, "");
            ToolHelper.spTool().setString(OBB_VERSION, "");
        }
        // 添加基础版本的校验文件
        for (int fileVersion = MAIN_VERSION; fileVersion >= MAIN_VERSION - BASIC_RANGE; fileVersion--) {
            // Candidates run from the current version down to 100 below it, inclusive, all as main
            // files; with version code 250 that is 101 entries for 250 to 150, newest first. Each
            // init call appends again, and only reset() empties the list.
            xApks.add(new XApkFile(true, fileVersion));
        }
    }

    /**
     * 下载obb文件
     *
     * @param activity
     */
    public void downloadExpansionFiles(Activity activity, ObbDownloadListener listener) {
        // Stored before the check so downloadSuccess and the service callbacks can reach it.
        mListener = listener;
        if (expansionFilesDelivered()) {
            downloadSuccess();
        } else {
            try {
                // The stub delivers the service's callbacks to this object; ObbDownloaderService
                // is the service it binds to.
                mDownloaderClientStub =
                        DownloaderClientMarshaller.CreateStub(this, ObbDownloaderService.class);
                // Rebuilds a launcher intent for the calling activity's own class, so the
                // PendingIntent handed to the service reopens that activity; FLAG_IMMUTABLE is
                // required for PendingIntents on Android 12 and later.
                Class<?> cls = Class.forName(activity.getComponentName().getClassName());
                Intent launchIntent = new Intent(activity, cls);
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                launchIntent.setAction(Intent.ACTION_MAIN);
                launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                PendingIntent pendingIntent =
                        PendingIntent.getActivity(activity, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                DownloaderClientMarshaller.startDownloadServiceIfRequired(
                        activity, pendingIntent, ObbDownloaderService.class);
            } catch (Exception e) {
                e.printStackTrace();
                // Reports code 99 to the listener.
                downloadFailed(FAILD);
            }
            // Runs even after a failure; if CreateStub itself threw, the stub is null and connect
            // does nothing.
            connect();
        }
    }

    /**
     * 检测obb文件是否已存在
     *
     * @return
     */
    public boolean expansionFilesDelivered() {
        if (mCurrentXApkFile != null) {
            return true;
        }
        // Scans in list order, newest version first, and keeps the first file found on disk,
        // saving its type and version so the next init can check it directly.
        for (XApkFile xf : xApks) {
            String fileName = Helpers.getExpansionAPKFileName(mContext, xf.isMain(), xf.getFileVersion());
            if (XApkFileUtil.doesFileExist(mContext, fileName, false)) {
                // Binds only when a stub exists and is not already connected, so before
                // downloadExpansionFiles creates a stub this call does nothing.
                connect();
                mCurrentXApkFile = xf;
                ToolHelper.spTool().setString(OBB_TYPE, mCurrentXApkFile.mIsMain ? "main" : "patch");
                ToolHelper.spTool().setString(OBB_VERSION, String.valueOf(mCurrentXApkFile.mFileVersion));
                return true;
            }
        }
        return false;
    }

    public String getExpansionAPKFileName() {
        if (mCurrentXApkFile == null) {
            // Returns an empty string when no candidate exists on disk; otherwise the name is
            // built from the current file's version with the main flag set.
            if (!expansionFilesDelivered()) {
                return "";
            }
        }
        return Helpers.getExpansionAPKFileName(mContext, true, mCurrentXApkFile.getFileVersion());
    }

    /**
     * 连接
     */
    public void connect() {
        // mIsConnected keeps connect and disconnect paired, so repeated calls never bind or unbind
        // the stub twice.
        if (null != mDownloaderClientStub && !mIsConnected) {
            mIsConnected = true;
            mDownloaderClientStub.connect(mContext);
        }
    }

    /**
     * 断开连接
     */
    public void disconnect() {
        if (null != mDownloaderClientStub && mIsConnected) {
            mIsConnected = false;
            mDownloaderClientStub.disconnect(mContext);
        }
    }

    /**
     * 重置数据
     */
    public void reset() {
        // Only the candidate list is cleared; mCurrentXApkFile and the stored preferences stay as
        // they are.
        xApks.clear();
    }

    /**
     * 下载成功
     */
    private void downloadSuccess() {
        disconnect();
        if (null != mListener) {
            mListener.onDownloadComplete();
        }
    }

    /**
     * 下载失败
     *
     * @param state
     */
    private void downloadFailed(int state) {
        disconnect();
        if (null != mListener) {
            mListener.onDownloadFailed(state);
        }
    }

    /**
     * 检测obb文件是否存在
     *
     * @param file
     * @return
     */
    public boolean checkExpansionFile(XApkFile file) {
        // Builds the library's expansion file name for the flag and version, then checks for it
        // under the library's save location without deleting anything.
        String fileName = Helpers.getExpansionAPKFileName(mContext, file.isMain(), file.getFileVersion());
        return XApkFileUtil.doesFileExist(mContext, fileName, false);
    }

    /**
     * obb文件信息
     */
    public class XApkFile {
        // 是否是主文件包
        private boolean mIsMain;
        /// 版本号
        private int mFileVersion;

        public XApkFile(boolean isMain, int fileVersion) {
            mIsMain = isMain;
            mFileVersion = fileVersion;
        }

        public boolean isMain() {
            return mIsMain;
        }

        public int getFileVersion() {
            return mFileVersion;
        }
    }


    @Override
    public void onServiceConnected(Messenger m) {
        // Wraps the service's messenger in a proxy and sends back the stub's messenger, after
        // which the service delivers state and progress to this object.
        mRemoteService = DownloaderServiceMarshaller.CreateProxy(m);
        mRemoteService.onClientUpdated(mDownloaderClientStub.getMessenger());
    }

    @Override
    public void onDownloadStateChanged(int newState) {
        // Maps the library's state codes onto listener callbacks in four groups, and ignores any
        // other code. mListener is used without a null check, so these callbacks rely on
        // downloadExpansionFiles having set it.
        switch (newState) {
            // 未开始--开始，继续下载
            case 1:
            case 2:
            case 3:
            case 4:
                mListener.onDownloadResume(newState);
                break;
            // 完成
            case 5:
                // Unlike downloadSuccess, this path does not disconnect the stub.
                mListener.onDownloadComplete();
                break;
            // 暂停中的状态
            case 7:
            case 8:
            case 9:
            case 12:
            case 14:
                mListener.onDownloadPaused(newState);
                break;
            // 失败下载
            case 15:
            case 16:
            case 18:
            case 19:
                mListener.onDownloadFailed(newState);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDownloadProgress(DownloadProgressInfo progress) {
        // Passes the library's progress object through unchanged.
        mListener.onDownloadProgress(progress);
    }

    /**
     * 下载监听
     */
    public interface ObbDownloadListener {
        public void onDownloadProgress(DownloadProgressInfo progress);

        public void onDownloadResume(int newState);

        public void onDownloadComplete();

        public void onDownloadFailed(int newState);

        public void onDownloadPaused(int newState);
    }
}
