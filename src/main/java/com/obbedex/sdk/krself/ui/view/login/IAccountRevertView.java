package com.obbedex.sdk.krself.ui.view.login;

import com.jalvivel.foundation.ui.IBaseView;

/**
 * 账号恢复的UI接口
 */
public interface IAccountRevertView extends IBaseView {

    /**
     * 提示账号可以恢复
     * @param revertKey 恢复账号时使用的key
     */
    public void showRevertAccount(String revertKey);
}
