package com.obbedex.sdk.krself.ui.view.account.impl;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.dratetor.proxy.utils.ReflectUtil;
import com.jalvivel.foundation.ui.IBaseView;
import com.jalvivel.foundation.ui.page.BaseDialogPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.SpUtil;
import com.jalvivel.foundation.utils.ToastUtil;
import com.jalvivel.foundation.widget.ClearEditTextAccHint;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.jalvivel.sdkrule.AccountAndPassportRuleHelper;
import com.obbedex.sdk.krself.config.BJMGFSDKTools;
import com.obbedex.sdk.krself.presenter.account.IAccountPresenter;
import com.obbedex.sdk.krself.presenter.account.impl.AccountPresenterImpl;

/**
 * 游客账号转为正式账号
 */
public class TryChangePage extends BaseDialogPage implements IBaseView {

    private IAccountPresenter accountPresenter;
    private ClearEditTextAccHint mAccountEditText;
    private ClearEditTextAccHint mPwdEditText;
    private Activity activity;

    public TryChangePage(Context context, PageManager manager, BJMGFDialog dialog, Activity activity) {
        super(ReflectUtil.getLayoutId(context, "bjmgf_sdk_account_try_user_modifypp_page"), context, manager, dialog);
        this.activity = activity;
    }

    @Override
    public void setView() {
        hideBack();
        accountPresenter = new AccountPresenterImpl(context, this);
        mAccountEditText = (ClearEditTextAccHint) getView("bjmgf_sdk_account_try_user_modifypp_nameEditTextId");
        mPwdEditText = (ClearEditTextAccHint) getView("bjmgf_sdk_account_try_user_modifypp_passwordEditTextId");
        Button button = (Button) getView("bjmgf_sdk_account_try_user_modifypp_buttonId");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String account = mAccountEditText.getEditText().trim();
                String password = mPwdEditText.getEditText().trim();
                if (!AccountAndPassportRuleHelper.INSTANCE.isAccountAllowed(context, account, password)
                        || !AccountAndPassportRuleHelper.INSTANCE.isPasswordAllowed(context, account, password)) {
                    return;
                }
                BJMGFSDKTools.getInstance().currentAccountName = account;
                showProgressDialog();
                accountPresenter.tryChange(context, account, password);
            }
        });
    }

    @Override
    public void showError(String msg) {
        dismissProgressDialog();
        ToastUtil.showMessage(context, msg, true);
    }

    /**
     * 转正成功：下次登录用新账号名
     */
    @Override
    public void showSuccess() {
        SpUtil.setStringValue(context, "GHOST_CHANGE_AUTH_USER_NAME", BJMGFSDKTools.getInstance().currentAccountName);
        openWelcomePage();
    }
}
