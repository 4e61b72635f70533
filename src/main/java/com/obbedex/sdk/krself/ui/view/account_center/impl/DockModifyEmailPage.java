/*
 * Page that shows the currently bound email and offers a button to bind a new one through
 * BindEmailView. The address shown is the current passport's be value, or the email given by the
 * caller when that is empty. Back handling compares mTempTag with mTag (1). DockAccountPage passes
 * 1 and gets backToTopPage. Any other value, including 0 from the three-argument constructor,
 * quits. The presenter-style callbacks do nothing here.
 */
package com.obbedex.sdk.krself.ui.view.account_center.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvivel.foundation.bean.PassPort;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.IBaseView;
import com.jalvivel.foundation.ui.activity.BJMGFActivity;
import com.jalvivel.foundation.ui.page.BaseActivityPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.dratetor.proxy.utils.ReflectUtil;

/**
 * 修改邮箱页面
 */

public class DockModifyEmailPage extends BaseActivityPage implements IBaseView {

    private final String TAG = DockModifyEmailPage.class.getSimpleName();
    /**
     * Returned by getKeyboardView for the base page.
     */
    private View keyboardView;
    /**
     * Email supplied by the caller; used only as a fallback when the passport has no be value.
     */
    private String bindEmail;
    private int mTempTag;
    private String theBindEmail;
    private TextView mShowEmailTextView;
    private Button mNextButton;

    private RelativeLayout mBackLayout = null;
    /**
     * Fixed reference value; a caller passing 1 makes back return to the top page.
     */
    private int mTag = 1;// 账号管理

    public DockModifyEmailPage(Context context, PageManager manager, BJMGFActivity activity) {
        super(ReflectUtil.getLayoutId(context, "bjmgf_sdk_dock_account_modifyemail"), context, manager, activity);
    }

    public DockModifyEmailPage(Context context, PageManager manager, BJMGFActivity activity, String bindEmail, int mTempTag) {
        super(ReflectUtil.getLayoutId(context, "bjmgf_sdk_dock_account_modifyemail"), context, manager, activity);
        this.bindEmail = bindEmail;
        this.mTempTag = mTempTag;
    }


    @Override
    public void onCreateView(View view) {
        mShowEmailTextView = (TextView) view.findViewById(ReflectUtil.getViewId(context, "bjmgf_sdk_float_account_manager_bindemail_show"));
        mBackLayout = (RelativeLayout) view.findViewById(ReflectUtil.getViewId(context, "bjmgf_sdk_float_account_manager_bindemail_backLlId"));
        mNextButton = (Button) view.findViewById(ReflectUtil.getViewId(context, "bjmgf_sdk_floatWindow_accountManager_bindEmail_ok"));
        keyboardView = view.findViewById(ReflectUtil.getViewId(context, "bjmgf_sdk_float_account_manager_modifyphone_keyboard"));


        mBackLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same rule as goBack: matching tags return to the top page, otherwise the page
                // stack is quit.
                if (mTempTag == mTag) {
                    manager.backToTopPage();
                } else {
                    quit();
                }
            }
        });

        mNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pushes a new bind page on top; a successful bind there hands a fresh
                // DockAccountPage to the manager.
                BindEmailView bindEmailPage = new BindEmailView(context, manager, activity);
                manager.addPage(bindEmailPage);
            }
        });
        super.onCreateView(view);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View getKeyboardView() {
        return keyboardView;
    }

    @Override
    public void setView() {
        PassPort currPassport = BaseSdkTools.getInstance().getCurrentPassPort();
        // With no current passport, the text view keeps its layout text.
        if (currPassport != null) {
            theBindEmail = currPassport.getBe();
            String email = TextUtils.isEmpty(theBindEmail) ? bindEmail : theBindEmail;
            mShowEmailTextView.setText(email);
        }
    }


    @Override
    public void showError(String resultInfo) {

    }

    @Override
    public void showSuccess() {

    }

    @Override
    public void goBack() {
        // Matches the back click: tag 1 returns to the top page, any other value quits.
        if (mTempTag == mTag) {
            manager.backToTopPage();
        } else {
            quit();
        }
    }
}
