package com.jalvivel.foundation.ui;

/**
 * 登录凭证过期时的页面
 */
public interface IAuthView {

    void tokenExpired(String msg);
}
