/*
 * Last step of email password recovery: it shows a warning built from the email key, takes a new
 * password and submits it with the verify code and email key handed over by FindPwdCheckPage. The
 * click handler checks the password against AccountAndPassportRuleHelper before it shows a
 * progress dialog and calls the presenter. The presenter answers through showError or showSuccess,
 * and both dismiss that dialog. On success the account kept in BaseSdkTools.accountFromForget is
 * saved, that shared field is cleared, and the login page takes over an emptied page stack.
 */
package com.obbedex.sdk.krself.ui.view.account.findpwd;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.IBaseView;
import com.jalvivel.foundation.ui.page.BaseDialogPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.SpUtil;
import com.jalvivel.foundation.utils.StringUtility;
import com.jalvivel.foundation.utils.ToastUtil;
import com.jalvivel.foundation.widget.ClearEditTextAccHint;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.jalvivel.sdkrule.AccountAndPassportRuleHelper;
import com.dratetor.proxy.utils.ReflectUtil;
import com.obbedex.sdk.krself.R;
import com.obbedex.sdk.krself.presenter.account.IAccountPresenter;
import com.obbedex.sdk.krself.presenter.account.impl.AccountPresenterImpl;
import com.obbedex.sdk.krself.ui.view.login.impl.AccountLoginView;

public class FindPwdResetPage extends BaseDialogPage implements IBaseView{

    private final String TAG = FindPwdResetPage.class.getSimpleName();
    private TextView mPhoneNumEditText;
    private ClearEditTextAccHint mPwdEditText;
    private Button mResetPwdButton;
    private IAccountPresenter accountPresenter;
    private TextView warnTitle;
    private String verifyCode, emailKey;

    /**
     * 找回密码-》重置密码
     */
    public FindPwdResetPage(Context context, PageManager manager, BJMGFDialog dialog, String verifyCode, String emailKey) {
        super(ReflectUtil.getLayoutId(context, "bjmgf_sdk_find_password_reset_page"), context, manager, dialog);

        this.verifyCode = verifyCode;
        this.emailKey = emailKey;
    }

    @Override
    public void onCreateView(View view) {

        // warnTitle and mPhoneNumEditText are looked up by the same id string, one through getView
        // and one through findViewById.
        warnTitle = (TextView) getView("bjmgf_sdk_findPwd_nameEditTextId");
        mResetPwdButton = (Button) view.findViewById(ReflectUtil.getViewId(context, "bjmgf_sdk_findPwd_buttonId"));
        mPhoneNumEditText = (TextView) view.findViewById(ReflectUtil.getViewId(context, "bjmgf_sdk_findPwd_nameEditTextId"));
        mPwdEditText = (ClearEditTextAccHint) view.findViewById(ReflectUtil.getViewId(context, "bjmgf_sdk_findPwd_passwordEditTextId"));
        String warnText = String.format(context.getString(R.string.bjmgf_sdk_find_password_reset_warn), StringUtility.getMoblieKey(emailKey, 1));
        warnTitle.setText(warnText);
        // The presenter gets this page as its view, so its results arrive in showError and
        // showSuccess below.
        accountPresenter = new AccountPresenterImpl(context,this);

        mResetPwdButton.setOnClickListener(new View.OnClickListener(){

            @Override public void onClick( View v ){

                //新密码复杂度校验
                boolean isPasswordAllowed = AccountAndPassportRuleHelper.INSTANCE.isPasswordAllowed(context,"", mPwdEditText.getEditText().toString());
                if(!isPasswordAllowed){//如果复杂度不符合
                    return;
                }

                // The progress dialog is shown before the request and closed again in showError or
                // showSuccess.
                showProgressDialog();
                accountPresenter.emailResetPsw(context, verifyCode, emailKey, mPwdEditText.getEditText().toString());
            }
        });


        super.onCreateView(view);

    }

    @Override
    public void setView() {

    }

    @Override
    public void goBack() {
        manager.previousPage();
    }

    @Override
    public void showError(String msg) {
        dismissProgressDialog();
        ToastUtil.showMessage(context, msg, true);
    }

    @Override
    public void showSuccess() {
        dismissProgressDialog();
        // The account is read from the shared field before the next line clears it, so the saved
        // name is the one typed on FindPasswordPage.
        SpUtil.setStringValue(context, "MODIFY_PASSWORD_USER_NAME", BaseSdkTools.getInstance().accountFromForget);
        BaseSdkTools.getInstance().accountFromForget = "";
        // Clearing the stack first drops the recovery pages, so the login page is the only page
        // left.
        manager.clean();
        AccountLoginView loginView = new AccountLoginView(context, manager, dialog);
        manager.replacePage(loginView);
    }
}
