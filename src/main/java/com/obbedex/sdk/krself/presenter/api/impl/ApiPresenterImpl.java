/*
 * Runs the Naver account bind, unbind and bind-status requests through an account model, and turns
 * the server's replies into NaverCallback calls or warning dialogs. The presenter passes itself as
 * the result listener, so every reply comes back to onSuccess or onError, where the request code
 * picks the handler. Preferences, dialogs and callbacks use the context and callback given to the
 * constructor, not the context passed to each request method.
 */
package com.obbedex.sdk.krself.presenter.api.impl;

import android.content.Context;

import com.zaltador.collect.tools.AcquisitionTools;
import com.jalvivel.foundation.utils.SpUtil;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.ft_tipsdialog.TipsDialogUtil;
import com.obbedex.http.bean.BackResultBean;
import com.obbedex.http.callback.BaseResultCallbackListener;
import com.obbedex.sdk.cafesdk.NaverHelper;
import com.obbedex.sdk.cafesdk.callback.NaverCallback;
import com.obbedex.sdk.krself.R;
import com.obbedex.sdk.krself.app.BJMGFSdk;
import com.obbedex.sdk.krself.model.IAccountModel;
import com.obbedex.sdk.krself.model.impl.AccountModelImpl;
import com.obbedex.sdk.krself.presenter.api.IApiPresenter;
import okhttp3.Call;

public class ApiPresenterImpl implements IApiPresenter, BaseResultCallbackListener {

    private final String TAG = ApiPresenterImpl.class.getSimpleName();
    /**
     * Each presenter creates its own model. The three request methods only forward to it, passing
     * this presenter as the listener for the reply.
     */
    IAccountModel iAccountModel = new AccountModelImpl();
    Context mContext;
    NaverCallback mNaverCallback;

    public ApiPresenterImpl(Context context, NaverCallback naverCallback) {
        mContext = context;
        mNaverCallback = naverCallback;
    }

    @Override
    public void accountBindNaver(Context context, String accessToken, String tokenType) {
        iAccountModel.accountBindNaver(context, accessToken, tokenType, this);
    }

    @Override
    public void accountUnbindNaver(Context context, String accountType) {
        iAccountModel.accountUnbind(context, accountType, this);
    }

    @Override
    public void accountGetIsBindNaver(Context context) {
        iAccountModel.accountGetIsBindNaver(context, this);
    }

    /**
     * Parses the raw String body into a BackResultBean. Code 0 is dispatched by request code, and
     * any other code goes to the error branch. Any exception here, such as a non-String response
     * or unparsable JSON, is only logged, so the callback hears nothing about that reply.
     */
    @Override
    public void onSuccess(Object response, int requestCode, String url) {
        try {
            LogProxy.d(TAG, "naver response:" + response);
            BackResultBean backResultBean = JSON.parseObject((String) response, BackResultBean.class);
            if (backResultBean.getCode() == 0) {
                switch (requestCode) {
                    // 绑定naver
                    case 95:
                        LogProxy.d(TAG, "naver bind:" + backResultBean.getObj() + "");
                        mNaverCallback.naverBindSuccess(backResultBean.getObj());
                        break;
                    // 解绑naver
                    case 96:
                        LogProxy.d(TAG, "naver unbind:" + backResultBean.getObj() + "");
                        mNaverCallback.unBindSuccess();
                        break;
                    // 查询是否绑定naver
                    case 102:
                        LogProxy.d(TAG, "naver is bind:" + backResultBean.getObj() + "");
                        // The obj field is itself JSON. Status "1" is passed on as "1" and "0" as
                        // "2", so for obj {"status":"0"} the callback gets getIsBindNaver("2").
                        // Any other status value produces no callback.
                        JSONObject jsonObject = (JSONObject) JSON.parse(backResultBean.getObj());
                        if (jsonObject.getString("status").equals("1")) {
                            mNaverCallback.getIsBindNaver("1");
                        } else if (jsonObject.getString("status").equals("0")) {
                            mNaverCallback.getIsBindNaver("2");
                        }
                        break;
                    default:
                        break;
                }
            } else {
                // 登陆token过期
                if (backResultBean.getCode() == 10001) {
                    // Before reporting, this marks the stored login as expired and blanks the
                    // saved token, so later readers of these preferences see the session as gone.
                    SpUtil.setStringValue(mContext, "CURR_PASSPORT_IS_EXPIRED", "1");
                    SpUtil.setStringValue(mContext, "CURRENT_USERA_TOKEN", "");
                    mNaverCallback.showError(requestCode, String.valueOf(backResultBean.getCode()), backResultBean.getMsg());
                } else if (backResultBean.getCode() == 25053) {
                    // 25053:已绑定naver
                    alreadyBindNaverDialog(mContext);
                } else if (backResultBean.getCode() == 25024) {
                    // 25024:naver已绑定其他角色
                    naverAlreadyBindAnotherRoleDialog(mContext);
                } else {
                    mNaverCallback.showError(requestCode, String.valueOf(backResultBean.getCode()), backResultBean.getMsg());
                }
                // Every non-zero code is reported as a network error of type "3" with the server
                // code and message. This includes the two codes handled by dialogs, which get no
                // showError call.
                AcquisitionTools.getInstance().collectNetWorkError(BJMGFSdk.getInstance().mContext, url, "3",
                        String.valueOf(backResultBean.getCode()), backResultBean.getMsg());
            }
        } catch (Exception e) {
            LogProxy.e(TAG, e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Call call, String code, Exception e, int requestCode, String url) {
        // Transport failures pass the listener's code string and the exception message straight to
        // the callback. They are then reported like server errors, with type "3".
        mNaverCallback.showError(requestCode, code, e.getMessage());
        AcquisitionTools.getInstance().collectNetWorkError(BJMGFSdk.getInstance().mContext, url, "3", code, e.getMessage());
    }

    /**
     * 已绑定naver
     *
     * @param context
     */
    private void alreadyBindNaverDialog(Context context) {
        LogProxy.i(TAG, "alreadyBindNaverDialog");
        // Ends the Naver session first, because the server rejected this binding, and then shows a
        // one-button warning with an empty second label.
        NaverHelper.getInstance().naverLogout(context);
        TipsDialogUtil.getInstance().showBaseDialog(context, context.getString(R.string.bjmgf_sdk_warn_title),
                context.getString(R.string.bjmgf_sdk_account_already_bind_naver_warn), context.getString(R.string.bjmgf_sdk_yes), "");
        // Passes null as the choice handler, so this class attaches no action to the dialog's
        // button.
        TipsDialogUtil.getInstance().setChoiceButton(null);
    }


    /**
     * 同样已绑定naver 不同角色
     *
     * @param context
     */
    private void naverAlreadyBindAnotherRoleDialog(Context context) {
        LogProxy.i(TAG, "alreadyBindNaverDialog");
        // Follows the same sequence as alreadyBindNaverDialog and differs only in the warning text
        // shown.
        NaverHelper.getInstance().naverLogout(context);
        TipsDialogUtil.getInstance().showBaseDialog(context, context.getString(R.string.bjmgf_sdk_warn_title),
                context.getString(R.string.bjmgf_sdk_account_naver_already_bind_another_role_warn), context.getString(R.string.bjmgf_sdk_yes), "");
        TipsDialogUtil.getInstance().setChoiceButton(null);
    }
}
