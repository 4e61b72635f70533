/*
 * A password-change page. It binds three password fields, a back control and a submit button from
 * resources looked up by name. It hands each valid change to an account presenter, which is built
 * with this page as its view. On submit, the old, new and confirm entries are checked against the
 * current passport's id and mobile, then a progress dialog opens and the presenter is asked to
 * change the password. The error and success callbacks both close that dialog; success also posts
 * an SDK event and returns to the previous page.
 */
package com.obbedex.sdk.krself.ui.view.account_center;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.jalvivel.foundation.event.BJMGFSdkEvent;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.IBaseView;
import com.jalvivel.foundation.ui.activity.BJMGFActivity;
import com.jalvivel.foundation.ui.page.BaseActivityPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.ToastUtil;
import com.jalvivel.foundation.widget.EditTextWithVisPwdFullScreen;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.jalvivel.sdkrule.AccountAndPassportRuleHelper;
import com.dratetor.proxy.utils.ReflectUtil;
import com.obbedex.sdk.krself.presenter.account.IAccountPresenter;
import com.obbedex.sdk.krself.presenter.account.impl.AccountPresenterImpl;

public class DockModifyPasswordPage extends BaseActivityPage implements IBaseView {
    private final String TAG = DockModifyPasswordPage.class.getSimpleName();
    private RelativeLayout mBackLayout = null;
    private Button mCheckButton = null;
    private EditTextWithVisPwdFullScreen mOldPwdEditText;
    private EditTextWithVisPwdFullScreen mNewPwdEditText;
    private EditTextWithVisPwdFullScreen mConfirmPwdEditText;
    private View keyboardView;
    private IAccountPresenter accountPresenter;
    protected BJMGFDialog dialog;
    public DockModifyPasswordPage(Context context, PageManager manager, BJMGFActivity activity) {
        // The layout is found by resource name at runtime through ReflectUtil, so renaming that
        // layout resource breaks this lookup.
        super(ReflectUtil.getLayoutId(context,"bjmgf_sdk_dock_account_modifypwd"), context, manager, activity);
    }

    @Override
    public void onCreateView(View view) {

        mBackLayout = (RelativeLayout) view.findViewById(ReflectUtil.getViewId(context,"bjmgf_sdk_float_account_manager_modifypwd_backLlId"));
        mOldPwdEditText = (EditTextWithVisPwdFullScreen) view.findViewById(ReflectUtil.getViewId(context,"bjmgf_sdk_float_account_manager_modifypwd_oldPwdEditTextId"));
        mNewPwdEditText = (EditTextWithVisPwdFullScreen) view.findViewById(ReflectUtil.getViewId(context,"bjmgf_sdk_float_account_manager_modifypwd_newPwdEditTextId"));
        mConfirmPwdEditText = (EditTextWithVisPwdFullScreen) view.findViewById(ReflectUtil.getViewId(context,"bjmgf_sdk_float_account_manager_modifypwd_newConfirmPwdEditTextId"));
        mCheckButton = (Button) view.findViewById(ReflectUtil.getViewId(context,"bjmgf_sdk_float_account_manager_modifypwd_buttonId"));
        // Stored so getKeyboardView can return it to the base page.
        keyboardView = view.findViewById(ReflectUtil.getViewId(context,"bjmgf_sdk_float_account_manager_modifypwd_keyboard"));
        accountPresenter = new AccountPresenterImpl(context,this);

        mBackLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same navigation as goBack.
                DockModifyPasswordPage.this.manager.previousPage();
            }

        });
        mCheckButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // Validation runs on trimmed text and also gets the current passport's id and
                    // mobile; the dialog opens and the request is sent only when it returns true.
                    if (AccountAndPassportRuleHelper.INSTANCE.checkPasswordValidForModify(context,
                            mOldPwdEditText.getEditText().trim(), mNewPwdEditText.getEditText().trim(),
                            mConfirmPwdEditText.getEditText().trim(),BaseSdkTools.getInstance().getCurrentPassPort().getPp(),BaseSdkTools.getInstance().getCurrentPassPort().getMobile())) {
                        showProgressDialog();
                        // The progress dialog opened just above stays up until showError or
                        // showSuccess closes it.
                        accountPresenter.changeAccountPwd(context,mOldPwdEditText.getEditText().toString(), mNewPwdEditText.getEditText().toString());
                    }
                } catch (Exception e) {
                    // Any exception from validation or the request is printed and swallowed, with
                    // no message shown to the user.
                    e.printStackTrace();
                }
            }
        });
        super.onCreateView(view);
    }

    @Override
    public void setView() {
        accountPresenter = new AccountPresenterImpl(context,this);

    }

    @Override
    public View getKeyboardView() {
        // Null until onCreateView has run.
        return keyboardView;
    }

    @Override
    public void goBack() {
        manager.previousPage();
    }

    @Override
    public void showError(String error) {
        // Closes the dialog opened on submit before the error is shown as a toast.
        dismissProgressDialog();
        ToastUtil.showMessage(context, error, true);
    }

    @Override
    public void showSuccess() {
        dismissProgressDialog();
        // Event code 18 is posted on the shared event bus before the page navigates back.
        eventBus.post(new BJMGFSdkEvent(18));
        ToastUtil.showMessage(context,getString("bjmgf_sdk_PswModifySuccessedStr"));

        manager.previousPage();
    }
}
