/*
 * First step of email password recovery: it reads an account name, asks the presenter to send a
 * recovery email, and on success pushes FindPwdCheckPage with the returned email key and the typed
 * account. The presenter is created in setView, not in onCreateView, so the click handler needs
 * setView to have run first. The typed account is also copied into BaseSdkTools.accountFromForget,
 * which FindPwdResetPage later saves and clears.
 */
package com.obbedex.sdk.krself.ui.view.account.findpwd.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;

import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.page.BaseDialogPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.StringUtility;
import com.jalvivel.foundation.utils.ToastUtil;
import com.jalvivel.foundation.widget.ClearEditTextAccHint;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.obbedex.ft_logger.LogProxy;
import com.dratetor.proxy.utils.ReflectUtil;
import com.obbedex.sdk.krself.presenter.account.IAccountPresenter;
import com.obbedex.sdk.krself.presenter.account.impl.AccountPresenterImpl;
import com.obbedex.sdk.krself.ui.view.account.findpwd.ISendEmailView;

/**
 * description：通过邮箱找回密码
 */

public class FindPasswordPage extends BaseDialogPage implements ISendEmailView {
    private final String TAG = FindPasswordPage.class.getSimpleName();
    private ClearEditTextAccHint mAccountEditText;  //账号输入框
    private Button mNextStepButton; //下一步
    private IAccountPresenter accountPresenter;
    protected Context context;

    public FindPasswordPage(Context context, PageManager manager, BJMGFDialog dialog) {
        super(ReflectUtil.getLayoutId(context, "bjmgf_sdk_find_password_page"), context, manager, dialog);
        this.context = context;
    }

    @Override
    public void onCreateView(View view) {

        mNextStepButton = (Button) view.findViewById(ReflectUtil.getViewId(context, "bjmgf_sdk_find_password_nextStepBtnId"));
        mAccountEditText = (ClearEditTextAccHint) view.findViewById(ReflectUtil.getViewId(context, "bjmgf_sdk_find_pwd_nameEditTextId"));
        // This runs once, when the view is built, so it stores whatever the field holds then, not
        // what the user types later.
        SharedPreferences sp = context.getSharedPreferences("loginUser", Context.MODE_PRIVATE);
        //这里记录保存输入的用户名
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("userAccount", mAccountEditText.getEditText().trim().toString());
        editor.commit();

        mNextStepButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is set before the empty check, so even an empty entry is written to the
                // shared field.
                BaseSdkTools.getInstance().accountFromForget = mAccountEditText.getEditText();
                // 非空判断
                if(StringUtility.isEmpty(mAccountEditText.getEditText())){
                   ToastUtil.showMessage(context, getString("check_user_input_str"));
                   return;
                }

                // The trimmed account is sent. The presenter replies through showSendEmailSuccess
                // or showError, and both dismiss the dialog shown below.
                String account = mAccountEditText.getEditText().trim();
                if (!StringUtility.isEmpty(account)) {
                    LogProxy.i(TAG, "userLoginAccount22= " + "\t\t" + mAccountEditText.getEditText());
                    accountPresenter.emailFindPsw(context,account);
                }
                showProgressDialog();
            }
        });

        super.onCreateView(view);

    }

    @Override
    public void setView() {
        accountPresenter = new AccountPresenterImpl(context,this);
    }

    @Override
    public void showSuccess() {
    }

    @Override
    public void goBack() {
        // Back jumps to the page tagged "login" and skips any pages in between.
        manager.backToTopPage("login");
    }

    @Override
    public void showError(String msg) {
        dismissProgressDialog();
        ToastUtil.showMessage(context, msg, true);
    }



    @Override
    public void showSendEmailSuccess( String emailKey ){
        dismissProgressDialog();
        // The untrimmed field text goes along as the account that the check page uses for
        // resending.
        FindPwdCheckPage checkPage = new FindPwdCheckPage(context, manager, dialog,emailKey,mAccountEditText.getEditText());
        manager.addPage(checkPage);
    }
}
