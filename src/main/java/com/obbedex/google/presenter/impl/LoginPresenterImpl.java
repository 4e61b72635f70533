/*
 * Connects the Google login UI to the login request. It starts the request through LoginModelImpl,
 * acts as that request's listener, and parses the server reply. A successful reply sets the
 * current passport, session state and saved account before the UI is told; failures reach the UI
 * as a message, and network errors are also recorded for collection.
 */
package com.obbedex.google.presenter.impl;

import android.content.Context;
import android.text.TextUtils;

import com.zaltador.collect.tools.AcquisitionTools;
import com.jalvivel.foundation.bean.PassPort;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.utils.AccountUtil;
import com.jalvivel.foundation.utils.SpUtil;
import com.alibaba.fastjson.JSON;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.google.app.tools.SDKTools;
import com.obbedex.google.config.GoogleSysConstants;
import com.obbedex.google.model.ILoginModel;
import com.obbedex.google.model.impl.LoginModelImpl;
import com.obbedex.google.presenter.ILoginPresenter;
import com.obbedex.google.ui.IGoogleLogin;
import com.obbedex.http.bean.BackResultBean;
import com.obbedex.http.callback.BaseResultCallbackListener;
import okhttp3.Call;

/**
 * Google登录 P层实现
 */

public class LoginPresenterImpl implements ILoginPresenter, BaseResultCallbackListener {

    private static final String TAG = "LoginPresenterImpl";

    private ILoginModel iLoginModel;
    private IGoogleLogin iGoogleLogin;
    /**
     * Context from the constructor, used for preferences, account storage and collection; the
     * request itself uses the context passed to requestGooglePlayLogin.
     */
    private Context context;

    public LoginPresenterImpl(Context context, IGoogleLogin iGoogleLogin) {
        this.iGoogleLogin = iGoogleLogin;
        this.context = context;
        iLoginModel = new LoginModelImpl();
    }


    @Override
    public void requestGooglePlayLogin(Context context, String account, boolean isAutoLogin) {
        iLoginModel.requestGoogleLogin(context, account, this, isAutoLogin);
    }

    @Override
    public void onSuccess(Object result, int requestId, String url) {
        BackResultBean backResultBean = JSON.parseObject((String) result, BackResultBean.class);
        // Code 0 means success, and any other code sends the server's msg to the UI. A code-0
        // reply with any other request id is ignored.
        if (backResultBean.getCode() == 0) {
            if (requestId == GoogleSysConstants.REQUEST_GOOGLE_LOGIN) {
                LogProxy.i(TAG, "GOOGLE login success");
                PassPort mPassPort = JSON.parseObject(backResultBean.getObj(), PassPort.class);
                // Stores an empty string under the expired-flag key before the new passport
                // becomes current.
                SpUtil.setStringValue(context,GoogleSysConstants.CURR_PASSPORT_IS_EXPIRED,"");
                BaseSdkTools.getInstance().setCurrentPassPort(mPassPort);
                SDKTools.getInstance().setCurrUserStatusOnLine(true);
                // remove runs before saveAccount for the same uid, and the raw obj string is what
                // gets saved.
                AccountUtil.remove(context, mPassPort.getUid());
                AccountUtil.saveAccount(context, mPassPort.getUid(), backResultBean.getObj().toString());
                // An empty isFirst reports collection code "19"; otherwise the code is "12".
                if (TextUtils.isEmpty(mPassPort.getIsFirst())) {
                    //收集日志
                    AcquisitionTools.getInstance().collectSDKLogin(context, "19");
                } else {
                    //收集日志
                    AcquisitionTools.getInstance().collectSDKLogin(context, "12");
                }
                this.iGoogleLogin.onSuccess();
            }
        } else {
            this.iGoogleLogin.onError(backResultBean.getMsg());
        }

    }

    @Override
    public void onError(Call call, String responseCode, Exception e, int requestId, String url) {
        // Collection gets the URL the model passed, which for login is the relative path, plus the
        // response code or "001".
        AcquisitionTools.getInstance().collectNetWorkError(context, url, "3", String.valueOf(responseCode), e.getMessage());
        this.iGoogleLogin.onError(e.getMessage());
    }
}
