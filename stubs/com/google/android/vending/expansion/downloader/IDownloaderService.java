// Stand-in for Google's APK expansion downloader library: the download service as its clients see it.
package com.google.android.vending.expansion.downloader;

import android.os.Messenger;

public interface IDownloaderService {
    /** The client that wants the service's state and progress from now on. */
    void onClientUpdated(Messenger clientMessenger);
}
