package com.jalvivel.foundation.ui.page;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dratetor.proxy.utils.ReflectUtil;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.IAuthView;
import com.jalvivel.foundation.ui.IBaseView;
import com.jalvivel.foundation.ui.INetExceptionView;
import com.jalvivel.foundation.utils.ToastUtil;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;

/**
 * 显示在 BJMGFDialog 中的页面
 */
public abstract class BaseDialogPage extends ViewPage implements INetExceptionView, IAuthView {

    protected BJMGFDialog dialog;
    protected View backView;
    protected View closeDialogView;
    protected Dialog mProgressDialog;

    public BaseDialogPage(int layoutId, Context context, PageManager manager, BJMGFDialog dialog) {
        super(layoutId, context, manager);
        this.dialog = dialog;
    }

    @Override
    public void onCreateView(View view) {
        backView = getView("bjmgf_sdk_back");
        if (backView != null && !backView.hasOnClickListeners()) {
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goBack();
                }
            });
        }
        closeDialogView = getView("bjmgf_sdk_close_rl");
        if (closeDialogView != null && !closeDialogView.hasOnClickListeners()) {
            closeDialogView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    quit();
                }
            });
        }
        setView();
    }

    /**
     * 初始化页面内容
     */
    public abstract void setView();

    public View getView(String idName) {
        int id = ReflectUtil.getViewId(context, idName);
        return id == 0 || pageView == null ? null : pageView.findViewById(id);
    }

    public String getString(String name) {
        int id = ReflectUtil.getStringId(context, name);
        return id == 0 ? "" : context.getString(id);
    }

    public void showProgressDialog() {
        if (mProgressDialog == null) {
            ProgressDialog progressDialog = new ProgressDialog(context);
            progressDialog.setCancelable(false);
            mProgressDialog = progressDialog;
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void showBack() {
        if (backView != null) {
            backView.setVisibility(View.VISIBLE);
        }
    }

    public void hideBack() {
        if (backView != null) {
            backView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 关闭页面所在的 dialog
     */
    public void quit() {
        dismissProgressDialog();
        dialog.dismiss();
    }

    public void goBack() {
        manager.previousPage();
    }

    /**
     * 登录成功：显示欢迎提示并关闭 dialog
     */
    public void openWelcomePage() {
        dismissProgressDialog();
        String account = BaseSdkTools.getInstance().getCurrentPassPort() == null ? ""
                : BaseSdkTools.getInstance().getCurrentPassPort().getPp();
        View welcome = View.inflate(context, ReflectUtil.getLayoutId(context, "bjmgf_sdk_welcome_page"), null);
        TextView text = (TextView) welcome.findViewById(ReflectUtil.getViewId(context, "bjmgf_sdk_comeBack_login_dialog_textViewId"));
        text.setText(getString("bjmgf_sdk_login_dialog_welcomeAgainTextViewStr") + " " + account);
        Toast toast = new Toast(context.getApplicationContext());
        toast.setView(welcome);
        toast.setGravity(Gravity.TOP, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
        dialog.dismiss();
    }

    @Override
    public void showNetExceptionView() {
        dismissProgressDialog();
        ToastUtil.showMessage(context, getString("bjmgf_sdk_netWorkErrorStr"), true);
    }

    /**
     * 登录凭证过期：按页面的错误处理提示
     */
    @Override
    public void tokenExpired(String msg) {
        dismissProgressDialog();
        if (this instanceof IBaseView) {
            ((IBaseView) this).showError(msg);
        } else {
            ToastUtil.showMessage(context, msg, true);
        }
    }
}
