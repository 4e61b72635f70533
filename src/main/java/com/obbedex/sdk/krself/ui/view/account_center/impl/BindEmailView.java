/*
 * Account-center page where the user enters an email, requests a verification code for it and then
 * binds the email with that code. Both buttons check the input locally and then hand the request
 * to an account presenter. The presenter answers through showError, ishowScuess (code sent) or
 * showSuccess (email bound). After a code is sent, a polling task tagged with TAG drives a
 * countdown on the get-code button through the onEventMainThread handlers. On a successful bind,
 * polling is suspended and a fresh account page is handed to the page manager with the bound email
 * under PASS_INFO.
 */
package com.obbedex.sdk.krself.ui.view.account_center.impl;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.jalvivel.foundation.ui.activity.BJMGFActivity;
import com.jalvivel.foundation.ui.page.BaseActivityPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.StringUtility;
import com.jalvivel.foundation.utils.ToastUtil;
import com.jalvivel.foundation.widget.ClearEditTextFullScreen;
import com.dratetor.proxy.utils.ReflectUtil;
import com.obbedex.sdk.krself.presenter.account.IAccountPresenter;
import com.obbedex.sdk.krself.presenter.account.impl.AccountPresenterImpl;
import com.obbedex.sdk.krself.ui.view.account_center.IGetAccountInfo;
import com.obbedex.sdk.krself.utils.pollingtask.PollingTaskUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 账号中心绑定邮箱界面
 */
public class BindEmailView extends BaseActivityPage implements IGetAccountInfo {

    /**
     * Used as the polling task tag; the event handlers ignore events whose tag differs, so it must
     * match the tag given to startPollingTask.
     */
    private final String TAG = BindEmailView.class.getSimpleName();
    private IAccountPresenter iAccountPresenter;
    private final int Timeout_Max = 60;// 倒计时最大时间
    private int period = 1000;// 单次循环执行时间
    private int delay = 0; // 无延迟启动
    /**
     * 60 * 1000 = 60000 ms of polling; with a 1000 ms period this gives roughly 60 ticks, matching
     * the 60-second countdown held in resendTime.
     */
    private int maxTime = Timeout_Max * 1000;// 默认最大循环时间为60秒
    /**
     * Seconds left before another code may be requested. It is decremented on each execute event
     * and reset to 60 when a code is sent or a polling timeout arrives.
     */
    private int resendTime = 60;// 倒计时
    private RelativeLayout mBackLayout = null;
    /**
     * Key that DockAccountPage.onCreateView reads to show the bound email without asking the
     * presenter again.
     */
    public final static String PASS_INFO = "pass_info";
    private Button mNextStep;
    private ClearEditTextFullScreen mCodeEditText, mEamilEditText;
    private Button mGetVerifyCodeButton;
    /**
     * Holds the address typed at the last click, or the one given by showAccountInfo; showSuccess
     * forwards it, so it should be the address just bound.
     */
    private String email = "";

    public BindEmailView(Context context, PageManager manager, BJMGFActivity activity) {
        super(ReflectUtil.getLayoutId(context,
                "bjmgf_sdk_dock_account_bindemail"), context, manager, activity);
    }

    @Override
    public void setView() {
        // The presenter gets this page as its callback target; both click handlers use it, so it
        // must exist before either button is pressed.
        iAccountPresenter = new AccountPresenterImpl(context, this);

    }

    @Override
    public void onCreateView(View view) {

        mBackLayout = (RelativeLayout) view.findViewById(ReflectUtil
                .getViewId(context, "bjmgf_sdk_float_account_manager_bindemail_backLlId"));

        mGetVerifyCodeButton = (Button) view.findViewById(ReflectUtil.getViewId(context,
                "bjmgf_sdk_float_account_manager_bindemail_getId"));
        mEamilEditText = (ClearEditTextFullScreen) view
                .findViewById(ReflectUtil.getViewId(context,
                        "bjmgf_sdk_float_account_manager_bindemail_editTextId_email"));
        mCodeEditText = (ClearEditTextFullScreen) view.findViewById(ReflectUtil.getViewId(context,
                "bjmgf_sdk_float_account_manager_bindemail_editTextId_checkcode"));
        mNextStep = (Button) view.findViewById(ReflectUtil.getViewId(context,
                "bjmgf_sdk_float_account_manager_bindemail_ok"));

        mBackLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Suspends polling before leaving so countdown ticks stop being delivered for a
                // page that is going away.
                PollingTaskUtil.getDefault().suspendGlobalPolling();
                // Returns to the previous page when there is one; otherwise the whole page stack
                // is quit.
                if (null != manager.getPreviousPage()) {
                    manager.previousPage();
                } else {
                    quit();
                }

            }
        });

        // 获取验证码
        mGetVerifyCodeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                email = mEamilEditText.getEditText();
                // The empty check comes before the format check, so a blank field gets the "empty"
                // message rather than the "invalid email" one.
                if (StringUtility.isEmpty(email)) {
                    ToastUtil.showMessage(context,
                            getString("bjmgf_sdk_InputEmailNullStr"), true);
                } else if (!StringUtility.isEmail(email)) {
                    ToastUtil.showMessage(context,
                            getString("bjmgf_sdk_InputEmailErrorStr"), true);
                } else {
                    // The dialog is dismissed by showError on failure or by ishowScuess once the
                    // code is sent.
                    showProgressDialog();
                    iAccountPresenter.confirmAccountBindEmailVerifyCode(context, email);
                }
            }
        });

        // 下一步
        mNextStep.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                email = mEamilEditText.getEditText();
                if (StringUtility.isEmpty(email)) {
                    ToastUtil.showMessage(context, getString("bjmgf_sdk_InputEmailNullStr"), true);
                } else if (!StringUtility.isEmail(email)) {
                    ToastUtil.showMessage(context, getString("bjmgf_sdk_InputEmailErrorStr"), true);
                } else if (StringUtility.isEmpty(mCodeEditText.getEditText().trim())) {
                    ToastUtil.showMessage(context,
                            getString("bjmgf_sdk_floatWindow_accountManager_checkPhone_inputCheckCodeStr"), true);
                } else if (mCodeEditText.getEditText().trim().length() != 6) {
                    ToastUtil.showMessage(context,
                            getString("bjmgf_sdk_register_dialog_checkVerifyCodeErrorStr"), true);
                } else {
                    showProgressDialog();
                    iAccountPresenter.accountBindEmail(context, mCodeEditText.getEditText().trim(), email);
                }

            }
        });
        // Runs after all listeners are set.
        super.onCreateView(view);
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    /**
     * 轮询的更新事件
     *
     * @param event
     */
    public void onEventMainThread(PollingTaskUtil.PollingExecuteEvent event) {
        // Events from other polling tasks share this handler and are skipped by comparing tags.
        if (event.getTaskTag().equals(TAG)) {
            // Decrementing before formatting means the first tick after a reset to 60 shows 59,
            // then 58, and so on.
            --resendTime;
            // Reapplied on every tick so the button stays disabled, with the disabled drawable,
            // for the whole countdown.
            initPollingRsendTv(true);
            mGetVerifyCodeButton.setText(resetTimeText());
        }
    }

    /**
     * 轮询的完成事件
     *
     * @param event
     */
    public void onEventMainThread(PollingTaskUtil.PollingTimeoutEvent event) {
        // The reset happens before the tag check, so a timeout from any polling task puts the
        // counter back to 60.
        this.resendTime = 60;
        if (event.getTaskTag().equals(TAG)) {
            initPollingRsendTv(false);
            mGetVerifyCodeButton.setText(getString("bjmgf_sdk_floatWindow_accountManager_resendStr"));
        }
    }

    private String resetTimeText() {
        // Fills the localized countdown template with the current resendTime as its format
        // argument.
        return String.format(context.getResources().getString(
                ReflectUtil.getStringId(context,
                        "bjmgf_sdk_floatWindow_accountManager_checkPhone_receiveCodeToastRightStr")),
                resendTime);
    }

    /**
     * * 用于初始化轮询重新发送
     *
     * @param isPolling
     */
    private void initPollingRsendTv(boolean isPolling) {
        // Enabled state and background always change together: polling means disabled with the
        // disabled drawable; not polling means enabled with the normal selector.
        this.mGetVerifyCodeButton.setEnabled(!isPolling);
        mGetVerifyCodeButton.setBackgroundResource(
                ReflectUtil.getDrawableId(context, isPolling ? "bjmgf_sdk_btn_red_not_enable_small" : "bjmgf_sdk_button_violet_selector")
        );
    }

    @Override
    public void showError(String resultInfo) {
        dismissProgressDialog();
        ToastUtil.showMessage(context, resultInfo, true);
    }

    @Override
    public void showSuccess() {
        dismissProgressDialog();
        // Stops the countdown before this page is replaced.
        PollingTaskUtil.getDefault().suspendGlobalPolling();
        DockAccountPage doclAccountPage = new DockAccountPage(context, manager, activity);
        Map<String, Object> params = new HashMap<>();
        params.put(PASS_INFO, email);
        doclAccountPage.putParams(params);
        // The email is put into the new page's params before it is handed to the manager, so its
        // onCreateView finds PASS_INFO and skips the info request.
        manager.clearTopPage(doclAccountPage);
    }

    @Override
    public void showAccountInfo(String email) {
        // Only stores the value; the next button click overwrites it with the field's text.
        this.email = email;
    }

    @Override
    public void ishowScuess() {
        dismissProgressDialog();
        // Resets the countdown so a second request starts again from 60, then starts polling with
        // a 1000 ms period, no delay and a 60000 ms limit under TAG.
        resendTime = 60;
        PollingTaskUtil.getDefault().startPollingTask(period, delay, maxTime, TAG);
        ToastUtil.showMessage(context,
                context.getString(ReflectUtil.getStringId(context,
                        "bjmgf_sdk_floatWindow_accountManager_bindEmail_already_sendCode")), true);
    }
}
