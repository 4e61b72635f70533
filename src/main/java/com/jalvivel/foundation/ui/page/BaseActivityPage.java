package com.jalvivel.foundation.ui.page;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.dratetor.proxy.utils.ReflectUtil;
import com.jalvivel.foundation.ui.IAuthView;
import com.jalvivel.foundation.ui.IBaseView;
import com.jalvivel.foundation.ui.INetExceptionView;
import com.jalvivel.foundation.ui.activity.BJMGFActivity;
import com.jalvivel.foundation.utils.ToastUtil;

/**
 * 显示在 BJMGFActivity 中的页面
 */
public abstract class BaseActivityPage extends ViewPage implements INetExceptionView, IAuthView {

    protected BJMGFActivity activity;
    protected Handler handler;
    private Dialog mProgressDialog;

    public BaseActivityPage(int layoutId, Context context, PageManager manager, BJMGFActivity activity) {
        super(layoutId, context, manager);
        this.activity = activity;
    }

    @Override
    public void onCreateView(View view) {
        setView();
    }

    /**
     * 初始化页面内容
     */
    public abstract void setView();

    public String getString(String name) {
        int id = ReflectUtil.getStringId(context, name);
        return id == 0 ? "" : context.getString(id);
    }

    public void showProgressDialog() {
        if (mProgressDialog == null) {
            ProgressDialog progressDialog = new ProgressDialog(activity);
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

    /**
     * 关闭页面所在的 activity
     */
    public void quit() {
        dismissProgressDialog();
        activity.finish();
    }

    public void goBack() {
        manager.previousPage();
    }

    /**
     * 软键盘占位的 View，没有时为 null
     */
    public View getKeyboardView() {
        return null;
    }

    public void onResult(int sign) {
    }

    @Override
    public void showNetExceptionView() {
        dismissProgressDialog();
        ToastUtil.showMessage(context, getString("bjmgf_sdk_netWorkErrorStr"), true);
    }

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
