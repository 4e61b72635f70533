package com.jalvivel.foundation.ui;

/**
 * 页面基础回调
 */
public interface IBaseView {

    void showError(String msg);

    void showSuccess();
}
