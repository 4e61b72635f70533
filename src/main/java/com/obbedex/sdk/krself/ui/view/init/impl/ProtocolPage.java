package com.obbedex.sdk.krself.ui.view.init.impl;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.dratetor.proxy.utils.ReflectUtil;
import com.jalvivel.foundation.ui.page.BaseDialogPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;

/**
 * 用户协议页面：service 为协议地址，或 "agree"（同意条款的说明）
 */
public class ProtocolPage extends BaseDialogPage {

    private final String service;

    public ProtocolPage(Context context, PageManager manager, BJMGFDialog dialog, String service) {
        super(ReflectUtil.getLayoutId(context, "bjmgf_sdk_protocol_page"), context, manager, dialog);
        this.service = service == null ? "" : service;
    }

    @Override
    public void setView() {
        getView("bjmgf_sdk_protocolCloseImageViewId").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quit();
            }
        });
        WebView webView = (WebView) getView("bjmgf_sdk_webview");
        if (service.startsWith("http")) {
            webView.loadUrl(service);
        } else {
            webView.loadDataWithBaseURL(null, getString("bjmgf_sdk_register_dialog_agreeStr"), "text/html", "utf-8", null);
        }
    }
}
