/*
 * Declares an APK download that reports its outcome through a listener rather than a return value,
 * with a message string on completion or on error.
 */
package sdk.proxy.protocol;

/**
 * 根据url，下载apk到指定的文件夹
 */
public interface DownloadToolProtocol {
    /**
     * 下载apk
     */
    void downloadApk(String mDownLoading, LoadFileListener callBack);

    /**
     * 下载apk成功与否的回调
     */
    interface LoadFileListener {
        void loadComplete(String msg);

        void loadError(String msg);
    }
}
