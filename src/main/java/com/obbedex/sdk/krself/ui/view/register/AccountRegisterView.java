/*
 * Registration page shown in the dialog: it collects an account name and a password, checks them
 * with AccountAndPassportRuleHelper and submits them through the account presenter. onCreateView
 * binds the views, records a click event for the page with an empty control id, wires the register
 * button and two protocol links, and installs live hint watchers. setView attaches the close
 * handler and creates the presenter, so the register button relies on setView having run before it
 * is tapped. The presenter replies through showError, which shows a toast, or showSuccess, which
 * opens the welcome page.
 */
package com.obbedex.sdk.krself.ui.view.register;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltador.collect.config.ViewConstants;
import com.zaltador.collect.tools.AcquisitionTools;
import com.jalvivel.foundation.ui.IBaseView;
import com.jalvivel.foundation.ui.page.BaseDialogPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.ToastUtil;
import com.jalvivel.foundation.utils.Utility;
import com.jalvivel.foundation.widget.ClearEditTextAccHint;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.jalvivel.sdkrule.AccountAndPassportRuleHelper;
import com.dratetor.proxy.utils.ReflectUtil;
import com.obbedex.sdk.krself.R;
import com.obbedex.sdk.krself.config.BJMGFSDKTools;
import com.obbedex.sdk.krself.presenter.account.IAccountPresenter;
import com.obbedex.sdk.krself.presenter.account.impl.AccountPresenterImpl;
import com.obbedex.sdk.krself.ui.dialog.ProtocolDialog;

public class AccountRegisterView extends BaseDialogPage implements IBaseView {
    /**
     * Null until setView assigns it. The register click handler dereferences it.
     */
    private IAccountPresenter accountPresenter;

    private ClearEditTextAccHint mAccountEditText;       //账号
    private ClearEditTextAccHint mPwdEditText;           //密码
    private Button mRegisterButton;            //注册

    /**
     * Each of these two links opens a ProtocolDialog with a different setService argument.
     */
    private TextView mServicea;
    private TextView mServiceb;

    private TextView tv_acchint;          //提示语
    private TextView tv_pwdhint;

    private RelativeLayout accRegRootView;             //整个 AccountRegisterView

    private final String TAG = AccountRegisterView.class.getSimpleName();

    private TextView mProtocolTextView;


    public AccountRegisterView(Context context, PageManager page,
                               BJMGFDialog dialog) {
        super(ReflectUtil.getLayoutId(context,
                "bjmgf_sdk_account_register_page"), context, page, dialog);
    }

    @Override
    public void onCreateView(View view) {
        // Records one event when the page is built. The empty third argument marks a page-level
        // event, not a control.
        AcquisitionTools
                .getInstance()
                .collectAccountRegisterAndLoginClickEvent(context,
                        "bjmgf_sdk_account_register_page", "", "");

        View usr_tv=view.findViewById(R.id.bjmgf_sdk_register_page_account_tv);
        View pwd_tv=view.findViewById(R.id.bjmgf_sdk_register_page_pwd_tv);
        // measure(0,0) passes MeasureSpec.UNSPECIFIED for both dimensions, so the password label
        // reports its natural width before layout.
        pwd_tv.measure(0,0);
        // The account label takes the password label's width so the two labels line up. If the
        // password label measures 120 px, the account label becomes 120 px wide.
        usr_tv.getLayoutParams().width=pwd_tv.getMeasuredWidth();
        // Setting the same params object again requests a new layout, so the width change takes
        // effect.
        usr_tv.setLayoutParams(usr_tv.getLayoutParams());

        accRegRootView = (RelativeLayout) view.findViewById(R.id.bjmkr_sdk_acc_reg_root_view);
        mAccountEditText = (ClearEditTextAccHint) getView("bjmgf_sdk_account_register_nameEditTextId");

        mPwdEditText = (ClearEditTextAccHint) getView("bjmgf_sdk_account_register_passwordEditTextId");

        mRegisterButton = (Button) getView("bjmgf_sdk_account_register_buttonId");

        mServicea = (TextView) getView("bjmgf_sdk_service_a");
        mServiceb = (TextView) getView("bjmgf_sdk_service_b");

        tv_acchint= (TextView) getView("bjmgf_sdk_tv_acchint");
        tv_pwdhint= (TextView) getView("bjmgf_sdk_tv_pwdhint");

        mRegisterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AcquisitionTools
                        .getInstance()
                        .collectAccountRegisterAndLoginClickEvent(
                                context, "bjmgf_sdk_account_register_page",
                                "bjmgf_sdk_account_register_buttonId", "");

                // The double-click guard comes after the analytics call, so every tap is recorded
                // even when it is ignored.
                if (Utility.isFastDoubleClick()) {
                    return;
                }

                //注册之前判断账号，密码，是否符合规范 ，又则注册。
                if (!AccountAndPassportRuleHelper.INSTANCE.isAccountAllowed(context,
                        mAccountEditText.getEditText().trim(), mPwdEditText.getEditText().trim())) {
                    return;
                }
                // Both rule checks get the trimmed account and password. If either fails,
                // submission stops before any progress dialog appears.
                if (!AccountAndPassportRuleHelper.INSTANCE.isPasswordAllowed(context,
                        mAccountEditText.getEditText().trim(), mPwdEditText.getEditText().trim())) {
                    return;
                }

                // The progress dialog shown here is dismissed by showError or showSuccess when the
                // presenter replies.
                showProgressDialog();
                // The same trimmed values that passed validation are sent.
                accountPresenter.registerAccount(context,
                        mAccountEditText.getEditText().trim(),
                        mPwdEditText.getEditText().trim(),
                        "");
            }
        });

        mServicea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProtocolDialog protocolDialog = new ProtocolDialog(context);
                // The first link loads a URL from a string resource. The second, below, passes a
                // literal string.
                protocolDialog.setService(getString("bjmgf_sdk_service_url"));
                protocolDialog.show();
            }
        });

        mServiceb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ProtocolDialog protocolDialog = new ProtocolDialog(context);
                protocolDialog.setService("agree");
                protocolDialog.show();
            }
        });

        //--------------------------实时监听EditText的内容变化-----------------------
        setListener();

        // Called after this page's own bindings and listeners are set up.
        super.onCreateView(view);
        BJMGFSDKTools.getInstance().isShowCloseDialogView(closeDialogView, context);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void setView() {
        // Tapping close dismisses the dialog first, then records the close event with
        // ViewConstants.bjmgf_sdk_closeId.
        closeDialogView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                AcquisitionTools
                        .getInstance()
                        .collectAccountRegisterAndLoginClickEvent(
                                context, "bjmgf_sdk_account_register_page",
                                ViewConstants.bjmgf_sdk_closeId, "");
            }
        });

        // This page is the callback target, so replies arrive in showError and showSuccess.
        accountPresenter = new AccountPresenterImpl(context, this);

    }

    @Override
    public void showError(String msg) {
        dismissProgressDialog();
        ToastUtil.showMessage(context, msg, true);
    }

    @Override
    public void showSuccess() {

        dismissProgressDialog();
        dealRegisterEvent();
    }

    /**
     * 处理注册成功的消息
     */
    private void dealRegisterEvent() {

        // Registration success leads straight to the welcome page, like the login flows.
        openWelcomePage();
    }




    /**
     * Of each watcher's three callbacks, only afterTextChange does any work.
     */
    private void setListener() {
        mAccountEditText.setOnTextChange(new ClearEditTextAccHint.OnTextChange() {
            @Override
            public void onTextChange() {

            }

            @Override
            public void beforeTextChange() {

            }

            @Override
            public void afterTextChange() {

                String account = mAccountEditText.getEditText();

                //如果是提示语，显示提示语
                if (!TextUtils.isEmpty(AccountAndPassportRuleHelper.INSTANCE.accHintMsg(context,account))) {
                    tv_acchint.setText(AccountAndPassportRuleHelper.INSTANCE.accHintMsg(context,account));
                    tv_acchint.setVisibility(View.VISIBLE);
                    accRegRootView.postInvalidate();
                } else {
                    tv_acchint.setVisibility(View.GONE);
                }
            }
        });


        mPwdEditText.setOnTextChange(new ClearEditTextAccHint.OnTextChange() {
            @Override
            public void onTextChange() {

            }

            @Override
            public void beforeTextChange() {

            }

            @Override
            public void afterTextChange() {

                // The password watcher also reads the account, because the password rule takes
                // both values.
                String account = mAccountEditText.getEditText();

                String password = mPwdEditText.getEditText();

                //判断账号是否为空，如果为空，显示提示语，账号名为空。
                if (TextUtils.isEmpty(account)) {
                    // Typing a password while the account is empty shows the account-empty hint.
                    tv_acchint.setText(getString("bjmgf_sdk_login_dialog_accountNameContentTextViewStr"));
                    tv_acchint.setVisibility(View.VISIBLE);
                    accRegRootView.postInvalidate();
                }

                // A helper result of "OK" hides the password hint, and other non-empty text is
                // shown as the hint. An empty result hides the password hint and also the account
                // hint when the account is empty. For example, with an empty account and an empty
                // result, the account hint set just above is hidden again.
                if (!TextUtils.isEmpty(AccountAndPassportRuleHelper.INSTANCE.pwdHintMsg(context,account,password))) {
                    if (AccountAndPassportRuleHelper.INSTANCE.pwdHintMsg(context,account,password).equals("OK")) {
                        tv_pwdhint.setVisibility(View.GONE);
                    }else {
                        tv_pwdhint.setText(AccountAndPassportRuleHelper.INSTANCE.pwdHintMsg(context,account,password));
                        tv_pwdhint.setVisibility(View.VISIBLE);
                        accRegRootView.postInvalidate();
                    }
                }else {
                    if (TextUtils.isEmpty(account)) {
                        tv_acchint.setVisibility(View.GONE);
                    }
                    tv_pwdhint.setVisibility(View.GONE);
                }
            }
        });
    }


}
