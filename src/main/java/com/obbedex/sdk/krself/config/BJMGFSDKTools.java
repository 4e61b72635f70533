/*
 * Process-wide UI helpers behind one lazily created instance. The instance holds the current
 * account name and a Facebook access token, so a value set by one caller is seen by every later
 * caller of getInstance. checkDialogType decides whether a requested dialog page may open over the
 * dialog already present. The other helpers pick the label and icon for an account list row and
 * show or hide a dialog close button from a remote setting.
 */
package com.obbedex.sdk.krself.config;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.jalvivel.foundation.bean.PassPort;
import com.jalvivel.foundation.utils.BaseDomainUtility;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.obbedex.ft_logger.LogProxy;
import com.dratetor.proxy.utils.ReflectUtil;

public class BJMGFSDKTools {
    private static final String TAG = BJMGFSDKTools.class.getSimpleName();

    /***当前登录账号名称*/
    public String currentAccountName = "";

    private static BJMGFSDKTools bjmgfsdkTools;

    /**
     * Stays null until setFBAccessToken is called, and is kept on the shared instance for later
     * reads.
     */
    private AccessToken mFBAccessToken;

    public AccessToken getFBAccessToken() {
        return mFBAccessToken;
    }

    public void setFBAccessToken(AccessToken mFBAccessToken) {
        this.mFBAccessToken = mFBAccessToken;
    }

    //singleton
    private BJMGFSDKTools() {
    }

    /**
     * Synchronized so that two threads calling it first at the same time cannot each create an
     * instance.
     */
    public synchronized static BJMGFSDKTools getInstance() {
        if (bjmgfsdkTools == null) {
            bjmgfsdkTools = new BJMGFSDKTools();
        }
        return bjmgfsdkTools;
    }

    /**
     * Returns true when the requested page should not be opened. For example, if a showing dialog
     * is on page 2 and page 3 is requested, the dialog is dismissed and false is returned.
     */
    public boolean checkDialogType(BJMGFDialog dialog, int dialogPageType) {
        if (dialog == null) {
            return false;
        }
        // Pages 1, 7 and 8 are let through before the existing dialog's own page is examined.
        if (dialogPageType == 1) {
            return false;
        }
        if (dialogPageType == 7) {
            return false;
        }
        if (dialogPageType == 8) {
            return false;
        }
        // This runs before isShowing, so a hidden dialog already on the same page still blocks the
        // request.
        if (dialog.getPageType() == dialogPageType) {
            LogProxy.i(TAG, "has open same dialog " + dialogPageType);
            return true;
        }
        if (dialog.isShowing()) {
            if (dialog.getPageType() == 1) {
                LogProxy.i(TAG, "has open init dialog");
                return true;
            } else if (dialog.getPageType() == 7) {
                LogProxy.i(TAG, "has open login dialog");
                return true;
            } else if (dialog.getPageType() == 2) {
                LogProxy.i(TAG, "has open logout dialog");
                // Unlike pages 1 and 7, a showing page 2 gives way: it is closed so that the new
                // page can replace it.
                dialog.dismiss();
                return false;
            }
        }
        return false;
    }

    /**
     * 设置 AccountList 数据ITEM 的图标和标题
    */
    public void setAccountLoginListIconAndTitle(Context context, PassPort loginAccount, TextView tv_userName, ImageView img_login) {
        //账号名称
        if (loginAccount.getPp().contains("@t")) {
            // Only trial accounts get text here, the prefix plus the part before the first '@', so
            // "abc@t1" shows "abc". The other branches leave tv_userName unchanged.
            tv_userName.setText(context.getString(ReflectUtil.getStringId(context,"bjmgf_sdk_account_role_try_name")) + " " + loginAccount.getPp().substring(0, loginAccount.getPp().indexOf("@")));
            img_login.setImageResource(ReflectUtil.getDrawableId(context,"bjmgf_sdk_account_list_logo_wish"));
        } else if (loginAccount.getPp().contains("@gg")) {
            img_login.setImageResource(ReflectUtil.getDrawableId(context,"bjmgf_sdk_account_list_logo_google"));
        } else if (loginAccount.getPp().contains("@fb")) {
            img_login.setImageResource(ReflectUtil.getDrawableId(context,"bjmgf_sdk_account_list_logo_fb"));
        } else if (loginAccount.getPp().contains("@nv")) {
            img_login.setImageResource(ReflectUtil.getDrawableId(context,"bjmgf_sdk_account_list_logo_naver"));
        } else {
            // Unrecognised accounts reuse the trial-account icon.
            img_login.setImageResource(ReflectUtil.getDrawableId(context,"bjmgf_sdk_account_list_logo_wish"));
        }
    }

    /**
     * 隐藏、显示-关闭Dialog按钮 0=隐藏
    */
    public void isShowCloseDialogView(View view, Context context) {
        if (view != null) {
            // Only the exact string "0" hides the view; any other value shows it.
            if (BaseDomainUtility.getInstance().getIsSmallButtonClose(context).equals("0")) {//0=隐藏
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
        }
    }
}
