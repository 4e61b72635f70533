/*
 * Callback contract through which a presenter reports user-info edit, head-icon upload,
 * registration and display results to a page.
 */
package com.obbedex.sdk.krself.ui.view.account;

import com.jalvivel.foundation.ui.IBaseView;

public interface IUserInfoView extends IBaseView {


    void showEditUserInfoSuccess();

    void showUploadHeadIconSuccess();

    void showRegisterHwySuccess();

    void showUserInfo();
}
