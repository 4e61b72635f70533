/*
 * Connects the account screens to the account model and turns server replies into app state. Most
 * actions store any value they will need later, then pass the request to an AccountModelImpl with
 * this object as the callback. Replies come back through onSuccess or onError with an integer
 * flag. On code 0 many branches parse a PassPort, make it current in BaseSdkTools, mark the user
 * online, replace the saved entry keyed by getPp(), post BJMGFSdkEvent messages on the default
 * EventBus and call showSuccess. Non-zero codes handle token expiry, account restore and destroyed
 * accounts, and are reported through AcquisitionTools.
 */
package com.obbedex.sdk.krself.presenter.account.impl;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zaltador.collect.config.ViewConstants;
import com.zaltador.collect.tools.AcquisitionTools;
import com.jalvivel.foundation.bean.PassPort;
import com.jalvivel.foundation.event.BJMGFSdkEvent;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.IAuthView;
import com.jalvivel.foundation.ui.IBaseView;
import com.jalvivel.foundation.ui.INetExceptionView;
import com.jalvivel.foundation.utils.AccountSharePUtils;
import com.jalvivel.foundation.utils.AccountUtil;
import com.jalvivel.foundation.utils.SpUtil;
import com.jalvivel.foundation.utils.ToastUtil;
import com.jalvivel.foundation.utils.Utility;
import de.greenrobot.event.EventBus;
import com.alibaba.fastjson.JSON;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.http.bean.BackResultBean;
import com.obbedex.http.callback.BaseResultCallbackListener;
import com.obbedex.sdk.krself.R;
import com.obbedex.sdk.krself.app.BJMGFSdk;
import com.obbedex.sdk.krself.config.BJMGFSDKTools;
import com.obbedex.sdk.krself.model.IAccountModel;
import com.obbedex.sdk.krself.model.impl.AccountModelImpl;
import com.obbedex.sdk.krself.presenter.account.IAccountPresenter;
import com.obbedex.sdk.krself.ui.view.account.findpwd.ISendEmailView;
import com.obbedex.sdk.krself.ui.view.account_center.IGetAccountInfo;
import com.obbedex.sdk.krself.ui.view.index.impl.IndexView;
import com.obbedex.sdk.krself.ui.view.login.IAccountLoginListView;
import com.obbedex.sdk.krself.ui.view.login.IAccountRevertView;
import com.obbedex.sdk.krself.ui.view.login.ILoginInitView;
import com.obbedex.sdk.krself.utils.AccountSDUtil;
import com.obbedex.sdk.krself.utils.WarnUtil;
import okhttp3.Call;

import java.util.List;

import org.json.JSONObject;

/**
 * Acts both as the presenter the views call and as the callback passed to every iAccountModel
 * request, so one instance receives all replies. Values held in fields between a call and its
 * reply (passwords, currentPp, resumeKey) are shared by every request this instance makes; a newer
 * call overwrites them before an older reply is handled.
 */
public class AccountPresenterImpl implements IAccountPresenter, BaseResultCallbackListener {

    private final String TAG = AccountPresenterImpl.class.getSimpleName();
    /**
     * Replies cast this view to IndexView, IGetAccountInfo, ISendEmailView, IAuthView,
     * IAccountRevertView, ILoginInitView or INetExceptionView depending on flag and code, so the
     * view must implement whichever interface its requests can reach. A failed cast throws
     * ClassCastException; onSuccess catches it and shows it as an error, and onError only prints
     * it.
     */
    private IBaseView iBaseView;

    private IAccountModel iAccountModel;
    /**
     * Constructor context used inside the callbacks for storage, analytics and strings; the
     * Context parameters of the action methods go only to the model.
     */
    Context context;
    EventBus eventBus = EventBus.getDefault();
    private int viewFlag = 0;
    /**
     * Set by login() and copied onto the PassPort parsed in the flag 8 branch before that PassPort
     * is saved; it keeps its value until the next login() call.
     */
    private String tempPwd = "";
    /**
     * New password from changeAccountPwd(), written onto the PassPort in the flag 15 branch.
     */
    private String updatetempPwd = "";
    /**
     * Password from registerAccount(), written onto the PassPort in the flag 3 branch.
     */
    private String registerPwd = "";
    /**
     * Filled only from a code 25055 reply whose body mentions resumeKey; resumeAccount() sends
     * this field.
     */
    private String resumeKey = "";
    /**
     * Account name given to autoLogin(); the code 25063 branch removes the local entries stored
     * under it. It stays "" if autoLogin() was never called.
     */
    private String currentPp = "";
    /**
     * Each presenter creates its own AccountModelImpl, so requests and replies are never shared
     * between presenter instances.
     */
    public AccountPresenterImpl(Context context, IBaseView iBaseView) {
        this.iBaseView = iBaseView;
        iAccountModel = new AccountModelImpl();
        this.context = context;
    }

    /**
     * Parses the body as a BackResultBean. Code 0 is treated as success and dispatched on the flag
     * the model attached; a success flag with no case is ignored. Any other code goes to the error
     * handling below. Any exception raised in either path, such as a non-String obj, a missing
     * JSON field or a failed view cast, is logged and passed to showError.
     */
    @Override
    public void onSuccess(Object obj, int flag, String url) {
        try {
            LogProxy.i(TAG, "onSuccess: " + obj.toString());

            BackResultBean backResultBean = JSON.parseObject((String) obj, BackResultBean.class);
            if (backResultBean.getCode() == 0) {
                switch (flag) {
                    case 9:
                        // Flags 9 and 100 keep a password saved earlier: if a stored passport has
                        // the same uid, its password is copied onto the new one. This lookup
                        // happens before the remove call, so the stored entry is still there to
                        // read.
                        PassPort passPort2 = JSON.parseObject(backResultBean.getObj(), PassPort.class);
                        BaseSdkTools.getInstance().setCurrentPassPort(passPort2);
                        BaseSdkTools.getInstance().isCurrUserStatusOnLine = true;
                        if (AccountUtil.getPassportByUid(context, passPort2.getUid()) != null) {
                            passPort2.setPassWord(AccountUtil.getPassportByUid(context, passPort2.getUid()).getPassWord());
                        }
                        // Remove followed by save replaces any stored copy under this pp with the
                        // freshly serialized PassPort, including the copied password.
                        AccountUtil.remove(context, passPort2.getPp());
                        AccountUtil.saveAccount(context, passPort2.getPp(), JSON.toJSONString(passPort2));
                        eventBus.post(new BJMGFSdkEvent(3, "2"));

                        iBaseView.showSuccess();
                        break;

                    case 8:
                        AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_account_login_page", ViewConstants.sdk_event_success, "");
                        PassPort passPort = JSON.parseObject(backResultBean.getObj(), PassPort.class);
                        // The reply is saved with the password the user typed into login(), taken
                        // from tempPwd.
                        passPort.setPassWord(tempPwd);
                        // Clearing CURR_PASSPORT_IS_EXPIRED undoes the "1" written when a reply
                        // returns code 10001.
                        SpUtil.setStringValue(context, "CURR_PASSPORT_IS_EXPIRED", "");

                        BaseSdkTools.getInstance().setCurrentPassPort(passPort);
                        BaseSdkTools.getInstance().isCurrUserStatusOnLine = true;
                        AccountUtil.remove(context, passPort.getPp());
                        AccountUtil.saveAccount(context, passPort.getPp(), JSON.toJSONString(passPort));

                        eventBus.post(new BJMGFSdkEvent(3, "5"));
                        iBaseView.showSuccess();
                        break;

                    case 3:
                        AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "bjmgf_sdk_account_register_page", ViewConstants.sdk_event_success, "");
                        PassPort passPort1 = JSON.parseObject(backResultBean.getObj(), PassPort.class);
                        // Uses the password captured by registerAccount(). Two events follow: type
                        // 10 first, then type 3.
                        passPort1.setPassWord(registerPwd);
                        SpUtil.setStringValue(context, "CURR_PASSPORT_IS_EXPIRED", "");
                        BaseSdkTools.getInstance().setCurrentPassPort(passPort1);
                        BaseSdkTools.getInstance().isCurrUserStatusOnLine = true;
                        AccountUtil.remove(context, passPort1.getPp());
                        AccountUtil.saveAccount(context, passPort1.getPp(), JSON.toJSONString(passPort1));

                        eventBus.post(new BJMGFSdkEvent(10, "1"));
                        eventBus.post(new BJMGFSdkEvent(3, "1"));
                        iBaseView.showSuccess();
                        break;

                    case 100:
                        // Same steps as flag 9, with the raw reply body logged first.
                        LogProxy.i(TAG, "passport," + backResultBean.getObj());
                        PassPort passPort3 = JSON.parseObject(backResultBean.getObj(), PassPort.class);

                        BaseSdkTools.getInstance().setCurrentPassPort(passPort3);
                        BaseSdkTools.getInstance().isCurrUserStatusOnLine = true;
                        if (AccountUtil.getPassportByUid(context, passPort3.getUid()) != null) {
                            passPort3.setPassWord(AccountUtil.getPassportByUid(context, passPort3.getUid()).getPassWord());
                        }
                        AccountUtil.remove(context, passPort3.getPp());
                        AccountUtil.saveAccount(context, passPort3.getPp(), JSON.toJSONString(passPort3));

                        eventBus.post(new BJMGFSdkEvent(3, "2"));
                        iBaseView.showSuccess();
                        break;

                    case 103:
                        // Read with fastjson, not org.json. If tryStatus is absent, getString
                        // returns null, and a switch on a null String throws NullPointerException,
                        // which ends in the catch below.
                        com.alibaba.fastjson.JSONObject logInfo = (com.alibaba.fastjson.JSONObject) com.alibaba.fastjson.JSONObject.parse(backResultBean.getObj());
                        String trycheckFlags = logInfo.getString("tryStatus");
                        switch (trycheckFlags) {
                            case "0":
                                ((IndexView) iBaseView).initTryPlayFirstLogin();
                                break;

                            case "1":
                                // Status "1" starts a second request through tryPlay with this
                                // object as callback, so its reply comes back into onSuccess under
                                // its own flag.
                                tryPlay(context);
                                break;

                            case "2":
                                ((IndexView) iBaseView).dismissProgressDialog();
                                // Statuses "0" and "2" need the view to be an IndexView. Any other
                                // status does nothing, and no progress dialog is dismissed.
                                ToastUtil.showMessage(context, context.getString(R.string.bjmgf_sdk_account_try_play_have_change));
                                break;
                            default:
                                break;
                        }
                        break;

                    case 10:
                        iBaseView.showSuccess();
                        break;

                    case 43:
                        AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, ViewConstants.bjmgf_sdk_splash_page,
                                ViewConstants.sdk_event_guest_success, "");
                        // No password is set on this PassPort. An empty isFirst posts a single
                        // type-3 event; a non-empty one posts a type-10 event and a type-3 event.
                        PassPort passPortGuest = JSON.parseObject(backResultBean.getObj(), PassPort.class);
                        BaseSdkTools.getInstance().setCurrentPassPort(passPortGuest);
                        BaseSdkTools.getInstance().isCurrUserStatusOnLine = true;
                        AccountUtil.remove(context, passPortGuest.getPp());
                        AccountUtil.saveAccount(context, passPortGuest.getPp(), JSON.toJSONString(passPortGuest));
                        if (TextUtils.isEmpty(passPortGuest.getIsFirst())) {
                            eventBus.post(new BJMGFSdkEvent(3, "17"));
                        } else {
                            eventBus.post(new BJMGFSdkEvent(10, "6"));
                            eventBus.post(new BJMGFSdkEvent(3, "6"));
                        }
                        iBaseView.showSuccess();
                        break;
                    case 85:
                        AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, ViewConstants.bjmgf_sdk_splash_page,
                                ViewConstants.sdk_event_google_success, "");
                        LogProxy.i(TAG, "GOOGLE login success");
                        PassPort passPortGoogle = JSON.parseObject(backResultBean.getObj(), PassPort.class);

                        SpUtil.setStringValue(context, "CURR_PASSPORT_IS_EXPIRED", "");
                        BaseSdkTools.getInstance().setCurrentPassPort(passPortGoogle);
                        BaseSdkTools.getInstance().isCurrUserStatusOnLine = true;
                        AccountUtil.remove(context, passPortGoogle.getPp());
                        // Unlike flag 43, this branch saves the raw reply text and does not
                        // re-serialize the PassPort, so any fields PassPort does not map are kept.
                        AccountUtil.saveAccount(context, passPortGoogle.getPp(), backResultBean.getObj().toString());
                        if (TextUtils.isEmpty(passPortGoogle.getIsFirst())) {
                            eventBus.post(new BJMGFSdkEvent(3, "19"));
                        } else {
                            eventBus.post(new BJMGFSdkEvent(10, "12"));
                            eventBus.post(new BJMGFSdkEvent(3, "12"));
                        }

                        iBaseView.showSuccess();
                        break;
                    case 84:
                        LogProxy.i(TAG, "facebook login success");
                        // The extra argument is "1" when Utility.isAppInstall reports the named
                        // package as installed, and "" otherwise. The saving and event steps match
                        // flag 85, with different event values.
                        AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, ViewConstants.bjmgf_sdk_splash_page,
                                ViewConstants.sdk_event_Facebook_success, "", Utility.isAppInstall(context, "com.facebook.katana") ? "1" : "");
                        PassPort passPortFacebook = JSON.parseObject(backResultBean.getObj(), PassPort.class);

                        SpUtil.setStringValue(context, "CURR_PASSPORT_IS_EXPIRED", "");
                        BaseSdkTools.getInstance().setCurrentPassPort(passPortFacebook);
                        BaseSdkTools.getInstance().isCurrUserStatusOnLine = true;
                        AccountUtil.remove(context, passPortFacebook.getPp());
                        AccountUtil.saveAccount(context, passPortFacebook.getPp(), backResultBean.getObj().toString());
                        if (TextUtils.isEmpty(passPortFacebook.getIsFirst())) {
                            eventBus.post(new BJMGFSdkEvent(3, "18"));
                        } else {
                            eventBus.post(new BJMGFSdkEvent(10, "11"));
                            eventBus.post(new BJMGFSdkEvent(3, "11"));
                        }
                        iBaseView.showSuccess();
                        break;

                    case 94:
                        // Same pattern as flag 84: install check, raw body saved, and one event or
                        // a type-10 plus type-3 pair depending on isFirst.
                        AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, ViewConstants.bjmgf_sdk_splash_page,
                                ViewConstants.sdk_event_naver_success, "", Utility.isAppInstall(context, "com.nhn.android.search") ? "1" : "");
                        LogProxy.i(TAG, "naver login success");
                        PassPort passPortNaver = JSON.parseObject(backResultBean.getObj(), PassPort.class);
                        SpUtil.setStringValue(context, "CURR_PASSPORT_IS_EXPIRED", "");
                        BaseSdkTools.getInstance().setCurrentPassPort(passPortNaver);
                        BaseSdkTools.getInstance().isCurrUserStatusOnLine = true;
                        AccountUtil.remove(context, passPortNaver.getPp());
                        AccountUtil.saveAccount(context, passPortNaver.getPp(), backResultBean.getObj().toString());
                        if (TextUtils.isEmpty(passPortNaver.getIsFirst())) {
                            eventBus.post(new BJMGFSdkEvent(3, "26"));
                        } else {
                            eventBus.post(new BJMGFSdkEvent(10, "25"));
                            eventBus.post(new BJMGFSdkEvent(3, "25"));
                        }
                        iBaseView.showSuccess();
                        break;

                    case 44:
                        // Works on the current PassPort, not the reply body, and throws into the
                        // catch if none is set. Order matters: both removals use the old pp before
                        // setPp replaces it with currentAccountName. The list is then refreshed
                        // and the entry is saved under the new name.
                        PassPort passPortClose = BaseSdkTools.getInstance().getCurrentPassPort();
                        AccountUtil.remove(context, passPortClose.getPp());
                        AccountSDUtil.getInstance().removeAccount(context, passPortClose);
                        passPortClose.setPp(BJMGFSDKTools.getInstance().currentAccountName);
                        BaseSdkTools.getInstance().setCurrentPassPort(passPortClose);
                        AccountSDUtil.getInstance().updateAccountList(context);
                        AccountUtil.saveAccount(context, passPortClose.getPp(), JSON.toJSONString(passPortClose));
                        BaseSdkTools.getInstance().isCurrUserStatusOnLine = true;
                        eventBus.post(new BJMGFSdkEvent(42, "7"));
                        // Clears the try warning once the session has become a regular account.
                        WarnUtil.clearTryWarn(context);
                        iBaseView.showSuccess();
                        break;

                    case 16:
                        // Uses org.json. isNull is true both for a missing key and for JSON null,
                        // so {"email":null} and {} both give bindEmail "".
                        JSONObject jsonAccInfo = new JSONObject(backResultBean.getObj());
                        String bindEmail = "";
                        if (!jsonAccInfo.isNull("email")) {
                            bindEmail = jsonAccInfo.getString("email");
                        }
                        ((IGetAccountInfo) iBaseView).showAccountInfo(bindEmail);
                        break;
                    case 71:
                        LogProxy.i(TAG, "bind email," + backResultBean.getObj());
                        ((IGetAccountInfo) iBaseView).ishowScuess();
                        break;

                    case 15:
                        PassPort passPortChange = JSON.parseObject(backResultBean.getObj(), PassPort.class);
                        passPortChange.setPassWord(updatetempPwd);
                        BaseSdkTools.getInstance().setCurrentPassPort(passPortChange);
                        AccountUtil.remove(context, passPortChange.getPp());
                        AccountUtil.saveAccount(context, passPortChange.getPp(), JSON.toJSONString(passPortChange));
                        iBaseView.showSuccess();
                        break;

                    case 46:
                        // getString throws JSONException when emailKey is missing, so the view
                        // sees a showError instead of a success.
                        JSONObject jsonobject = new JSONObject(backResultBean.getObj());
                        ((ISendEmailView) iBaseView).showSendEmailSuccess(jsonobject.getString("emailKey"));
                        break;
                    case 45:
                        JSONObject modJson = new JSONObject(backResultBean.getObj());
                        ((IGetAccountInfo) iBaseView).showAccountInfo(modJson.optString("bindEmail"));
                        iBaseView.showSuccess();
                        break;

                    case 101:
                        Log.i(TAG, "onSuccess: " + backResultBean.getCode() + "," + backResultBean.getObj());
                        iBaseView.showSuccess();
                        break;
                }

            } else {
                // Error codes are checked from the most specific to the general one; anything
                // unmatched reaches showError with the server message.
                if (backResultBean.getCode() == 10001) {
                    //设置当前的用户状态为过期状态
                    SpUtil.setStringValue(context, "CURR_PASSPORT_IS_EXPIRED", "1");
                    // The stored token is cleared together with the expiry flag, so later requests
                    // cannot reuse it; the view must be an IAuthView.
                    SpUtil.setStringValue(context, "CURRENT_USERA_TOKEN", "");
                    ((IAuthView) iBaseView).tokenExpired(backResultBean.getMsg());
                } else if(backResultBean.getCode() == 25055){
                    // A restore is offered only when the body is non-empty and its text contains
                    // "resumeKey". For example, {"resumeKey":"k1"} stores "k1" and calls
                    // showRevertAccount("k1"). Any other body shows the server message.
                    if(!backResultBean.getObj().equals("")){
                        com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSONObject.parseObject(backResultBean.getObj());
                        if(json.toString().contains("resumeKey")){
                            resumeKey = json.getString("resumeKey");
                            LogProxy.d(TAG,"resumeKey:"+resumeKey);
                            ((IAccountRevertView) iBaseView).showRevertAccount(
                                    TextUtils.isEmpty(resumeKey) ? "" : resumeKey);
                        }else{
                            iBaseView.showError(backResultBean.getMsg());
                        }
                    }else{
                        iBaseView.showError(backResultBean.getMsg());
                    }

                } else if (backResultBean.getCode() == 25063) {
                    // The PassPort built here carries only the pp from autoLogin(), which is
                    // enough to identify the account for AccountSDUtil removal before the view
                    // reports it as destroyed.
                    PassPort passPort5 = new PassPort();
                    passPort5.setPp(currentPp);
                    AccountSDUtil.getInstance().removeAccount(context,passPort5);
                    AccountUtil.remove(context, currentPp);
                    ((ILoginInitView) iBaseView).showAccountDestory(backResultBean.getMsg(), currentPp);
                } else {
                    iBaseView.showError(backResultBean.getMsg());
                }
                // Runs for every non-zero code after its specific handling, so expiry, restore and
                // destroyed-account replies are also recorded as login and network errors with the
                // numeric code.
                AcquisitionTools.collectLoginErrors(context, flag, backResultBean.getMsg());
                AcquisitionTools.getInstance().collectNetWorkError(BJMGFSdk.getInstance().mContext, url, "3", String.valueOf(backResultBean.getCode()),backResultBean.getMsg() );
            }
        } catch (Exception e) {
            // getMessage() may be null, so both the log entry and the error shown can be empty of
            // detail.
            LogProxy.e(TAG, e.getMessage());
            iBaseView.showError(e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Transport failure with no parsed body. The network-exception view is tried first; a failed
     * cast is only printed, and both analytics reports are still sent.
     */
    @Override
    public void onError(Call call, String errorMessage, Exception exception, int flag, String mUrl) {
        try {
            ((INetExceptionView) iBaseView).showNetExceptionView();
        } catch (Exception e) {
            e.printStackTrace();
        }
        AcquisitionTools.collectLoginErrors(context, flag, exception.getMessage());
        AcquisitionTools.getInstance().collectNetWorkError(BJMGFSdk.getInstance().mContext, mUrl, "3",  errorMessage, exception.getMessage());
    }

    /**
     * 登录
     *
     * @param context
     * @param userName
     * @param pwd
     */
    @Override
    public void login(Context context, String userName, String pwd) {
        // Stored before the request is sent so the reply branch can attach it. A second login
        // before the first reply arrives overwrites it.
        tempPwd = pwd;
        iAccountModel.login(context, userName, pwd, this);
    }

    /**
     * 试玩验证
     *
     * @param context
     */
    @Override
    public void tryCheck(Context context) {
        // Sends the try key from BaseSdkTools.getNewTryKey; tryPlay obtains its key the same way.
        iAccountModel.tryCheck(context,BaseSdkTools.getInstance().getNewTryKey(context),this);
    }


    /**
     * 试玩 登录
     *
     * @param context
     */
    @Override
    public void tryPlay(Context context) {
        // Called directly by views and also from onSuccess when a reply reports tryStatus "1".
        iAccountModel.tryLogin(context, BaseSdkTools.getInstance().getNewTryKey(context), this);
    }

    /**
     * 自动登录
     *
     * @param context
     * @param uid
     * @param viewFlag
     */
    @Override
    public void autoLogin(Context context, int viewFlag, String token, String uid, String currentPp) {
        // Both values are kept for the reply; currentPp is what the code 25063 branch removes from
        // local storage.
        this.viewFlag = viewFlag;
        this.currentPp = currentPp;
        iAccountModel.autoLogin(context, token, uid, this);
    }

    /**
     * 加载账号列表
     */
    @Override
    public void loadAccountList(Context context) {
        // Served from local storage with no model request, so no callback follows. The first
        // stored account is passed as the selected one.
        List<PassPort> passPortlist = AccountSharePUtils.getLocalAccountList(context);
        ((IAccountLoginListView) iBaseView).loadingAccountList(passPortlist, passPortlist.get(0));
    }

    /**
     * @Description Facebook登录
     * @param context
     * @param accessToken
     */
    @Override
    public void requestFacebookLogin(Context context, String accessToken, boolean isAuthRegister) {
        // Reply arrives with the flag chosen by the model; isAuthRegister is passed through
        // unchanged.
        iAccountModel.requestFacebookLogin(context, accessToken,isAuthRegister, this);
    }

    /**
     * @Description GoogleLogin登录
     * @param context
     * @param idToken
     */
    @Override
    public void requestGooglePlayLogin(Context context, String idToken,boolean isAuthRegister) {
        // The model method takes the callback before isAuthRegister, the reverse of the other
        // social-login calls.
        iAccountModel.requestGoogleLogin(context, idToken, this,isAuthRegister);
    }

    /**
     * @Description 注册
     */
    @Override
    public void registerAccount(Context context, String pp, String pwd, String email) {
        // The plain password is kept so the flag 3 branch can store it with the new PassPort.
        registerPwd = pwd;
        iAccountModel.registerAccount(context, pp, pwd, email, this);
    }

    @Override
    public void emailFindPsw(Context context, String email) {
        // Starts email recovery; the model's reply reaches onSuccess or onError.
        iAccountModel.emailFindPsw(context, email, this);
    }

    @Override
    public void emailResetPsw(Context context, String code, String emailKey, String pwd) {
        // Completes the reset with the emailed code and emailKey; only the model sees the new
        // password.
        iAccountModel.emailResetPsw(context, code, emailKey, pwd, this);
    }

    @Override
    public void getAccountInfo(Context context) {
        // The reply fills the bound-email field in the account view.
        iAccountModel.getAccountInfo(context, this);
    }

    @Override
    public void changeAccountPwd(Context context, String oldPwd, String newPwd) {
        // Only the new password is kept, for the flag 15 branch; oldPwd goes only to the model.
        updatetempPwd = newPwd;
        iAccountModel.changeAccountPwd(context, oldPwd, newPwd, this);
    }

    @Override
    public void confirmAccountBindEmailVerifyCode(Context context, String email) {
        // Requests an email verification code for binding; nothing is stored locally.
        iAccountModel.confirmAccountBindEmailVerifyCode(context, email, this);
    }

    @Override
    public void accountBindEmail(Context context, String code, String email) {
        // Binds the email with the code the user received.
        iAccountModel.accountBindEmail(context, code, email, this);
    }

    @Override
    public void tryChange(Context context, String account, String password) {
        // Turns the try session into an account with the given name and password through the
        // model.
        iAccountModel.tryChange(context, account, password, this);
    }

    @Override
    public void requsetNaverLogin(Context context, String accessToken, String tokenType, boolean isAuthRegister) {
        // Passes tokenType along with the access token and isAuthRegister.
        iAccountModel.requestNaverLogin(context, accessToken, tokenType, isAuthRegister, this);
    }

    @Override
    public void closeAccount(Context context) {
        // A successful reply may reach the flag 44 branch, which renames the current passport and
        // clears try warnings.
        iAccountModel.closeAccount(context, this);
    }

    /**
     * 更新恢复Key，重新设置账号状态
     * @param context
     * @param resumekey
     */
    @Override
    public void resumeAccount(Context context, String resumekey) {
        // Sends the resumeKey field captured from the last code 25055 reply with this object as
        // callback.
        iAccountModel.resumeAccount(context, resumeKey, this);
    }
}
