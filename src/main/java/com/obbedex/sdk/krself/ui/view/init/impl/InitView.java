/*
 * Runs the SDK start-up dialog page: setView checks connectivity, creates the init presenter and
 * starts SDK initialisation, and the page then reacts to presenter callbacks and to events from
 * the event bus. A BaseReceiveEvent with flag 1 moves on to the app update check, or finishes at
 * once when update checking is off. Any other flag shows the retry view. The presenter answers
 * through openUpdateView, showError or showSuccess, and each finishing path posts a BJMGFSdkEvent
 * before calling quit. One text view is shared while the progress bar, the single retry button and
 * the update button pair are switched between.
 */
package com.obbedex.sdk.krself.ui.view.init.impl;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.bean.UpdateBean;
import com.jalvivel.foundation.event.BJMGFSdkEvent;
import com.jalvivel.foundation.event.BaseReceiveEvent;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.page.BaseDialogPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.Utility;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.obbedex.ft_logger.LogProxy;
import com.dratetor.proxy.utils.ReflectUtil;
import com.obbedex.sdk.krself.app.BJMGFSdk;
import com.obbedex.sdk.krself.presenter.init.IInitPresenter;
import com.obbedex.sdk.krself.presenter.init.impl.InitSDKPresenterImpl;
import com.obbedex.sdk.krself.ui.base.BJMGFExDialog;
import com.obbedex.sdk.krself.ui.view.init.IInitView;

public class InitView extends BaseDialogPage implements IInitView {
    private final String TAG = InitView.class.getSimpleName();

    private Handler handler = new Handler();
    private TextView mTextView;
    private ProgressBar mProgressBar;
    private Button mButtonRetry;
    private LinearLayout mUpdateLinearLayout;
    private Button mUpdateButton;
    private Button mNotUpdateButton;
    /**
     * Set only in openUpdateView. Both update-button handlers dereference it, so they depend on
     * openUpdateView having run, which is also the only place that makes their layout visible.
     */
    private UpdateBean mUpdateBean;
    /**
     * Created in setView rather than the constructor, so the retry click and the flag-1 event
     * handler require setView to have run first.
     */
    private IInitPresenter iInitPresenter;

    /**
     * Kept so that event 27 can dismiss the whole init dialog, not just this page.
     */
    private BJMGFExDialog mInitDialog;

    private BJMGFDialog mNetworkDialog;


    public InitView(Context context, PageManager pageManager, BJMGFExDialog mInitDialog) {
        super(ReflectUtil.getLayoutId(context, "bjmgf_sdk_init_page"), context, pageManager, mInitDialog);
        this.mInitDialog = mInitDialog;
        // Built with two contexts, the page's own and the SDK singleton's. It is shown and hidden
        // only by the BJMGFSdkEvent handler.
        mNetworkDialog = new BJMGFDialog(context, BJMGFSdk.getInstance().mContext, 12);
    }

    @Override
    public void onCreateView(View view) {
        mTextView = (TextView) view.findViewById(ReflectUtil.getViewId(context, "bjmgf_sdk_init_dialog_textView"));
        mProgressBar = (ProgressBar) view.findViewById(ReflectUtil.getViewId(context, "bjmgf_sdk_init_dialog_progressBar"));
        mButtonRetry = (Button) view.findViewById(ReflectUtil.getViewId(context, "bjmgf_sdk_init_dialog_BtnByone"));
        mUpdateLinearLayout = (LinearLayout) view.findViewById(ReflectUtil.getViewId(context, "bjmgf_sdk_init_dialog_updateLinearLayout"));
        mUpdateButton = (Button) view.findViewById(ReflectUtil.getViewId(context, "bjmgf_sdk_init_dialog_updateBtn"));
        mNotUpdateButton = (Button) view.findViewById(ReflectUtil.getViewId(context, "bjmgf_sdk_init_dialog_notUpdateBtn"));
        mButtonRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button text doubles as state. If it equals the check-network label, which
                // setInitView sets when offline, the click posts event 6 and quits. Any other
                // label, such as the click-retry text from showError, hides the button, shows
                // progress and re-runs appCollocation.
                if (mButtonRetry.getText().toString().equalsIgnoreCase(context.getResources().getString(ReflectUtil.getStringId(context, "bjmgf_sdk_init_dialog_checknet_btnStr")))) {
                    eventBus.post(new BJMGFSdkEvent(6));
                    quit();
                } else {
                    mButtonRetry.setVisibility(View.GONE);
                    mProgressBar.setVisibility(View.VISIBLE);
                    mTextView.setText(ReflectUtil.getStringId(context, "bjmgf_sdk_init_dialog_initStr"));
                    iInitPresenter.appCollocation(context);
                }
            }
        });
        mUpdateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null force-update URL makes the button do nothing, so the page stays open.
                if (mUpdateBean.getForceUpdateUrl() != null) {
                    downloadApk();
                }
            }
        });

        mNotUpdateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogProxy.i(TAG, "mNotUpdateButton click : getIsForcedUpdate = " + mUpdateBean.getIsForceUpdate());
                // A forced update of 1 turns this button into a close button that goes through
                // closeApp and posts event 2. Any other value posts event 15, the same event
                // showSuccess posts, and carries on without updating.
                if (mUpdateBean.getIsForceUpdate() == 1) {
                    closeApp();
                } else {
                    eventBus.post(new BJMGFSdkEvent(15));
                    quit();
                }
            }
        });
        // The superclass hook runs after every view is looked up and every listener is attached.
        super.onCreateView(view);
    }


    private void setInitView() {
        // Only the offline case changes the view here. It labels the button with the check-network
        // text, so a later click takes the event 6 branch.
        if (!Utility.isConnected(context)) {
            mTextView.setText(ReflectUtil.getStringId(context, "bjmgf_sdk_netWorkErrorStr"));
            mButtonRetry.setText(ReflectUtil.getStringId(context, "bjmgf_sdk_init_dialog_checknet_btnStr"));
            openOneButtonView();
        }
    }


    @Override
    public void setView() {
        setInitView();
        hideBack();
        iInitPresenter = new InitSDKPresenterImpl(context, this);
        // When offline, initSDK is not called and the page waits on the one-button view set by
        // setInitView.
        if (Utility.isConnected(context)) {
            iInitPresenter.initSDK(context);
        }
    }


    /**
     * This overload receives BaseReceiveEvent; the one further down receives BJMGFSdkEvent.
     */
    public void onEventMainThread(BaseReceiveEvent event) {
        if (event.getFlag() == 1) {
            // With app update checking disabled, flag 1 finishes the page directly, the same way
            // showSuccess does.
            if(!BaseSdkTools.getInstance().isOpenAppCheckUpdate){
                eventBus.post(new BJMGFSdkEvent(15));
                quit();
                return;
            }
            mTextView.setText(ReflectUtil.getStringId(context, "bjmgf_sdk_init_dialog_updateVersionStr"));
            iInitPresenter.appCheck(context);
        } else {
            showNetExceptionView();
        }
    }

    @Override
    public void closeApp() {
        eventBus.post(new BJMGFSdkEvent(2));
        quit();
    }

    @Override
    public void downloadApk() {
        LogProxy.i(TAG, "downloadApk : url = " + mUpdateBean.getForceUpdateUrl());
        Uri uri = Uri.parse(mUpdateBean.getForceUpdateUrl());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        // The chooser is started and closeApp runs immediately after, so the page quits and posts
        // event 2 without waiting for the browser.
        context.startActivity(Intent.createChooser(intent, getString("bjmgf_sdk_open_browser")));
        closeApp();
    }

    @Override
    public void openUpdateView(UpdateBean updateBean) {
        mUpdateBean = updateBean;
        mProgressBar.setVisibility(View.GONE);
        mButtonRetry.setVisibility(View.GONE);
        // For a forced update, only the label of the not-update button changes. Its click handler
        // reads the same flag and closes the app.
        if (mUpdateBean.getIsForceUpdate() == 1) {
            mNotUpdateButton.setText(Utility.getString("bjmgf_sdk_checkupdate_button_close", context));
        }
        String textVersion = Utility.getString("bjmgf_sdk_checkupdate_text_update_version", context);
        // The localised prefix is joined to the version directly, e.g. a prefix of "New version: "
        // and version "2.1" gives "New version: 2.1".
        mTextView.setText(textVersion + updateBean.getVersion());
        mUpdateLinearLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String error) {
        // When a customer email is set, it fills the format placeholder of the newer string.
        // Otherwise the plain string without an email is used.
        if (!TextUtils.isEmpty(AppInfoData.getCustomEmail())) {
            mTextView.setText(String.format(getString("bjmgf_sdk_init_dialog_connect_customer_serverStr_new"),
                    AppInfoData.getCustomEmail()));
        } else {
            mTextView.setText(getString("bjmgf_sdk_init_dialog_connect_customer_serverStr"));
        }
        // This label differs from the check-network label, so the next retry click re-runs
        // appCollocation instead of quitting.
        mButtonRetry.setText(ReflectUtil.getStringId(context, "bjmgf_sdk_ClickRetryStr"));
        openOneButtonView();
    }

    @Override
    public void showSuccess() {
        eventBus.post(new BJMGFSdkEvent(15));
        quit();
    }

    /**
     * Shows only the retry button. The button's label, chosen by the caller, decides what its
     * click does.
     */
    private void openOneButtonView() {
        mProgressBar.setVisibility(View.GONE);
        mButtonRetry.setVisibility(View.VISIBLE);
        mUpdateLinearLayout.setVisibility(View.GONE);
    }

    @Override
    public void showNetExceptionView() {
        if (!TextUtils.isEmpty(AppInfoData.getCustomEmail())) {
            mTextView.setText(String.format(getString("bjmgf_sdk_init_dialog_connect_customer_serverStr_new"),
                    AppInfoData.getCustomEmail()));
        } else {
            mTextView.setText(getString("bjmgf_sdk_init_dialog_connect_customer_serverStr"));
        }
        mButtonRetry.setText(ReflectUtil.getStringId(context, "bjmgf_sdk_ClickRetryStr"));
        openOneButtonView();
    }

    public void onEventMainThread(BJMGFSdkEvent event) {
        LogProxy.d(TAG, "onEventMainThread Page_Check_Network" + event.getEventId());
        switch (event.getEventId()) {
            // Event 26 swaps any showing progress dialog for the network dialog. The isShowing
            // check stops a second show call.
            case 26:
                if(mProgressDialog != null && mProgressDialog.isShowing()){
                    mProgressDialog.dismiss();
                }
                if (mNetworkDialog != null && !mNetworkDialog.isShowing()){
                    mNetworkDialog.show();
                }
                break;
            case 27:
                LogProxy.d(TAG, "network not available");
                // The dismissals happen only while the network dialog is showing. When they do,
                // the whole init dialog closes with it.
                if (mNetworkDialog != null && mNetworkDialog.isShowing()){
                    LogProxy.d(TAG, "APP_NET_WORK_AVAILABLE dismiss dialog");
                    mNetworkDialog.dismiss();
                    mInitDialog.dismiss();
                }
                break;
        }
    }
}
