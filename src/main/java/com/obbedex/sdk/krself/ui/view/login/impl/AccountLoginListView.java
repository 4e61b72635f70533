package com.obbedex.sdk.krself.ui.view.login.impl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dratetor.proxy.utils.ReflectUtil;
import com.jalvivel.foundation.bean.PassPort;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.page.BaseDialogPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.AccountSharePUtils;
import com.jalvivel.foundation.utils.AccountUtil;
import com.jalvivel.foundation.utils.SpUtil;
import com.jalvivel.foundation.utils.ToastUtil;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.ft_tipsdialog.TipsDialogUtil;
import com.obbedex.sdk.krself.R;
import com.obbedex.sdk.krself.adapter.BasicAdapter;
import com.obbedex.sdk.krself.config.BJMGFSDKTools;
import com.obbedex.sdk.krself.presenter.account.IAccountPresenter;
import com.obbedex.sdk.krself.presenter.account.impl.AccountPresenterImpl;
import com.obbedex.sdk.krself.ui.view.index.impl.IndexView;
import com.obbedex.sdk.krself.ui.view.login.IAccountLoginListView;
import com.obbedex.sdk.krself.ui.view.login.ILoginInitView;
import com.obbedex.sdk.krself.utils.AccountSDUtil;

import java.util.List;

/**
 * 本地账号列表：选择账号自动登录，删除账号，或使用其他账号
 */
public class AccountLoginListView extends BaseDialogPage implements IAccountLoginListView, ILoginInitView {
    private final String TAG = AccountLoginListView.class.getSimpleName();

    private IAccountPresenter iAccountPresenter;
    private ListView mAccountListView;
    private List<PassPort> mAccountList;

    public AccountLoginListView(Context context, PageManager manager, BJMGFDialog dialog) {
        super(ReflectUtil.getLayoutId(context, "bjmgf_sdk_account_login_list_page"), context, manager, dialog);
    }

    @Override
    public void setView() {
        hideBack();
        BJMGFSDKTools.getInstance().isShowCloseDialogView(closeDialogView, context);
        mAccountListView = (ListView) getView("bjmgf_sdk_login_list_lv");
        getView("bjmgf_sdk_login_use_other_account").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openIndexView();
            }
        });
        mAccountListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PassPort passPort = mAccountList.get(position);
                LogProxy.d(TAG, "choose account:" + passPort.getPp());
                BaseSdkTools.getInstance().accountListItemPosition = position;
                showProgressDialog();
                iAccountPresenter.autoLogin(context, 0, passPort.getToken(), passPort.getUid(), passPort.getPp());
            }
        });
        iAccountPresenter = new AccountPresenterImpl(context, this);
        reloadAccounts();
    }

    @Override
    public void loadingAccountList(List<PassPort> mlistAccount, PassPort currAccount) {
        mAccountList = mlistAccount;
        mAccountListView.setAdapter(new BasicAdapter<PassPort>(mlistAccount, context, "bjmgf_sdk_account_login_list_item") {
            @Override
            protected void setView(final int position, View convertView, ViewGroup parent) {
                final PassPort passPort = mData.get(position);
                TextView name = getView("bjmgf_sdk_login_list_item_account");
                name.setText(passPort.getPp());
                BJMGFSDKTools.getInstance().setAccountLoginListIconAndTitle(context, passPort, name,
                        (ImageView) getView("bjmgf_sdk_account_imgaccountlisticon"));
                getView("bjmgf_sdk_login_list_item_close").setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        removeAccount(passPort);
                    }
                });
            }
        });
    }

    private void removeAccount(PassPort passPort) {
        AccountUtil.remove(context, passPort.getPp());
        AccountSDUtil.getInstance().removeAccount(context, passPort);
        reloadAccounts();
    }

    private void reloadAccounts() {
        if (AccountSharePUtils.getLocalAccountList(context) == null) {
            openIndexView();
        } else {
            iAccountPresenter.loadAccountList(context);
        }
    }

    private void openIndexView() {
        IndexView page = new IndexView(context, manager, dialog, dialog.getActivity());
        manager.clearTopPage(page);
    }

    @Override
    public void autoLoginSuccess() {
        showSuccess();
    }

    @Override
    public void showSuccess() {
        dismissProgressDialog();
        openWelcomePage();
    }

    @Override
    public void showError(String msg) {
        dismissProgressDialog();
        ToastUtil.showMessage(context, msg, true);
    }

    @Override
    public void showAccountDestory(String msg, String pp) {
        showError(msg);
        reloadAccounts();
    }

    /**
     * 登录凭证过期：自有账号重新输入密码，其他账号回到登录首页
     */
    @Override
    public void tokenExpired(String msg) {
        showError(msg);
        PassPort passPort = mAccountList.get(BaseSdkTools.getInstance().accountListItemPosition);
        if (passPort.getPp() != null && passPort.getPp().contains("@")) {
            SpUtil.setStringValue(context, "CURR_PASSPORT_IS_EXPIRED", "");
            openIndexView();
        } else {
            manager.clearTopPage(new AccountLoginView(context, manager, dialog));
        }
    }

    @Override
    public void showRevertAccount(final String revertKey) {
        dismissProgressDialog();
        TipsDialogUtil.getInstance().showBaseDialog(context, context.getString(R.string.bjmgf_sdk_dialog_remind),
                context.getString(R.string.bjmgf_sdk_account_recover_account_dialog_to_recover),
                context.getString(R.string.bjmgf_sdk_yes), context.getString(R.string.bjmgf_sdk_no));
        TipsDialogUtil.getInstance().setChoiceButton(new TipsDialogUtil.ChoiceButton() {
            @Override
            public void postiveChoice() {
            }

            @Override
            public void negativeChoice() {
                showProgressDialog();
                iAccountPresenter.resumeAccount(context, revertKey);
            }
        });
    }
}
