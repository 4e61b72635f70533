/*
 * Shows the account-and-password login page inside the SDK dialog and hands input to an account
 * presenter for login and account recovery. The constructor preloads the last saved user name,
 * onCreateView wires the widgets and click handlers, and setView overrides the name from one-shot
 * preference flags and then creates the presenter. The presenter reports back through showSuccess,
 * showError and showRevertAccount, each of which first dismisses the progress dialog started
 * before the request. The "try_change_nap" preference is shared by the error path and the
 * forgot-password path to decide whether a warning dialog appears instead of the password recovery
 * page.
 */
package com.obbedex.sdk.krself.ui.view.login.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltador.collect.config.ViewConstants;
import com.zaltador.collect.tools.AcquisitionTools;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.page.BaseDialogPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.AccountSharePUtils;
import com.jalvivel.foundation.utils.BJMInputFilter;
import com.jalvivel.foundation.utils.SpUtil;
import com.jalvivel.foundation.utils.StringUtility;
import com.jalvivel.foundation.utils.ToastUtil;
import com.jalvivel.foundation.utils.Utility;
import com.jalvivel.foundation.widget.ClearEditTextAccHint;
import com.jalvivel.foundation.widget.EditTextWithVisPwd;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import de.greenrobot.event.EventBus;
import com.obbedex.ft_logger.LogProxy;
import com.dratetor.proxy.utils.ReflectUtil;
import com.obbedex.ft_tipsdialog.TipsDialogUtil;
import com.obbedex.sdk.krself.R;
import com.obbedex.sdk.krself.config.BJMGFSDKTools;
import com.obbedex.sdk.krself.presenter.account.IAccountPresenter;
import com.obbedex.sdk.krself.presenter.account.impl.AccountPresenterImpl;
import com.obbedex.sdk.krself.ui.view.account.findpwd.impl.FindPasswordPage;
import com.obbedex.sdk.krself.ui.view.index.impl.IndexView;
import com.obbedex.sdk.krself.ui.view.login.IAccountRevertView;

/**
 * 账号登录UI
 */
public class AccountLoginView extends BaseDialogPage implements IAccountRevertView {

    private EventBus eventBus = EventBus.getDefault();

    private final String TAG = AccountLoginView.class.getSimpleName();
    private LinearLayout mBackLayout;
    private Button mAccountLoginButton;
    private ClearEditTextAccHint mAccountEditText;
    private EditTextWithVisPwd mPwdEditText;
    private String userAccount;
    protected final int Max_Timeout = 1000 * 30;// 请求超时,30秒
    protected final int One_Key_Check_Perid_Time = 1000 * 6;
    private TextView mTxtForgetPwd;
    private BroadcastReceiver receiverMessage = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ToastUtil.showMessage(context, getString("bjmgf_sdk_receiveMessageSuccessedStr"));
        }
    };

    /**
     * Assigned only at the end of setView; the login and recovery handlers call it, so setView
     * must have run before those clicks arrive.
     */
    IAccountPresenter iAccountPresenter;
    public AccountLoginView(Context context, PageManager manager, BJMGFDialog dialog) {
        super(ReflectUtil.getLayoutId(context, "bjmgf_sdk_account_login_page"), context, manager, dialog);
        // The default of "" means a first launch leaves the account field empty rather than unset.
        SharedPreferences s = context.getSharedPreferences("loginUser", Context.MODE_PRIVATE);
        userAccount = s.getString("userAccount", "");
    }
    @Override
    public void onCreateView(View view) {
        AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context,"bjmgf_sdk_account_login_page",  "",  "");

        View mAccountLoginTV = view.findViewById(R.id.bjmgf_sdk_login_page_account_tv);
        View mPwdLoginTV = view.findViewById(R.id.bjmgf_sdk_login_page_pwd_tv);
        // Measuring with 0,0 (unspecified) yields the password label's natural width, which is
        // copied onto the account label so both labels line up.
        mPwdLoginTV.measure(0,0);
        mAccountLoginTV.getLayoutParams().width = mPwdLoginTV.getMeasuredWidth();
        mAccountLoginTV.setLayoutParams(mAccountLoginTV.getLayoutParams());

        mBackLayout = (LinearLayout) view.findViewById(ReflectUtil.getViewId(context, "bjmgf_sdk_back"));
        mAccountLoginButton = (Button) getView("bjmgf_sdk_account_login_buttonId");
        mAccountEditText = (ClearEditTextAccHint) getView("bjmgf_sdk_account_login_nameEditTextId");
        mPwdEditText = (EditTextWithVisPwd) getView("bjmgf_sdk_account_login_passwordEditTextId");

        mTxtForgetPwd = (TextView) getView("bjmgf_sdk_account_login_txt_forget_pwd");

        if (userAccount != null) {
            mAccountEditText.setEditText(userAccount);
        }
        // Back replaces this page with the index page instead of popping it, so the login page
        // does not stay on the stack.
        mBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IndexView mIndexView = new IndexView(context, manager, dialog);
                manager.replacePage(mIndexView);
            }
        });

        mTxtForgetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context,"bjmgf_sdk_account_login_page",  ViewConstants.bjmgf_sdk_account_login_forgetTextViewId,  "");

                dealShowPwd();
            }
        });
        mAccountLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context,"bjmgf_sdk_account_login_page",  "bjmgf_sdk_account_login_buttonId",  "");
                // A rapid second tap is dropped before validation, so it neither toasts nor sends
                // a second login request.
                if (Utility.isFastDoubleClick()) {
                    return;
                }
                // The account is checked before the password, so only one hint toast appears even
                // when both fields are empty.
                if (StringUtility.isEmpty(mAccountEditText.getEditText())) {
                    ToastUtil.showMessage(context, getString("bjmgf_sdk_login_dialog_accountInputHintStr"), true);
                } else if (StringUtility.isEmpty(mPwdEditText.getEditText())) {
                    ToastUtil.showMessage(context, getString("bjmgf_sdk_login_dialog_passwordInputHintStr"), true);
                } else {
                    // The progress dialog stays up until the presenter calls showSuccess,
                    // showError or showRevertAccount, each of which dismisses it.
                    showProgressDialog();
                    iAccountPresenter.login(context, mAccountEditText.getEditText(), mPwdEditText.getEditText());
                }
            }
        });
        // 过滤账号输入框的字符
        mAccountEditText.getEdit().setFilters(new InputFilter[]{new BJMInputFilter()});
        super.onCreateView(view);
        BJMGFSDKTools.getInstance().isShowCloseDialogView(closeDialogView, context);
    }

    @Override
    public void setView() {

        // The list is only null-checked; the stored accountListItemPosition is used directly as
        // the index, so it must be within the saved list's range.
        if (SpUtil.getStringValue(context, "CURR_PASSPORT_IS_EXPIRED", "").equals("1") && AccountSharePUtils.getLocalAccountList(context) != null) {
            // Each of the three name sources is cleared right after use, so it fills the field
            // once; if several are set, the later blocks overwrite the earlier name.
            SpUtil.setStringValue(context, "CURR_PASSPORT_IS_EXPIRED", "");
            mAccountEditText.setEditText(AccountSharePUtils.getLocalAccountList(context).get(BaseSdkTools.getInstance().accountListItemPosition).getPp());
        }

        if (!TextUtils.isEmpty(SpUtil.getStringValue(context, "MODIFY_PASSWORD_USER_NAME", ""))) {
            mAccountEditText.setEditText(SpUtil.getStringValue(context, "MODIFY_PASSWORD_USER_NAME", ""));
            SpUtil.setStringValue(context, "MODIFY_PASSWORD_USER_NAME", "");
        }

        if (!SpUtil.getStringValue(context, "GHOST_CHANGE_AUTH_USER_NAME", "").equals("")) {
            mAccountEditText.setEditText(SpUtil.getStringValue(context, "GHOST_CHANGE_AUTH_USER_NAME", ""));
            SpUtil.setStringValue(context, "GHOST_CHANGE_AUTH_USER_NAME", "");
        }

        closeDialogView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context,"bjmgf_sdk_account_login_page",  ViewConstants.bjmgf_sdk_closeId,  "");

            }
        });
        // With a prefilled account name, focus moves straight to the password field.
        if (mAccountEditText.getEditText().length() != 0) {
            mPwdEditText.requestFocus();
        }
        // A new presenter is built each time setView runs, replacing any previous one.
        iAccountPresenter = new AccountPresenterImpl(context,this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set again on every resume, so the dialog can be dismissed by back or outside touch while
        // this page shows.
        dialog.setCancelable(true);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Besides the toast, the warning dialog appears only when the typed account equals the account
     * held at index 0 of the "try_change_nap" value.
     */
    @Override
    public void showError(String message) {
        dismissProgressDialog();
        ToastUtil.showMessage(context, message, true);
        if (!StringUtility.isEmpty(mAccountEditText.getEditText()) && !SpUtil.getStringValue(context, "try_change_nap", "").equals("") && StringUtility.getMoblieKey(SpUtil.getStringValue(context, "try_change_nap", ""), 0).equals(mAccountEditText.getEditText())) {
            showWarnDialog(StringUtility.getMoblieKey(SpUtil.getStringValue(context, "try_change_nap", ""), 1));
        }
    }

    @Override
    public void goBack() {
        // Returns to the page stack's top page identified as "login" rather than just the previous
        // page.
        manager.backToTopPage("login");
    }

    private void openWelcome() {
        dismissProgressDialog();
        openWelcomePage();
    }

    @Override
    public void showSuccess() {
        openWelcome();
    }

    /**
     * Nothing is shown when the text from index 1 of the stored value is empty; otherwise it is
     * appended to the warning message.
     */
    private void showWarnDialog(String mCount) {
        LogProxy.i(TAG, "5");
        if (!StringUtility.isEmpty(mCount)) {
            LogProxy.i(TAG, "6");
            // The empty second label leaves only the confirm text; the stored value is cleared
            // only from the negativeChoice callback.
            TipsDialogUtil.getInstance().showBaseDialog(context, getString("bjmgf_sdk_warn_title"), getString("bjmgf_sdk_trychange_message_warn") + mCount, getString("bjmgf_sdk_yes"), "");
            TipsDialogUtil.getInstance().setChoiceButton(new TipsDialogUtil.ChoiceButton() {
                @Override
                public void postiveChoice() {
                }

                @Override
                public void negativeChoice() {
                    SpUtil.setStringValue(context, "try_change_nap", "");
                }
            });
        }
    }

    /**
     * Three outcomes: a typed account matching the stored one shows the warning and opens no page;
     * a mismatch or an empty field or key clears the key and opens password recovery.
     */
    private void dealShowPwd(){
        LogProxy.i(TAG, "1");
        if (!StringUtility.isEmpty(mAccountEditText.getEditText()) && !SpUtil.getStringValue(context, "try_change_nap", "").equals("")) {
            if (StringUtility.getMoblieKey(SpUtil.getStringValue(context, "try_change_nap", ""), 0).equals(mAccountEditText.getEditText())) {
                showWarnDialog(StringUtility.getMoblieKey(SpUtil.getStringValue(context, "try_change_nap", ""), 1));
                LogProxy.i(TAG, "2");
            } else {
                LogProxy.i(TAG, "3");
                SpUtil.setStringValue(context, "try_change_nap", "");
                FindPasswordPage forgetPwdPage = new FindPasswordPage(context, manager, dialog);
                // addPage pushes the recovery page over this one, so going back from it returns
                // here.
                manager.addPage(forgetPwdPage);
            }
        } else {
            LogProxy.i(TAG, "4");
            SpUtil.setStringValue(context, "try_change_nap", "");
            FindPasswordPage forgetPwdPage = new FindPasswordPage(context, manager, dialog);
            manager.addPage(forgetPwdPage);
        }
    }


    /**
     * Called by the presenter when the account can be recovered; the key is passed unchanged to
     * resumeAccount.
     */
    @Override
    public void showRevertAccount(final String revertKey) {
        dismissProgressDialog();
        TipsDialogUtil.getInstance().showBaseDialog(context, context.getString(R.string.bjmgf_sdk_dialog_remind),
                context.getString(R.string.bjmgf_sdk_account_recover_account_dialog_to_recover),
                context.getString(R.string.bjmgf_sdk_yes),
                context.getString(R.string.bjmgf_sdk_no));
        TipsDialogUtil.getInstance().setChoiceButton(new TipsDialogUtil.ChoiceButton() {
            @Override
            public void postiveChoice() {
            }

            @Override
            public void negativeChoice() {
                showProgressDialog();
                // Recovery runs only from the negativeChoice callback, with a progress dialog
                // until the presenter reports back; postiveChoice does nothing.
                iAccountPresenter.resumeAccount(context,revertKey);
            }
        });
    }
}
