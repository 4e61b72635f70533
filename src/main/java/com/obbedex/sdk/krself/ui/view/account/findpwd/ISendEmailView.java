/*
 * View callback for pages that ask for a password-recovery email and receive the key that comes
 * back.
 */
package com.obbedex.sdk.krself.ui.view.account.findpwd;

import com.jalvivel.foundation.ui.IBaseView;

/**
 * description: 发送邮箱密码
 */
public interface ISendEmailView extends IBaseView {

    public void showSendEmailSuccess(String email);

}
