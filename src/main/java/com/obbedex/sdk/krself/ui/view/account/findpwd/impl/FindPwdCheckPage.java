/*
 * Second step of email password recovery: it names the address that got the code, accepts a
 * six-character verify code and offers a resend button locked behind a 60-second countdown. Next
 * sends the code, the email key and an empty password to emailResetPsw. showSuccess then stops the
 * countdown and replaces this page with FindPwdResetPage, passing the code and the key on. Resend
 * calls emailFindPsw again with the account from the first step, and showSendEmailSuccess restarts
 * the countdown and keeps the new key. pollingTask drives the countdown and is suspended on the
 * back layout and on success.
 */
package com.obbedex.sdk.krself.ui.view.account.findpwd.impl;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.obbedex.sdk.krself.ui.view.account.findpwd.FindPwdResetPage;
import com.obbedex.sdk.krself.ui.view.account.findpwd.ISendEmailView;
import com.obbedex.sdk.krself.utils.pollingtask.PollingTimeoutTask;

public class FindPwdCheckPage extends BaseDialogPage implements ISendEmailView {
    private final String TAG = FindPwdCheckPage.class.getSimpleName();
    private TextView mBindEmailTextView;
    private ClearEditTextAccHint mCheckCodeEditText;
    private Button mNextStepButton, mResetButton;
    private LinearLayout mBackLayout;
    private IAccountPresenter accountPresenter;
    private String emailKey;
    private PollingTimeoutTask pollingTask;

    /**
     * Seconds shown on the resend button. Each start sets it back to 60 and every tick lowers it
     * by one.
     */
    private int mResetTime = 60;
    /**
     * Field initializers run in order, so mResetTime is already 60 here and the limit is 60 × 1000
     * = 60000 ms.
     */
    private final int Reset_Max_Timeout = mResetTime * 1000;//重新设置-最大轮询时间
    private final int Reset_Period = 1000;//重新设置-轮询间隔
    private String mSendAccount;


    public FindPwdCheckPage(Context context, PageManager manager, BJMGFDialog dialog, String emailKey, String mSendAccount) {
        super(ReflectUtil.getLayoutId(context,"bjmgf_sdk_find_password_check_page") , context, manager, dialog);
        this.emailKey = emailKey;
        this.mSendAccount = mSendAccount;
    }

    @Override
    public void onCreateView(View view) {

        mBackLayout = (LinearLayout) view.findViewById(ReflectUtil.getViewId(context,"bjmgf_sdk_back"));
        mBindEmailTextView = (TextView) pageView.findViewById(ReflectUtil.getViewId(context, "bjmgf_sdk_checkCode_sendEmailTextViewId"));
        mNextStepButton = (Button) pageView.findViewById(ReflectUtil.getViewId(context, "bjmgf_sdk_checkCode_nextStepBtnId"));
        mResetButton = (Button) pageView.findViewById(ReflectUtil.getViewId(context, "bjmgf_sdk_checkCode_resetButtonId"));
        mCheckCodeEditText = (ClearEditTextAccHint) pageView.findViewById(ReflectUtil.getViewId(context, "bjmgf_sdk_check_verifyCode_contentEditTextId"));
        accountPresenter = new AccountPresenterImpl(context,this);

        mBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown is stopped before returning to the previous page.
                if(pollingTask != null){
                    pollingTask.suspendPolling();
                }
                manager.previousPage();
            }
        });

        mNextStepButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String inputContent = mCheckCodeEditText.getEditText().trim();
                // Exactly 6 characters are needed; any other length shows a toast and sends
                // nothing.
                if(mCheckCodeEditText.getEditText().length()==6){
                    showProgressDialog();
                    // The empty fourth argument means no new password is sent in this step;
                    // success lands in showSuccess.
                    accountPresenter.emailResetPsw(context,inputContent,emailKey,"");
                }else {
                    ToastUtil.showMessage(context, getString("bjmgf_sdk_register_dialog_checkVerifyCodeErrorStr"));
                    return;
                }

            }
        });


        // The countdown starts at once because the previous page has just sent a code.
        setPollingResetStart();
        // The warning is built once from the key given at construction; showSendEmailSuccess
        // changes emailKey but not this text.
        String warnText = String.format(getString("bjmgf_sdk_find_password_warntitle"), StringUtility.getMoblieKey(emailKey, 1));
        mBindEmailTextView.setText(warnText);

        mResetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressDialog();
                // Resend uses the account passed from FindPasswordPage; success comes back through
                // showSendEmailSuccess.
                accountPresenter.emailFindPsw(context,mSendAccount);
                LogProxy.i("BJMEngine", "mSendAccount = " + mSendAccount);
            }
        });

        super.onCreateView(view);
    }

    /**
     * 启动轮询-重置时间
     */
    public void setPollingResetStart() {

        // Each start puts the counter back to 60, disables the button and grays it out until
        // onTimeout.
        mResetTime = 60;
        mResetButton.setEnabled(false);
        mResetButton.setBackgroundResource(ReflectUtil.getDrawableId(context,"bjmgf_sdk_btn_gray_normal_big"));
        mResetButton.setText(resetTimeText());
        // A new task is built on each call with the 1000 ms period and the 60000 ms limit; its
        // timeout re-enables the button with retry text.
        pollingTask = new PollingTimeoutTask(Reset_Period, 0, Reset_Max_Timeout, new PollingTimeoutTask.PollingListener() {
            @Override
            public void onTimeout() {
                mResetButton.setText(getString("bjmgf_sdk_ClickTryRetryStr"));
                mResetButton.setEnabled(true);
                mResetButton.setBackgroundResource(ReflectUtil.getDrawableId(context,"bjmgf_sdk_button_violet_selector"));
            }


            @Override
            public void onExecute() {
                // The text is set before the decrement, so the first tick shows 60 again, then 59,
                // 58 and so on.
                mResetButton.setText(resetTimeText());
                mResetTime--;
            }
        });
        //轮询任务开启
        pollingTask.startPolling();
    }

    /**
     * 重新发送的倒计时文案
     */
    protected String resetTimeText() {
        // getString with mResetTime fills in the count; the outer String.format gets no further
        // arguments.
        return String.format(context.getResources().getString(ReflectUtil.getStringId(context,"bjmgf_sdk_register_dialog_checkCodeReSetBtnStr"), mResetTime));
    }


    @Override
    public void setView() {
        // This builds another presenter bound to this page, and whichever of setView and
        // onCreateView runs last sets the field.
        accountPresenter = new AccountPresenterImpl(context,this);
    }

    @Override
    public void goBack() {
        // Unlike the back layout, goBack skips straight to the "login" page.
        manager.backToTopPage("login");
    }


    @Override
    public void showError(String msg) {
        dismissProgressDialog();
        ToastUtil.showMessage(context, msg, true);
    }


    @Override
    public void showSuccess() {
        dismissProgressDialog();
        if( pollingTask != null ){
            pollingTask.suspendPolling();
        }
        // The code is read again from the field and trimmed and goes to the reset page along with
        // the current key.
        FindPwdResetPage resetPage = new FindPwdResetPage(context, manager, dialog,	mCheckCodeEditText.getEditText().trim(),emailKey);
        manager.replacePage(resetPage);
    }

    @Override
    public void showSendEmailSuccess( String emailKey ){
        dismissProgressDialog();
        // Restarting the countdown locks resend for another 60 seconds. The new key replaces the
        // old one for later reset calls.
        setPollingResetStart();
        this.emailKey = emailKey;
    }
}
