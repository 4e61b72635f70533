/*
 * Shows a loading state with a spinner, waits one second, then either signs in again with the
 * first locally stored account or opens a login page chosen from stored preference flags. setView
 * starts the sequence by calling autoLogin, whose delayed Runnable picks goAutoLogin or
 * setAccountLoginPage from the BaseSdkTools auto-login setting. goAutoLogin creates the account
 * presenter with this page as its callback target, and the presenter answers through showSuccess,
 * showError, showAccountDestory, showRevertAccount or showNetExceptionView. Some SpUtil flags are
 * read and cleared in setAccountLoginPage, and showAccountDestory sets one that
 * setAccountLoginPage reads the next time it runs.
 */
package com.obbedex.sdk.krself.ui.view.login.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.login.LoginManager;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.page.BaseDialogPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.AccountSharePUtils;
import com.jalvivel.foundation.utils.SpUtil;
import com.jalvivel.foundation.utils.ToastUtil;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.obbedex.ft_logger.LogProxy;
import com.dratetor.proxy.utils.ReflectUtil;
import com.obbedex.ft_tipsdialog.TipsDialogUtil;
import com.obbedex.sdk.krself.R;
import com.obbedex.sdk.krself.presenter.account.IAccountPresenter;
import com.obbedex.sdk.krself.presenter.account.impl.AccountPresenterImpl;
import com.obbedex.sdk.krself.ui.view.index.impl.IndexView;
import com.obbedex.sdk.krself.ui.view.login.IAccountRevertView;
import com.obbedex.sdk.krself.ui.view.login.ILoginInitView;

public class LoginInitView extends BaseDialogPage implements ILoginInitView, IAccountRevertView {
    /**
     * Assigned only in goAutoLogin, so the recovery callback in showRevertAccount works only after
     * the auto-login path has run.
     */
    private IAccountPresenter iAccountPresenter;

    private TextView mTextView;
    private ProgressBar mProgressBar;
    private Button mButtonByOne;
    private LinearLayout mUpdateLinearLayout;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the page, so the
     * delayed Runnable in autoLogin runs on that same thread and can touch the views.
     */
    private Handler handler = new Handler();
    private final String TAG = LoginInitView.class.getSimpleName();
    /**
     * Kept only so it can be passed on to each IndexView this page opens.
     */
    private Activity activity;

    public LoginInitView(Context context, PageManager manager,
                         BJMGFDialog dialog,Activity activity) {
        super(ReflectUtil.getLayoutId(context,
                "bjmgf_sdk_init_page"), context, manager, dialog);
        this.activity = activity;
    }

    @Override
    public void onCreateView(View view) {
        // setAutologinView uses these four fields, so they must be bound before setView runs.
        mTextView = (TextView) view.findViewById(ReflectUtil.getViewId(
                context, "bjmgf_sdk_init_dialog_textView"));
        mProgressBar = (ProgressBar) view.findViewById(ReflectUtil.getViewId(
                context, "bjmgf_sdk_init_dialog_progressBar"));
        mButtonByOne = (Button) view.findViewById(ReflectUtil.getViewId(
                context, "bjmgf_sdk_init_dialog_BtnByone"));
        mUpdateLinearLayout = (LinearLayout) view.findViewById(ReflectUtil.getViewId(context,
                "bjmgf_sdk_init_dialog_updateLinearLayout"));
        super.onCreateView(view);

    }

    @Override
    public void setView() {
        LogProxy.d(TAG, "setview");
        hideBack();
        autoLogin();
    }


    private void autoLogin() {
        LogProxy.d(TAG, "in autologin method");
        setAutologinView();
        LogProxy.d(TAG, "finish set autologi nview");
        // The decision is delayed by 1000 ms, so the spinner shown just above stays up for at
        // least that long before any page change.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LogProxy.d(TAG, "in run ");
                // The auto-login setting is read when the Runnable fires, not when autoLogin is
                // called.
                boolean isAutoLogin = BaseSdkTools.getInstance().isAutoLogin(context);
                if (isAutoLogin) {
                    LogProxy.d(TAG, "autologin");
                    goAutoLogin();
                } else {
                    LogProxy.d(TAG, "accountlogin");
                    setAccountLoginPage();
                }
            }
        }, 1000);
    }

    private void goAutoLogin() {
        iAccountPresenter = new AccountPresenterImpl(context, this);
        // Each of the three reads fetches the stored list again and takes entry 0, so at least one
        // stored account is assumed here.
        String token = AccountSharePUtils.getLocalAccountList(context).get(0).getToken();
        String uid   = AccountSharePUtils.getLocalAccountList(context).get(0).getUid();
        String pp   = AccountSharePUtils.getLocalAccountList(context).get(0).getPp();

        // TextUtils.isEmpty is also true for null, so a null token, uid or pp is sent as an empty
        // string.
        iAccountPresenter.autoLogin(context, 0,
                TextUtils.isEmpty(token)?"":token, TextUtils.isEmpty(uid)?"":uid, TextUtils.isEmpty(pp)?"":(pp));
    }

    private void setAutologinView() {
        mTextView.setText(ReflectUtil.getStringId(context,
                "bjmgf_sdk_init_dialog_autologin"));
        mProgressBar.setVisibility(View.VISIBLE);
        mButtonByOne.setVisibility(View.GONE);
        mUpdateLinearLayout.setVisibility(View.GONE);
    }


    /**
     * Branches are tested in a fixed order: try_change_flag, then CURR_PASSPORT_IS_EXPIRED, then
     * ACCOUNT_DESTORY_FLAG, then the stored list. Every branch replaces the page stack through
     * clearTopPage. For example, if try_change_flag is "1", the flag is cleared and
     * AccountLoginView opens whatever the other flags hold.
     */
    private void setAccountLoginPage() {
        try {

            String try_flag = SpUtil.getStringValue(context,"try_change_flag","");
            if(try_flag.equals("1")){
                SpUtil.setStringValue(context, "try_change_flag", "");
                AccountLoginView accountLoginView = new AccountLoginView(context, manager, dialog);
                manager.clearTopPage(accountLoginView);
            }else if (!SpUtil.getStringValue(context,"CURR_PASSPORT_IS_EXPIRED","").equals("")) {

                String currentPassport = "";
                if (AccountSharePUtils.getLocalAccountList(context) != null &&
                        AccountSharePUtils.getLocalAccountList(context).size() > 0) {
                    // The index comes from BaseSdkTools.accountListItemPosition, not from 0. A
                    // position outside the list throws, and the catch below handles it.
                    currentPassport = AccountSharePUtils.getLocalAccountList(context).get(BaseSdkTools.getInstance().accountListItemPosition).getPp();
                }

                // If the passport is empty, contains one of these markers, or contains the
                // localized try-role name, IndexView opens. Otherwise AccountLoginView opens. With
                // no stored accounts, currentPassport stays "" and IndexView is chosen.
                if (currentPassport.contains("@t") || currentPassport.contains("@gg")
                        || currentPassport.contains("@fb")
                        || currentPassport.contains("@wt")
                        || currentPassport.contains("@nv")
                        || currentPassport.contains(context.getString(ReflectUtil.getStringId(context,"bjmgf_sdk_account_role_try_name")))
                        || currentPassport.isEmpty()
                ) {
                    // The expired flag is cleared only in this branch. The AccountLoginView branch
                    // leaves it set.
                    SpUtil.setStringValue(context, "CURR_PASSPORT_IS_EXPIRED", "");
                    IndexView page = new IndexView(context, manager, dialog,activity);
                    manager.clearTopPage(page);

                } else {

                    AccountLoginView accountLoginView = new AccountLoginView(context, manager, dialog);
                    manager.clearTopPage(accountLoginView);
                }

            }else if(!SpUtil.getStringValue(context,"ACCOUNT_DESTORY_FLAG","").equals("")){
                // The flag set by showAccountDestory is consumed once here, so a later run falls
                // through to the list check.
                SpUtil.setStringValue(context, "ACCOUNT_DESTORY_FLAG", "");
                IndexView page = new IndexView(context, manager, dialog,activity);
                manager.clearTopPage(page);
            }else{
                // Any non-null list, even an empty one, leads to AccountLoginListView. Only a null
                // list opens IndexView.
                if (AccountSharePUtils.getLocalAccountList(context) != null) {
                    AccountLoginListView page = new AccountLoginListView(context,
                            manager, dialog);
                    manager.clearTopPage(page);
                } else {

                    IndexView page = new IndexView(context, manager, dialog,activity);
                    manager.clearTopPage(page);

                }
            }
        } catch (Exception e) {
            // Any exception thrown above, such as a bad index, clears the expired flag and falls
            // back to IndexView.
            e.printStackTrace();

            SpUtil.setStringValue(context, "CURR_PASSPORT_IS_EXPIRED", "");
            IndexView page = new IndexView(context, manager, dialog,activity);
            manager.clearTopPage(page);
        }
    }


    @Override
    public void showError(String msg) {
        // On failure the stored token is cleared, the LoginManager session is logged out and the
        // whole dialog closes.
        dismissProgressDialog();
        ToastUtil.showMessage(context, msg, true);
        SpUtil.setStringValue(context, "CURRENT_USERA_TOKEN", "");
        LoginManager.getInstance().logOut();
        dialog.dismiss();
    }

    @Override
    public void showSuccess() {

        dismissProgressDialog();
        // Success replaces this loading page with the welcome page.
        openWelcomePage();
    }


    @Override
    public void showAccountDestory(String msg,String uid) {

        dismissProgressDialog();
        ToastUtil.showMessage(context, msg, true);
        SpUtil.setStringValue(context, "CURRENT_USERA_TOKEN", "");
        // This flag makes the next setAccountLoginPage take the ACCOUNT_DESTORY_FLAG branch to
        // IndexView, unless an earlier branch matches first.
        SpUtil.setStringValue(context, "ACCOUNT_DESTORY_FLAG","1");
        LoginManager.getInstance().logOut();
        dialog.dismiss();
    }

    @Override
    public void showRevertAccount(String revertKey) {
        dismissProgressDialog();
        // The dialog is shown first and its choice listener is attached right after.
        TipsDialogUtil.getInstance().showBaseDialog(context,
                context.getString(R.string.bjmgf_sdk_dialog_remind),
                context.getString(R.string.bjmgf_sdk_account_recover_account_dialog_to_recover),
                context.getString(R.string.bjmgf_sdk_yes),context.getString(R.string.bjmgf_sdk_no));
        TipsDialogUtil.getInstance().setChoiceButton(new TipsDialogUtil.ChoiceButton() {
            @Override
            public void negativeChoice() {
                showProgressDialog();
                // Uses the presenter created in goAutoLogin, and shows a progress dialog while
                // recovery runs.
                iAccountPresenter.resumeAccount(context, revertKey);
            }

            @Override
            public void postiveChoice() {
                // This choice drops recovery and returns to the stored-account list, replacing the
                // page stack.
                AccountLoginListView page = new AccountLoginListView(context,manager, dialog);
                manager.clearTopPage(page);
            }
        });

    }


    @Override
    public void showNetExceptionView() {
        super.showNetExceptionView();
        // After the base class handles the network error, this page quits instead of staying on
        // the loading state.
        quit();
    }

}
