package com.obbedex.sdk.krself.ui.view.login;

import com.jalvivel.foundation.ui.IBaseView;

/**
 * 登陆初始化UI定义接口
 */
public interface ILoginInitView extends IBaseView{

    /**
     * 展示账号已经被删除的对话框
     * @param title 提示框标题
     * @param message 提示信息
     */
    void showAccountDestory(String title, String message);

}
