/*
 * Main account-center page showing the user's uid and passport, with rows for binding or changing
 * the email, changing the password, the about page and switching accounts. On creation it either
 * shows an email passed under BindEmailView.PASS_INFO or asks the presenter for account info,
 * which comes back through showAccountInfo. The email row shows either an unbound text or the
 * bound address. Whichever is visible decides whether a click opens BindEmailView or
 * DockModifyEmailPage. setView runs on each resume to refresh the identity fields.
 */
package com.obbedex.sdk.krself.ui.view.account_center.impl;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.activity.BJMGFActivity;
import com.jalvivel.foundation.ui.page.BaseActivityPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.ToastUtil;
import com.obbedex.ft_logger.LogProxy;
import com.dratetor.proxy.utils.ReflectUtil;
import com.obbedex.sdk.krself.app.BJMGFSdk;
import com.obbedex.sdk.krself.presenter.account.IAccountPresenter;
import com.obbedex.sdk.krself.presenter.account.impl.AccountPresenterImpl;
import com.obbedex.sdk.krself.ui.view.account_center.DockModifyPasswordPage;
import com.obbedex.sdk.krself.ui.view.account_center.IGetAccountInfo;

public class DockAccountPage extends BaseActivityPage
        implements IGetAccountInfo {

    private final String TAG = DockAccountPage.class.getSimpleName();
    private IAccountPresenter iAccountPresenter;

    private TextView titleText;
    private TextView uidText, passportText;
    //绑定邮箱
    private RelativeLayout mBindEmailLayout = null;
    private TextView unBindEmailText, bindEmailText;

    private RelativeLayout mModifyPwdLayout = null;
    private RelativeLayout mAboutLayout = null;
    private RelativeLayout mSwitchAccountLayout = null;
    private View line_about;

    private RelativeLayout mBackLayout = null;


    /**
     * Passed to DockModifyEmailPage; it equals that page's own mTag of 1, so back there goes to
     * the top page instead of quitting.
     */
    private final int mTag = 1;// 标记是哪个界面过来的
    /**
     * Passed to DockAboutPage, where 2 makes back go to the previous page.
     */
    private final int mTempBack = 2;// 账号管理

    private int themeResId;

    public DockAccountPage(Context context, PageManager manager,
                           BJMGFActivity activity) {
        super(ReflectUtil.getLayoutId(context,
                "bjmgf_sdk_dock_account_page"), context, manager, activity);
        themeResId = activity.getThemeId();
        LogProxy.i(TAG, "themeResId=" + themeResId);
        // Gives the inherited handler field a Handler on the activity's main looper.
        handler = new Handler(activity.getMainLooper());

    }

    @Override
    public void onCreateView(View view) {
        mBackLayout = (RelativeLayout) view.findViewById(ReflectUtil
                .getViewId(context, "bjmgf_sdk_float_account_manager_backLlId"));
        titleText = (TextView) view.findViewById(ReflectUtil
                .getViewId(context, "bjmgf_sdk_float_account_manager_titleTextViewId"));

        uidText = (TextView) view.findViewById(ReflectUtil
                .getViewId(context, "bjmgf_sdk_float_account_manager_UIDTextViewId"));
        passportText = (TextView) view.findViewById(ReflectUtil
                .getViewId(context, "bjmgf_sdk_float_account_manager_passportTextViewId"));
        mBindEmailLayout = (RelativeLayout) view.findViewById(ReflectUtil
                .getViewId(context, "bjmgf_sdk_float_account_manager_modifyEmailLlId"));

        unBindEmailText = (TextView) view.findViewById(ReflectUtil
                .getViewId(context, "bjmgf_sdk_float_account_manager_unbindEmailTextViewId"));
        bindEmailText = (TextView) view.findViewById(ReflectUtil
                .getViewId(context, "bjmgf_sdk_float_account_manager_email_contentId"));

        mModifyPwdLayout = (RelativeLayout) view.findViewById(ReflectUtil
                .getViewId(context, "bjmgf_sdk_float_account_manager_modifyPwdLlId"));
        mAboutLayout = (RelativeLayout) view.findViewById(ReflectUtil
                .getViewId(context, "bjmgf_sdk_float_account_manager_aboutId"));
        mSwitchAccountLayout = (RelativeLayout) view.findViewById(ReflectUtil
                .getViewId(context, "bjmgf_sdk_float_account_manager_changeAccountLlId"));
        line_about = view.findViewById(ReflectUtil
                .getViewId(context, "bjmgf_sdk_gap_line_about"));

        // Created before the branch below, which may call it immediately.
        iAccountPresenter = new AccountPresenterImpl(context, this);
        // After a bind, BindEmailView passes the new email here, so the row switches to the bound
        // state without a request or progress dialog.
        if (getParams().get(BindEmailView.PASS_INFO) != null) {
            String email = (String) getParams().get(BindEmailView.PASS_INFO);
            LogProxy.d(TAG, "email:" + email);
            setUnbindView(false);
            bindEmailText.setText(email);
        } else {
            // Dismissed in showAccountInfo or showError.
            showProgressDialog();
            iAccountPresenter.getAccountInfo(context);
        }

        mBackLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                quit();
            }
        });

        mBindEmailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The visible text decides the target page; if neither is visible, the click does
                // nothing.
                if (unBindEmailText.getVisibility() == View.VISIBLE) {
                    BindEmailView bindEmailPage = new BindEmailView(context, manager, activity);
                    manager.addPage(bindEmailPage);
                } else if (bindEmailText.getVisibility() == View.VISIBLE) {
                    // Passes the displayed address and mTag (1), so the modify page's back returns
                    // to the top page.
                    DockModifyEmailPage modifyEmailCodePage = new DockModifyEmailPage(context, manager, activity, bindEmailText.getText().toString(), mTag);
                    manager.addPage(modifyEmailCodePage);
                }
            }
        });

        mModifyPwdLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //推特/FB第三方平台登陆账号不支持修改密码
                if (BaseSdkTools.getInstance().isCurrUserOtherPlatform()) {
                    ToastUtil.showMessage(context, getString("bjmgf_sdk_floatWindow_accountManager_toast_facebook"));
                } else {
                    DockModifyPasswordPage modifyPasswordPage = new DockModifyPasswordPage(
                            context, manager, activity);
                    manager.addPage(modifyPasswordPage);
                }
            }
        });
        mAboutLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                DockAboutPage aboutPage = new DockAboutPage(context, manager,
                        activity, mTempBack);
                manager.addPage(aboutPage);
            }
        });
        mSwitchAccountLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Switching account is delegated entirely to the SDK's closeAccount with the
                // hosting activity.
                BJMGFSdk.getInstance().closeAccount(activity);
            }
        });

        super.onCreateView(view);
    }

    @Override
    public void setView() {
        // Reads uid and passport from the current passport on every call, so values changed
        // elsewhere show up on resume.
        uidText.setText(BaseSdkTools.getInstance().getCurrentPassPort().getUid());
        passportText.setText(BaseSdkTools.getInstance().getCurrentPassPort().getPp());
        // A passport containing "@" counts as an email account: the email and password rows are
        // hidden. Nothing in this class shows them again.
        boolean isEmail = BaseSdkTools.getInstance().getCurrentPassPort().getPp().contains("@");
        if (isEmail) {
            mBindEmailLayout.setVisibility(View.GONE);
            mModifyPwdLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        // Refreshes the fields each time the page returns to the front, for example after coming
        // back from the password page.
        setView();
        super.onResume();
    }

    /**
     * 设置绑定的email
     *
     * @param isVisible
     */
    private void setUnbindView(boolean isVisible) {
        // Exactly one of the two texts is visible at a time; false shows the bound email and hides
        // the unbound text.
        unBindEmailText.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        bindEmailText.setVisibility(isVisible ? View.GONE : View.VISIBLE);
    }


    @Override
    public void showError(String resultInfo) {
        dismissProgressDialog();
        ToastUtil.showMessage(context, resultInfo);
    }

    @Override
    public void showSuccess() {
        dismissProgressDialog();
    }

    @Override
    public void showAccountInfo(String email) {
        dismissProgressDialog();
        // The presenter must pass a non-null string. An empty one means no email is bound and
        // leaves the row as laid out.
        if (!email.equals("")) {
            setUnbindView(false);
            bindEmailText.setText(email);
        }
    }

    @Override
    public void ishowScuess() {
        dismissProgressDialog();
    }


}
