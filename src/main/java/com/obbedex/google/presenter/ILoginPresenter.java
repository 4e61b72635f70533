/*
 * Entry point the UI calls to start a Google login for an account.
 */
package com.obbedex.google.presenter;

import android.content.Context;

/**
 * @desc P层接口
 */

public interface ILoginPresenter {

    void requestGooglePlayLogin(Context context, String account, boolean isAutoLogin);
}
