package com.jalvivel.foundation.ui;

/**
 * 网络异常时的页面
 */
public interface INetExceptionView {

    void showNetExceptionView();
}
