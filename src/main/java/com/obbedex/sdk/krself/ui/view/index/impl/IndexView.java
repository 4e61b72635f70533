/*
 * Builds a dialog page that sends a player to account registration, account login, guest
 * (try-play) entry, or third-party sign-in through Facebook, Google or Naver. setView looks up
 * each view by resource name, creates an AccountPresenterImpl bound to this page, and wires one
 * click listener per route; each click first records an event through AcquisitionTools.
 * Third-party callbacks pass their tokens to the presenter. The IIndexView and IAccountRevertView
 * callbacks (showSuccess, showError, showRevertAccount, initTryPlayFirstLogin) close the progress
 * dialog and then open the welcome page, show a toast, or ask the player to confirm in a tips
 * dialog.
 */
package com.obbedex.sdk.krself.ui.view.index.impl;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltador.collect.config.ViewConstants;
import com.zaltador.collect.tools.AcquisitionTools;
import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.jalvivel.foundation.ui.page.BaseDialogPage;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.AccountUtil;
import com.jalvivel.foundation.utils.BaseDomainUtility;
import com.jalvivel.foundation.utils.DialogUtil;
import com.jalvivel.foundation.utils.ToastUtil;
import com.jalvivel.foundation.utils.Utility;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.obbedex.fb.FBHelper;
import com.obbedex.ft_logger.LogProxy;
import com.dratetor.proxy.utils.ReflectUtil;
import com.obbedex.ft_tipsdialog.TipsDialogUtil;
import com.obbedex.google.app.GoogleHelpSDK;
import com.obbedex.google.utils.google.GoogleLoginCallBack;
import com.obbedex.sdk.cafesdk.NaverHelper;
import com.obbedex.sdk.cafesdk.callback.NaverLoginCallBackListner;
import com.obbedex.sdk.krself.R;
import com.obbedex.sdk.krself.app.BJMGFSdk;
import com.obbedex.sdk.krself.config.BJMGFSDKTools;
import com.obbedex.sdk.krself.presenter.account.IAccountPresenter;
import com.obbedex.sdk.krself.presenter.account.impl.AccountPresenterImpl;
import com.obbedex.sdk.krself.ui.view.index.IIndexView;
import com.obbedex.sdk.krself.ui.view.login.impl.AccountLoginListView;
import com.obbedex.sdk.krself.ui.view.login.impl.AccountLoginView;
import com.obbedex.sdk.krself.ui.view.register.AccountRegisterView;
import com.obbedex.sdk.krself.ui.widget.FacebookLoginButton;

public class IndexView extends BaseDialogPage implements IIndexView{

    /**
     * Created in setView with this page as its view, so it is null until setView has run; every
     * login request from a click or a third-party callback goes through it.
     */
    private IAccountPresenter accountPresenter;
    private final String TAG=IndexView.class.getSimpleName();
    /**
     * Set only by the four-argument constructor; the three-argument constructor leaves it null.
     */
    private Activity activity;

    private Button mAccountRegisterBtn;
    private Button mAccountLoginBtn;
    private RelativeLayout mRlTryPlay;
    private RelativeLayout mGooglePlay_rl;
    private RelativeLayout mRlNaverLogin;
    private TextView google_login_tv;
    private FacebookLoginButton facebookButton;
    private LoginButton loginButton;
    /**
     * Holds the Facebook token from the last successful login; the same token is also handed to
     * BJMGFSDKTools.
     */
    AccessToken mAccessToken;

    /**
     * Both constructors inflate the same layout, whose id is looked up by name at runtime through
     * ReflectUtil rather than through R.
     */
    public IndexView(Context context, PageManager manager, BJMGFDialog dialog) {
        super(ReflectUtil.getLayoutId(context,"bjmgf_sdk_splash_page"), context, manager,dialog);
        LogProxy.d(TAG,"init constract funtion");
    }

    public IndexView(Context context,PageManager manager,BJMGFDialog dialog,Activity gameActivity){
        super(ReflectUtil.getLayoutId(context,"bjmgf_sdk_splash_page"),context,manager,dialog);
        this.activity=gameActivity;
        LogProxy.d(TAG,"init indexview");
    }

    @Override
    public void onCreateView(View view) {
        // The base class creates the page first, so the show or hide of the back icon in
        // isDisplayBackIcon is applied after anything the base class did.
        super.onCreateView(view);
        LogProxy.d(TAG,"oncreateView");
        isDisplayBackIcon();
    }

    /**
     * The back icon shows only when AccountUtil reports at least one saved passport. For example,
     * one stored account gives size 1 and showBack, and none gives hideBack.
     */
    private void isDisplayBackIcon(){
        backView=(LinearLayout) getView("bjmgf_sdk_back");
        // The back view may be missing from the layout, so the listener is attached only when it
        // exists; showBack or hideBack still runs either way.
        if(backView!=null){
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AccountLoginListView accountLoginListView=new AccountLoginListView(context,manager,dialog);
                    // Navigates with clearTopPage, whereas the register and login buttons use
                    // addPage.
                    manager.clearTopPage(accountLoginListView);
                }
            });
        }
        if(AccountUtil.getAllPassport(context).size()>0){
            showBack();
        }else{
            hideBack();
        }
    }
    @Override
    public void setView() {
        LogProxy.d(TAG,"setview");
        // Starts hidden; isDisplayBackIcon is the code here that may show it again.
        hideBack();
        mAccountRegisterBtn=(Button) getView("bjmgf_sdk_splash_register_btn");
        mAccountLoginBtn=(Button)getView("bjmgf_sdk_splash_haved_btn");
        // Must exist before any listener below can fire, because every route calls into it.
        accountPresenter=new AccountPresenterImpl(context,this);
        mRlTryPlay=(RelativeLayout) getView("bjmgf_sdk_account_login_tryTextViewId");
        mGooglePlay_rl=(RelativeLayout)getView("bjmgf_sdk_google_login");
        google_login_tv=(TextView)getView("bjmgf_sdk_google_login_text");
        mRlNaverLogin=(RelativeLayout)getView("bjmgf_sdk_splash_naver_login");
        // Forces the Google row visible whatever visibility the layout gives it.
        mGooglePlay_rl.setVisibility(View.VISIBLE);
        /**
         * 如果是注册的按钮
         */
        mAccountRegisterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG,"bjmgf_sdk_splash_register_btn onclick event");
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, ViewConstants.bjmgf_sdk_splash_page,"bjmgf_sdk_splash_register_btn","");
                AccountRegisterView accountRegisterView=new AccountRegisterView(context,manager,dialog);
                manager.addPage(accountRegisterView);
            }
        });

        mAccountLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, ViewConstants.bjmgf_sdk_splash_page,"bjmgf_sdk_splash_haved_btn","");
                AccountLoginView accountLoginView=new AccountLoginView(context,manager,dialog);
                manager.addPage(accountLoginView);
            }
        });

        //初始化从fb 登录的逻辑
        initFBWithLogin();

        mRlTryPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, ViewConstants.bjmgf_sdk_splash_page,"bjmgf_sdk_account_login_tryTextViewId","");
                // The progress dialog stays up until a callback such as showError, showSuccess or
                // initTryPlayFirstLogin dismisses it.
                showProgressDialog();
                /**
                 * 还是要去校验
                 */
                accountPresenter.tryCheck(context);
            }
        });

        // Only the registration of the listener is guarded; exceptions thrown later inside the
        // click handler or the Naver callbacks are not caught here.
        try{
            //初始化naver
            mRlNaverLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogProxy.i(TAG,"NAVER CLICK");
                    // The last argument is "1" when Utility.isAppInstall finds the Naver search
                    // app package, otherwise an empty string. The Facebook events pass the same
                    // kind of flag for their app.
                    AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, ViewConstants.bjmgf_sdk_splash_page,ViewConstants.bjmgf_sdk_naver_login,"", Utility.isAppInstall(context,"com.nhn.android.search")?"1":"");
                    // Starts the Naver flow with the SDK-wide context from BJMGFSdk rather than
                    // this page's context.
                    NaverHelper.getInstance().naverLogin(BJMGFSdk.getInstance().mContext, new NaverLoginCallBackListner() {
                        @Override
                        public void onLoginSuccess(String accessToken, String refreshToken, long expiresAt, String tokenType) {
                            LogProxy.i(TAG,"LOGIN SUCCESS");
                            // Only the access token and the token type are sent; refreshToken and
                            // expiresAt are not used here.
                            accountPresenter.requsetNaverLogin(context,accessToken,tokenType,false);
                        }

                        @Override
                        public void onLoginFail(String errorCode, String errorMessage) {
                            LogProxy.i(TAG,"LOGIN FAIL"+",errorCode:"+errorCode+",errorMsg:"+errorMessage);
                            //处理异常
                            AcquisitionTools.getInstance().collectNetWorkError(context, "callnaverlogin", "98", errorCode, errorMessage);
                            // A user_cancel code is recorded as a cancel event with no toast. Any
                            // other code is recorded as a failure, and its message is shown to the
                            // player.
                            if(!errorCode.equals("user_cancel")){
                                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, ViewConstants.bjmgf_sdk_splash_page, ViewConstants.sdk_event_naver_failure,errorMessage, Utility.isAppInstall(context,"com.nhn.android.search")?"1":"");
                                ToastUtil.showMessage(context,errorMessage,true);
                            }else{
                                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, ViewConstants.bjmgf_sdk_splash_page, ViewConstants.sdk_event_naver_cancel,errorMessage, Utility.isAppInstall(context,"com.nhn.android.search")?"1":"");
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Records the click, switches the row to its selected look, then starts the Google flow.
        mGooglePlay_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, ViewConstants.bjmgf_sdk_splash_page,"bjmgf_sdk_google_login","");
                SelectGooleLogin();
                initGoogleWithLogin();
            }
        });

        // BJMGFSDKTools decides whether the inherited close view is shown; the listener is
        // attached in either case.
        BJMGFSDKTools.getInstance().isShowCloseDialogView(closeDialogView,context);
        closeDialogView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses the whole dialog, then records the close event.
                dialog.dismiss();
                AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, ViewConstants.bjmgf_sdk_splash_page,ViewConstants.bjmgf_sdk_closeId,"");
            }
        });
    }

    /**
     * Colours are resolved by resource name through ReflectUtil; the background drawable comes
     * straight from R.
     */
    public void SelectGooleLogin(){
        mGooglePlay_rl.setBackgroundResource(R.drawable.bjmgf_sdk_google_login_select_bg);
        google_login_tv.setTextColor(context.getResources().getColor(ReflectUtil.getColorId(context,"bjmgf_sdk_white")));
    }
    /**
     * Restores the unselected background and text colour that SelectGooleLogin replaces.
     */
    public void un_SelectGooleLogin(){
        mGooglePlay_rl.setBackgroundResource(R.drawable.bjmgf_sdk_google_login_no_select_bg);
        google_login_tv.setTextColor(context.getResources().getColor(ReflectUtil.getColorId(context,"bjmgf_sdk_google_login_unselect")));
    }

    /**
     * Reports false to the page framework; what that means for back navigation is handled in
     * BaseDialogPage.
     */
    @Override
    public boolean canBack() {
        return false;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Makes the dialog cancelable each time the page resumes, then records a page-view event
        // with empty element and extra fields.
        dialog.setCancelable(true);
        AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_splash_page","","");
    }

    @Override
    public void showError(String message) {
        // Closes both the DialogUtil progress dialog and the page's own, so neither stays up
        // behind the toast.
        DialogUtil.dismissProgressDialog();
        dismissProgressDialog();
        ToastUtil.showMessage(context, message);
    }

    /**
     * 登录跳转到欢迎页面
     */
    @Override
    public void showSuccess() {
        // Clears both progress dialogs before leaving for the welcome page.
        dismissProgressDialog();
        DialogUtil.dismissProgressDialog();
        openWelcomePage();
    }
    /**
     * 从facebook 登录
     */
    @Override
    public void initFBWithLogin() {
            /**
             * Callback registration
             * 先初始化loginbutton
             */
            facebookButton=(FacebookLoginButton)getView("bjmgf_sdk_splash_facebook_login");
            // This listener only records an event; the login itself is driven through the FBHelper
            // binding below, which receives the same button.
            facebookButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, ViewConstants.bjmgf_sdk_splash_page,"bjmgf_sdk_splash_facebook_login","", Utility.isAppInstall(context,"com.facebook.katana")?"1":"");
                }
            });
            // Permissions come from BaseDomainUtility. The callback receives the result of a login
            // started from this button.
            FBHelper.getDefaultInstance().initFacebookLogin(BaseDomainUtility.getInstance().getFacebookPermission(context), facebookButton, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    LogProxy.i(TAG,"FacebookCallback : onSuccess");
                    mAccessToken=loginResult.getAccessToken();
                    // The token is kept both in mAccessToken and in BJMGFSDKTools, and then only
                    // its string form goes to the presenter.
                    BJMGFSDKTools.getInstance().setFBAccessToken(mAccessToken);
                    LogProxy.i(TAG,"accessToken uid = "+mAccessToken.getUserId());
                    // Progress is shown only on success, because cancel and error end here without
                    // a presenter request.
                    showProgressDialog();
                    accountPresenter.requestFacebookLogin(context,mAccessToken.getToken(),false);
                }

                @Override
                public void onCancel() {
                    LogProxy.i(TAG," facebook login cancel");
                    /**
                     * 处理取消异常
                     */
                    AcquisitionTools.getInstance().collectNetWorkError(context,"callfacebooklogin","98","", ViewConstants.sdk_event_Facebook_cancel);
                    // A cancel is recorded twice: as a network error under code "98", and as a
                    // click event that uses the cancel constant for both the element and the
                    // message.
                    AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, ViewConstants.bjmgf_sdk_splash_page,ViewConstants.sdk_event_Facebook_cancel,ViewConstants.sdk_event_Facebook_cancel, Utility.isAppInstall(context,"com.facebook.katana")?"1":"");
                }

                @Override
                public void onError(FacebookException e) {
                    e.printStackTrace();
                    // The network-error record uses BJMGFSdk's context, while the click event
                    // below uses this page's context.
                    AcquisitionTools.getInstance().collectNetWorkError(BJMGFSdk.getInstance().mContext,"callfacebooklogin","98","",e.getMessage());
                    AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, ViewConstants.bjmgf_sdk_splash_page,ViewConstants.sdk_event_Facebook_failure,e.getMessage(), Utility.isAppInstall(context,"com.facebook.katana")?"1":"");
                    LogProxy.d(TAG,"login error"+e.getMessage());
                }
            });
    }

    /**
     * 发起 google 登录
     */
    @Override
    public void initGoogleWithLogin() {
        // Runs the Google login against the activity held by BJMGFSdk, not against this page's
        // activity field.
        GoogleHelpSDK.getInstance().googleLogin(BJMGFSdk.getInstance().getActivity(),new GoogleLoginCallBack() {
            @Override
            public void onGoogleLoginSuccess(String googleToken) {
                // A null or empty token is ignored, so no presenter request is made and no message
                // is shown.
                if(googleToken!=null&&!googleToken.equals("")){
                    accountPresenter.requestGooglePlayLogin(context,googleToken,false);
                }
            }

            @Override
            public void onGoogleLoginFail(String errorMessage) {
                // The trimmed message is compared with one exact string. A match is recorded as a
                // cancel event and anything else as a failure, and neither case shows a message.
                if(errorMessage.trim().equals("12501:")){
                    AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, ViewConstants.bjmgf_sdk_splash_page,ViewConstants.sdk_event_google_cancel,errorMessage);
                }else{
                    AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, ViewConstants.bjmgf_sdk_splash_page,ViewConstants.sdk_event_google_failure,errorMessage);
                }
            }
            // The game-login callbacks are required by GoogleLoginCallBack but are left empty
            // here.
            @Override
            public void onGameLoginSuccess() {}
            @Override
            public void onGameLoginFail(String errorMessage) {
            }
        });
    }

    @Override
    public void showRevertAccount(final String revertKey) {
        // Closes the progress dialog from the pending request before asking the player about
        // recovering the account.
        dismissProgressDialog();
        TipsDialogUtil.getInstance().showBaseDialog(context, context.getString(R.string.bjmgf_sdk_dialog_remind), context.getString(R.string.bjmgf_sdk_account_recover_account_dialog_to_recover), context.getString(R.string.bjmgf_sdk_yes), context.getString(R.string.bjmgf_sdk_no));
        // The choice listener is set on the shared TipsDialogUtil instance after the dialog is
        // shown. revertKey is final so this inner class can capture it, and negativeChoice
        // re-shows progress and passes it to resumeAccount.
        TipsDialogUtil.getInstance().setChoiceButton(new TipsDialogUtil.ChoiceButton() {
            @Override
            public void postiveChoice() {
                //do nothing
            }

            @Override
            public void negativeChoice() {
                showProgressDialog();
                accountPresenter.resumeAccount(context, revertKey);
            }
        });
    }

    @Override
    public void initTryPlayFirstLogin() {
        // Closes the progress dialog shown by the try-play click before warning the player.
        dismissProgressDialog();
        TipsDialogUtil.getInstance().showBaseDialog(context, context.getString(R.string.bjmgf_sdk_dialog_remind), context.getString(R.string.bjmgf_sdk_account_try_play_first_login_warn), context.getString(R.string.bjmgf_sdk_yes), context.getString(R.string.bjmgf_sdk_no));
        // Only negativeChoice acts: it calls tryPlay without showing a progress dialog, while
        // positiveChoice does nothing.
        TipsDialogUtil.getInstance().setChoiceButton(new TipsDialogUtil.ChoiceButton() {
            @Override
            public void postiveChoice() {
                //do nothing
            }
            @Override
            public void negativeChoice() {
                accountPresenter.tryPlay(context);
            }
        });
    }
}
