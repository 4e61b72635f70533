// Stand-in for Google's APK expansion downloader library: the overall progress of a download.
package com.google.android.vending.expansion.downloader;

public class DownloadProgressInfo {
    public long mOverallTotal;
    public long mOverallProgress;
    public float mCurrentSpeed;
}
