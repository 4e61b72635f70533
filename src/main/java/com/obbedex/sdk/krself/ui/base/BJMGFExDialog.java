/*
 * Picks the single page a dialog shows from the integer page type passed at construction. After
 * the inherited onCreate runs, AddView builds the matching view with the inherited page manager
 * and this dialog, then adds it to that manager.
 */
package com.obbedex.sdk.krself.ui.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.obbedex.sdk.krself.ui.view.account.impl.TryChangePage;
import com.obbedex.sdk.krself.ui.view.init.impl.InitView;
import com.obbedex.sdk.krself.ui.view.login.impl.LoginInitView;
import com.obbedex.sdk.krself.ui.view.logout.LogoutView;

/**
 * 继承基类dialog，根据页面类型添加页面
 */
public class BJMGFExDialog extends BJMGFDialog {


    public BJMGFExDialog(Context context, Activity mActivity, int pageTyp) {
        super(context, mActivity, pageTyp);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate, so the page is added only once the inherited setup has run.
        AddView();
    }

    /**
     * 添加页面
     */
    private void AddView() {
        // Types 1, 2, 7 and 8 each add one page, and types 7 and 8 also pass the owning Activity;
        // any other type adds no page here.
        switch (getPageType()) {

            case 1:
                InitView initView = new InitView(getContext(), manager, this);
                manager.addPage(initView);
                break;
            case 2:
                LogoutView logoutView = new LogoutView(getContext(), manager, this);
                manager.addPage(logoutView);
                break;
            case 7:
                LoginInitView loginInitView = new LoginInitView(getContext(), manager,
                        this, getActivity());
                manager.addPage(loginInitView);
                break;

            case 8:
                TryChangePage tryChangePage = new TryChangePage(getContext(), manager,
                        this, getActivity());
                manager.addPage(tryChangePage);
                break;

            default:

                break;
        }


    }

}
