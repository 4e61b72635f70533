/*
 * Callbacks a login entry page implements, adding third-party and guest-play login steps to
 * account-revert callbacks.
 */
package com.obbedex.sdk.krself.ui.view.index;

import com.obbedex.sdk.krself.ui.view.login.IAccountRevertView;

public interface IIndexView extends IAccountRevertView {

    public void initFBWithLogin();

    public void initGoogleWithLogin();

    public void initTryPlayFirstLogin();
}
