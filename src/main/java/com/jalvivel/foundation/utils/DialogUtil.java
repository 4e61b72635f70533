package com.jalvivel.foundation.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 全局的加载中对话框
 */
public class DialogUtil {

    private static ProgressDialog progressDialog;

    public static void showProgressDialog(Context context) {
        dismissProgressDialog();
        try {
            progressDialog = new ProgressDialog(context);
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            progressDialog = null;
        }
    }

    public static void dismissProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        progressDialog = null;
    }
}
