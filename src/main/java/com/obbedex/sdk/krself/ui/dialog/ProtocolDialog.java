package com.obbedex.sdk.krself.ui.dialog;

import android.content.Context;

import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.obbedex.sdk.krself.ui.view.init.impl.ProtocolPage;

public class ProtocolDialog extends BJMGFDialog {

    private String mStr;


    public ProtocolDialog(Context context) {
        super(context, null, 3);
        mStr = "";
    }

    public ProtocolDialog(Context context, int themeResId) {
        super(context, themeResId, null, 3);
        mStr = "";
    }


    @Override
    protected void createPage() {
        ProtocolPage protocolPage = new ProtocolPage(getContext(), manager, this, mStr);
        manager.addPage(protocolPage);
    }

    @Override
    protected void fitScreenMode() {
        fitScreen(true);
    }

    public void setService(String mStr) {
        this.mStr = mStr;
    }


}
