/*
 * Shows a close-account confirmation dialog and deletes the account once the user types a code
 * that matches the text shown in it. show inflates the layout and wires its confirm and cancel
 * buttons to this class. A confirm with a matching code shows a progress dialog and asks the
 * presenter to close the account. The presenter reports back through showError or showSuccess, and
 * both dismiss that progress dialog first.
 */
package com.obbedex.sdk.krself.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalvivel.foundation.ui.IBaseView;
import com.jalvivel.foundation.utils.DialogUtil;
import com.jalvivel.foundation.utils.ToastUtil;
import com.jalvivel.foundation.widget.ClearEditTextAccHint;
import com.obbedex.ft_tipsdialog.TipsDialogUtil;
import com.obbedex.sdk.krself.R;
import com.obbedex.sdk.krself.app.BJMGFSdk;
import com.obbedex.sdk.krself.presenter.account.IAccountPresenter;
import com.obbedex.sdk.krself.presenter.account.impl.AccountPresenterImpl;
import com.obbedex.sdk.krself.ui.widget.CustomerDialog;

public class CloseAccountDialog implements IBaseView, CustomerDialog.OnItemClickListener {
    private final String TAG = this.getClass().getSimpleName();
    TextView tvDelete;
    ClearEditTextAccHint edtCode;
    Context mContext;

    IAccountPresenter accountPresenter;

    public CloseAccountDialog(Context context) {
        mContext = context;
        // The presenter receives this object as its view, which is how the close result comes back
        // to showError and showSuccess.
        accountPresenter = new AccountPresenterImpl(context,this);
    }

    public void show() {
        CustomerDialog customerDialog = new CustomerDialog(mContext, R.layout.bjmgf_sdk_account_close_account_page
                , new int[]{R.id.bjmgf_sdk_account_close_account_sure, R.id.bjmgf_sdk_account_close_account_cancle});
        customerDialog.OnItemClickListener(this);
        customerDialog.show();
        customerDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void OnItemClickListener(CustomerDialog mAlert, View v) {
        // Both views are looked up on the first click only and reused on every later click.
        if (tvDelete == null){
            tvDelete = mAlert.findViewById(R.id.bjmgf_sdk_account_delete_account_dialog_text_notice_text);
        }
        if (edtCode == null){
            edtCode = mAlert.findViewById(R.id.bjmgf_sdk_find_pwd_nameEditTextId);
        }
        int viewId = v.getId();
        // Empty input and input not equal to the displayed code each show a toast and leave the
        // dialog open; only a match shows the progress dialog and sends the close request.
        if (viewId == R.id.bjmgf_sdk_account_close_account_sure) {
            if (TextUtils.isEmpty(edtCode.getEditText())) {
                ToastUtil.showMessage(mContext, mContext.getString(R.string.bjmgf_sdk_account_delete_account_dialog_input_code));
            } else if (!edtCode.getEditText().equals(tvDelete.getText().toString())) {
                ToastUtil.showMessage(mContext, mContext.getString(R.string.bjmgf_sdk_account_delete_account_dialog_false_code));
            } else {
                DialogUtil.showProgressDialog(mContext);
                accountPresenter.closeAccount(mContext);
            }
        } else if (viewId == R.id.bjmgf_sdk_account_close_account_cancle) {
            mAlert.cancel();
        }
    }

    @Override
    public void showError(String errorMsg) {
        DialogUtil.dismissProgressDialog();
        ToastUtil.showMessage(mContext,errorMsg);
    }

    @Override
    public void showSuccess() {
        DialogUtil.dismissProgressDialog();
        // 成功提示，确认后切换账号
        TipsDialogUtil.getInstance().showBaseDialog(mContext,mContext.getString(R.string.bjmgf_sdk_dialog_remind)
                ,mContext.getString(R.string.bjmgf_sdk_account_delete_account_dialog_cancel_success)
                ,mContext.getString(R.string.bjmgf_sdk_new_confirm_text),"");
        // Only the negative callback acts; the positive one does nothing.
        TipsDialogUtil.getInstance().setChoiceButton(new TipsDialogUtil.ChoiceButton() {
            @Override
            public void postiveChoice() {
            }

            @Override
            public void negativeChoice() {
                // mContext is cast to Activity here, so this dialog must be built with an Activity
                // context; the account is switched before that Activity finishes.
                BJMGFSdk.getInstance().switchAccount(mContext);
                ((Activity)mContext).finish();
            }
        });
    }
}
