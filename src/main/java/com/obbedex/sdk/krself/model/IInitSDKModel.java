/*
 * Contract for start-up steps: SDK initialisation, fetching the app configuration and an app
 * check. Each returns nothing and reports through the listener.
 */
package com.obbedex.sdk.krself.model;

import android.content.Context;

import com.obbedex.http.callback.BaseResultCallbackListener;

public interface IInitSDKModel {
    public void initSDK(Context context, BaseResultCallbackListener listener);
    public void getAppCollocation(Context mContext, BaseResultCallbackListener listener);
    public void appCheck(Context context,  BaseResultCallbackListener listener);
}
