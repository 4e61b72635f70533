/*
 * View callbacks for account info: a load-success signal and the email to display.
 */
package com.obbedex.sdk.krself.ui.view.account_center;

import com.jalvivel.foundation.ui.IBaseView;

public interface IGetAccountInfo extends IBaseView{
    /**
     * 获取数据成功
     */
    void ishowScuess();

    /**
     * 显示账号信息
     */
    void showAccountInfo(String email);
}
