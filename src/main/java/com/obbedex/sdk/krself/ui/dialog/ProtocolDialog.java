/*
 * Dialog of page type 3, built with no Activity, that hosts a protocol page and fits the screen
 * through fitScreen(true).
 */
package com.obbedex.sdk.krself.ui.dialog;

import android.content.Context;

import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.obbedex.sdk.krself.ui.view.init.impl.ProtocolPage;

public class ProtocolDialog extends BJMGFDialog {

    private String mService;


    public ProtocolDialog(Context context) {
        super(context, null, 3);
        mService = "";
    }

    public ProtocolDialog(Context context, int themeResId) {
        super(context, themeResId, null, 3);
        mService = "";
    }


    @Override
    protected void createPage() {
        // The page gets mService as it is when this runs, which is empty unless setService was
        // called before.
        ProtocolPage protocolPage = new ProtocolPage(getContext(), manager, this, mService);
        manager.addPage(protocolPage);
    }

    @Override
    protected void fitScreenMode() {
        fitScreen(true);
    }

    public void setService(String service) {
        this.mService = service;
    }


}
