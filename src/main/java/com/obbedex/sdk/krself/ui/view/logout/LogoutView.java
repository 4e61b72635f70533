package com.obbedex.sdk.krself.ui.view.logout;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dratetor.proxy.utils.ReflectUtil;
import com.jalvivel.foundation.event.BJMGFSdkEvent;
import com.jalvivel.foundation.ui.page.BaseDialogPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.sdk.krself.ui.base.BJMGFExDialog;

/**
 * 退出游戏确认页面
 */
public class LogoutView extends BaseDialogPage {
    private final String TAG = LogoutView.class.getSimpleName();

    private TextView mDescribeTextView;
    private Button mQuitButton;
    private Button mQuitGameButton;
    private View mQuitCurrentPageView;

    public LogoutView(Context context, PageManager manager, BJMGFExDialog dialog) {
        super(ReflectUtil.getLayoutId(context, "bjmgf_sdk_login_out_page"), context, manager, dialog);
    }

    @Override
    public void onCreateView(View view) {
        mDescribeTextView = (TextView) getView("bjmgf_sdk_loginOut_describeTextViewId");
        mQuitButton = (Button) getView("bjmgf_sdk_loginOut_quitButtonId");
        mQuitGameButton = (Button) getView("bjmgf_sdk_loginOut_quitGameButtonId");
        mQuitCurrentPageView = getView("bjmgf_sdk_loginOut_quitCurrentPageImageViewId");
        super.onCreateView(view);
    }

    @Override
    public void setView() {
        hideBack();
        mDescribeTextView.setText(getString("bjmgf_sdk_login_out_quitGameBtnStrMsg"));
        View.OnClickListener stay = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quit();
            }
        };
        mQuitButton.setOnClickListener(stay);
        mQuitCurrentPageView.setOnClickListener(stay);
        mQuitGameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogProxy.i(TAG, "quit game");
                quit();
                eventBus.post(new BJMGFSdkEvent(5));
            }
        });
    }
}
