/*
 * Declares the startup calls: SDK initialization, the app update check and fetching client
 * configuration.
 */
package com.obbedex.sdk.krself.presenter.init;

import android.content.Context;

/**
 * description:初始化Presenter层
 */

public interface IInitPresenter {

    void initSDK(Context context);

    void appCheck(Context context);

    void appCollocation(Context context);
}
