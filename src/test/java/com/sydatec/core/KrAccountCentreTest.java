package com.sydatec.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.GF.framework.SDKProxyManager;
import com.dratetor.proxy.utils.ReflectUtil;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.ui.activity.BJMGFActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.AccountApi;

/** The KR account SDK, part 2, from the game's calls: account centre, bind email, change/find password, close account, guest upgrade. */
public class KrAccountCentreTest extends KrTestBase {

    private static final String BIND = "bjmgf_sdk_float_account_manager_bindemail_";
    private static final String MODIFY = "bjmgf_sdk_float_account_manager_modifypwd_";
    private ActivityController<BJMGFActivity> centre;

    @Test
    public void theAccountCentreShowsTheAccountAndBindsAnEmailWithTheMailedCode() {
        String name = newName();
        String uid = registerAndLogin(name);
        openCentre("{\"eventName\":\"doShowUserHome\"}");
        assertEquals(uid, text("bjmgf_sdk_float_account_manager_UIDTextViewId"));
        assertEquals(name, text("bjmgf_sdk_float_account_manager_passportTextViewId"));
        assertNotNull(view("bjmgf_sdk_float_account_manager_unbindEmailTextViewId"));

        click("bjmgf_sdk_float_account_manager_modifyEmailLlId");
        type(BIND + "editTextId_email", "centre@example.com");
        click(BIND + "getId");
        awaitToast("A verification code was sent to your email.");
        type(BIND + "editTextId_checkcode", accounts.lastMailedCode());
        click(BIND + "ok");
        await(() -> "centre@example.com".equals(text("bjmgf_sdk_float_account_manager_email_contentId")));
        assertEquals("centre@example.com", accounts.find(name).email);

        click("bjmgf_sdk_float_account_manager_aboutId");
        assertEquals("V 1.0.0", text("bjmgf_sdk_version_TvId"));
        centre.get().onBackPressed();
        assertNotNull(view("bjmgf_sdk_float_account_manager_aboutId"));
    }

    @Test
    public void aWrongBindCodeIsRefusedAndANewCodeCanBeAskedOnlyAfterSixtySeconds() {
        String name = newName();
        registerAndLogin(name);
        openCentre("{\"eventName\":\"event_set_extend\",\"eventData\":{\"extend_event\":\"extend_event_show_accountManage\"}}");
        click("bjmgf_sdk_float_account_manager_modifyEmailLlId");
        type(BIND + "editTextId_email", "wrong@example.com");
        click(BIND + "getId");
        awaitToast("A verification code was sent to your email.");
        String first = accounts.lastMailedCode();
        assertFalse(view(BIND + "getId").isEnabled());
        assertEquals("Resend (59s)", text(BIND + "getId"));

        int binds = server.requests("emailBind.do").size();
        type(BIND + "editTextId_checkcode", "12345");
        click(BIND + "ok");
        assertEquals("The verification code has 6 digits.", ShadowToast.getTextOfLatestToast());
        assertEquals(binds, server.requests("emailBind.do").size());
        type(BIND + "editTextId_checkcode", first.equals("000000") ? "000001" : "000000");
        click(BIND + "ok");
        awaitToast("The verification code is wrong.");

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(view(BIND + "getId").isEnabled());
        assertEquals("Resend", text(BIND + "getId"));
        click(BIND + "getId");
        await(() -> !view(BIND + "getId").isEnabled());
        // only the newest code binds
        if (!first.equals(accounts.lastMailedCode())) {
            type(BIND + "editTextId_checkcode", first);
            click(BIND + "ok");
            awaitToast("The verification code is wrong.");
        }
        type(BIND + "editTextId_checkcode", accounts.lastMailedCode());
        click(BIND + "ok");
        await(() -> "wrong@example.com".equals(accounts.find(name).email));
    }

    @Test
    public void aChangedPasswordLogsInAndTheOldOneNoLonger() {
        String name = newName();
        String uid = registerAndLogin(name);
        openCentre("{\"eventName\":\"doShowUserHome\"}");
        click("bjmgf_sdk_float_account_manager_modifyPwdLlId");
        type(MODIFY + "oldPwdEditTextId", "secret123");
        type(MODIFY + "newPwdEditTextId", "newpass456");
        type(MODIFY + "newConfirmPwdEditTextId", "newpass456");
        click(MODIFY + "buttonId");
        awaitToast("Your password was changed.");
        assertNull(view(MODIFY + "buttonId"));

        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"doLogout\"}");
        awaitUnity("doLogout");
        login();
        click("bjmgf_sdk_login_use_other_account");
        accountLogin(name, "secret123");
        awaitToast("Wrong account or password.");
        idle(550);
        type("bjmgf_sdk_account_login_passwordEditTextId", "newpass456");
        click("bjmgf_sdk_account_login_buttonId");
        assertEquals(uid, awaitUnity("doLogin").getJSONObject("obj").getString("userId"));
    }

    @Test
    public void thePasswordRulesAreCheckedBeforeAChangeAndTheServerRefusesAWrongCurrentPassword() {
        String name = newName();
        registerAndLogin(name);
        openCentre("{\"eventName\":\"doShowUserHome\"}");
        click("bjmgf_sdk_float_account_manager_modifyPwdLlId");
        int changes = server.requests("changePwd.do").size();
        String[][] refused = {
                {"", "newpass456", "newpass456", "Please enter your current password."},
                {"secret123", "", "", "Please enter a new password."},
                {"secret123", "newpass456", "", "Please confirm the new password."},
                {"secret123", "newpass456", "newpass457", "The two new passwords are not the same."},
                {"secret123", "secret123", "secret123", "The new password must differ from the current one."},
                {"secret123", name, name, "The password can't be the same as the account."},
                {"secret123", "abc12", "abc12", "The password must have 6 to 20 characters."},
                {"secret123", "aaaaaaa", "aaaaaaa", "The password can't be one character repeated."},
                {"secret123", "abc_123", "abc_123", "The password may contain only letters and digits."},
        };
        for (String[] c : refused) {
            type(MODIFY + "oldPwdEditTextId", c[0]);
            type(MODIFY + "newPwdEditTextId", c[1]);
            type(MODIFY + "newConfirmPwdEditTextId", c[2]);
            click(MODIFY + "buttonId");
            assertEquals(String.join("/", c), c[3], ShadowToast.getTextOfLatestToast());
        }
        assertEquals(changes, server.requests("changePwd.do").size());

        type(MODIFY + "oldPwdEditTextId", "secret999");
        type(MODIFY + "newPwdEditTextId", "newpass456");
        type(MODIFY + "newConfirmPwdEditTextId", "newpass456");
        click(MODIFY + "buttonId");
        awaitToast("The current password is wrong.");
        assertNotNull(view(MODIFY + "buttonId"));
    }

    @Test
    public void findPasswordResetsItWithTheCodeMailedToTheBoundEmail() {
        String name = newName();
        AccountApi.Account account = accounts.register(name, "secret123");
        account.email = "found@example.com";
        init();
        login();
        click("bjmgf_sdk_splash_haved_btn");
        click("bjmgf_sdk_account_login_txt_forget_pwd");
        type("bjmgf_sdk_find_pwd_nameEditTextId", name);
        click("bjmgf_sdk_find_password_nextStepBtnId");
        await(() -> view("bjmgf_sdk_checkCode_sendEmailTextViewId") != null);
        assertEquals("A verification code was sent to found@example.com.", text("bjmgf_sdk_checkCode_sendEmailTextViewId"));
        type("bjmgf_sdk_check_verifyCode_contentEditTextId", accounts.lastMailedCode());
        click("bjmgf_sdk_checkCode_nextStepBtnId");
        type("bjmgf_sdk_findPwd_passwordEditTextId", "reset789");
        click("bjmgf_sdk_findPwd_buttonId");

        // back on the account login page with the name filled in
        await(() -> view("bjmgf_sdk_account_login_buttonId") != null);
        assertEquals(name, editText(view("bjmgf_sdk_account_login_nameEditTextId")).getText().toString());
        type("bjmgf_sdk_account_login_passwordEditTextId", "reset789");
        click("bjmgf_sdk_account_login_buttonId");
        assertEquals(account.uid, awaitUnity("doLogin").getJSONObject("obj").getString("userId"));
    }

    @Test
    public void findPasswordRefusesAWrongCodeAndAShortPasswordAndResendsOnlyAfterSixtySeconds() {
        String name = newName();
        AccountApi.Account account = accounts.register(name, "secret123");
        init();
        login();
        click("bjmgf_sdk_splash_haved_btn");
        click("bjmgf_sdk_account_login_txt_forget_pwd");
        type("bjmgf_sdk_find_pwd_nameEditTextId", name);
        click("bjmgf_sdk_find_password_nextStepBtnId");
        awaitToast("No email is bound to this account.");

        account.email = "rules@example.com";
        idle(550);
        click("bjmgf_sdk_find_password_nextStepBtnId");
        await(() -> view("bjmgf_sdk_checkCode_resetButtonId") != null);
        String first = accounts.lastMailedCode();
        assertFalse(view("bjmgf_sdk_checkCode_resetButtonId").isEnabled());
        type("bjmgf_sdk_check_verifyCode_contentEditTextId", first.equals("000000") ? "000001" : "000000");
        click("bjmgf_sdk_checkCode_nextStepBtnId");
        awaitToast("The verification code is wrong.");

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(view("bjmgf_sdk_checkCode_resetButtonId").isEnabled());
        assertEquals("Resend", text("bjmgf_sdk_checkCode_resetButtonId"));
        click("bjmgf_sdk_checkCode_resetButtonId");
        await(() -> !view("bjmgf_sdk_checkCode_resetButtonId").isEnabled());
        if (!first.equals(accounts.lastMailedCode())) {
            type("bjmgf_sdk_check_verifyCode_contentEditTextId", first);
            click("bjmgf_sdk_checkCode_nextStepBtnId");
            awaitToast("The verification code is wrong.");
        }
        type("bjmgf_sdk_check_verifyCode_contentEditTextId", accounts.lastMailedCode());
        click("bjmgf_sdk_checkCode_nextStepBtnId");

        int resets = server.requests("emailResetPwd.do").size();
        type("bjmgf_sdk_findPwd_passwordEditTextId", "abc12");
        click("bjmgf_sdk_findPwd_buttonId");
        assertEquals("The password must have 6 to 20 characters.", ShadowToast.getTextOfLatestToast());
        assertEquals(resets, server.requests("emailResetPwd.do").size());
    }

    @Test
    public void closingTheAccountTakesTheNoticeTextThenLogsTheGameOut() {
        String name = newName();
        registerAndLogin(name);
        openCentre("{\"eventName\":\"doShowUserHome\"}");
        click("bjmgf_sdk_float_account_manager_changeAccountLlId");
        click("bjmgf_sdk_account_close_account_sure");
        assertEquals("Please type the confirmation text.", ShadowToast.getTextOfLatestToast());
        type("bjmgf_sdk_find_pwd_nameEditTextId", "close account");
        click("bjmgf_sdk_account_close_account_sure");
        assertEquals("The confirmation text doesn't match.", ShadowToast.getTextOfLatestToast());
        assertEquals("active", accounts.find(name).status);

        type("bjmgf_sdk_find_pwd_nameEditTextId", text("bjmgf_sdk_account_delete_account_dialog_text_notice_text"));
        click("bjmgf_sdk_account_close_account_sure");
        click("ft_tipsdialog_no_back_negativeButton");
        assertEquals("100", awaitUnity("doLogout").getString("code"));
        assertEquals("closed", accounts.find(name).status);
        assertNull(BaseSdkTools.getInstance().getCurrentPassPort());
        assertTrue(centre.get().isFinishing());
    }

    @Test
    public void aGuestIsOfferedAnAccountOfItsOwnAndKeepsItsUid() {
        init();
        login();
        click("bjmgf_sdk_account_login_tryTextViewId");
        click("ft_tipsdialog_no_back_negativeButton");
        String uid = awaitUnity("doLogin").getJSONObject("obj").getString("userId");

        int upgrades = server.requests("trytooff.do").size();
        String name = newName();
        type("bjmgf_sdk_account_try_user_modifypp_nameEditTextId", name);
        type("bjmgf_sdk_account_try_user_modifypp_passwordEditTextId", name);
        click("bjmgf_sdk_account_try_user_modifypp_buttonId");
        assertEquals("The password can't be the same as the account.", ShadowToast.getTextOfLatestToast());
        assertEquals(upgrades, server.requests("trytooff.do").size());
        type("bjmgf_sdk_account_try_user_modifypp_passwordEditTextId", "guest2me");
        click("bjmgf_sdk_account_try_user_modifypp_buttonId");
        await(() -> view("bjmgf_sdk_account_try_user_modifypp_buttonId") == null);
        assertEquals(uid, accounts.find(name).uid);
        assertEquals(name, BaseSdkTools.getInstance().getCurrentPassPort().getPp());

        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"doLogout\"}");
        awaitUnity("doLogout");
        login();
        click("bjmgf_sdk_login_use_other_account");
        accountLogin(name, "guest2me");
        assertEquals(uid, awaitUnity("doLogin").getJSONObject("obj").getString("userId"));
    }

    /** Sends the game's call and opens the activity it starts, as the device does. */
    private void openCentre(String call) {
        SDKProxyManager.SendToSDKProxy(call);
        idle(50);
        Intent started;
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull("no activity started", started);
        } while (!BJMGFActivity.class.getName().equals(started.getComponent().getClassName()));
        centre = Robolectric.buildActivity(BJMGFActivity.class, started).setup();
        await(() -> view("bjmgf_sdk_float_account_manager_UIDTextViewId") != null);
    }

    /** The shown view with the id name on the topmost SDK dialog that has it, else in the account centre, or null. */
    @Override
    protected View view(String idName) {
        View view = onDialogs(idName, true);
        if (view == null && centre != null) {
            view = centre.get().findViewById(ReflectUtil.getViewId(game.get(), idName));
        }
        return view != null && view.isShown() ? view : null;
    }

    private String text(String idName) {
        View view = view(idName);
        return view == null ? null : ((TextView) view).getText().toString();
    }
}
