package com.obbedex.sdk.krself.ui.view.login;

import com.jalvivel.foundation.bean.PassPort;

import java.util.List;

/**
 * 提供账号登录列表中相关UI接口
 * 包含账号恢复的UI接口
 */
public interface IAccountLoginListView extends IAccountRevertView {

    /**
     * 显示存储账号的列表,传入的数据可能为null,作相关检查
     * @param mlistAccount
     * @param currAccount 当前使用的账号
     */
    void loadingAccountList(List<PassPort> mlistAccount, PassPort currAccount);

    /**
     * 账号自动登录成功
     */
    void autoLoginSuccess();
}
