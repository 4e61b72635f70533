package com.sydatec.core;

import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.GF.framework.SDKProxyManager;
import com.alibaba.fastjson.JSONObject;
import com.dratetor.proxy.utils.ReflectUtil;
import com.dratetor.router.component.ChannelServiceComponent;
import com.dratetor.router.pool.ComponentPool;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.utils.FileUtil;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.AccountApi;

/** The KR channel from a fresh device: the game's init/login calls and the SDK's dialogs as the player uses them. */
public abstract class KrTestBase extends GameTestBase {

    private static long lastCall;
    private static int names;

    protected AccountApi accounts;

    @Before
    public void freshStart() {
        accounts = AccountApi.accounts();
        Device.useWifi(RuntimeEnvironment.getApplication());
        Device.mountSdcard();
        // a new device: no account list kept on the sdcard by an earlier test
        File[] kept = new File(FileUtil.SDCardRoot, "hwy").listFiles();
        for (int i = 0; kept != null && i < kept.length; i++) {
            kept[i].delete();
        }
        // a new process: the SDK's statics from an earlier test are gone (Robolectric keeps them, but clears the data)
        ChannelServiceComponent channel = ComponentPool.getInstance().getChannelComponent();
        channel.setInit(false);
        channel.setLogin(false);
        BaseSdkTools.getInstance().setCurrentPassPort(null);
        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"doCloseSplash\"}");
        idle(50);
    }

    /** doInit as at a start of the game. */
    protected JSONObject init() {
        ComponentPool.getInstance().getChannelComponent().setInit(false);
        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"doInit\",\"eventData\":{}}");
        return awaitUnity("doInit");
    }

    /** doLogin, past the SDK's 1.5 s guard against repeated calls; the login dialog has chosen its page (after 1 s). */
    protected void login() {
        call("{\"eventName\":\"doLogin\"}");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        idle(100);
    }

    /** doLogin and doPay are ignored within 1.5 s of the last one. */
    protected static void call(String json) {
        long wait = lastCall + 1550 - System.currentTimeMillis();
        if (wait > 0) {
            idle(wait);
        }
        lastCall = System.currentTimeMillis();
        SDKProxyManager.SendToSDKProxy(json);
        idle(100);
    }

    /** Registers the account on the index page; returns the game's user id. */
    protected String registerAndLogin(String name) {
        init();
        login();
        register(name);
        return awaitUnity("doLogin").getJSONObject("obj").getString("userId");
    }

    /** From the index page: the register page, filled in and sent. */
    protected void register(String name) {
        click("bjmgf_sdk_splash_register_btn");
        type("bjmgf_sdk_account_register_nameEditTextId", name);
        type("bjmgf_sdk_account_register_passwordEditTextId", "secret123");
        click("bjmgf_sdk_account_register_buttonId");
    }

    /** From the index page: the account login page, filled in and sent. */
    protected void accountLogin(String name, String password) {
        click("bjmgf_sdk_splash_haved_btn");
        type("bjmgf_sdk_account_login_nameEditTextId", name);
        type("bjmgf_sdk_account_login_passwordEditTextId", password);
        click("bjmgf_sdk_account_login_buttonId");
    }

    protected static String newName() {
        return "kr" + (System.currentTimeMillis() % 100000000) + (names++);
    }

    protected static void await(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            idle(20);
        }
        assertTrue(done.getAsBoolean());
    }

    protected static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The view with the id name on the SDK's topmost showing dialog that has it, or null. */
    protected View view(String idName) {
        return onDialogs(idName, false);
    }

    /** The view with the id name (with shown: a shown one) on the SDK's topmost showing dialog that has it, or null. */
    protected View onDialogs(String idName, boolean shown) {
        int id = ReflectUtil.getViewId(game.get(), idName);
        List<Dialog> dialogs = new ArrayList<>(ShadowDialog.getShownDialogs());
        Collections.reverse(dialogs);
        for (Dialog dialog : dialogs) {
            View view = dialog.isShowing() ? dialog.findViewById(id) : null;
            if (view != null && (!shown || view.isShown())) {
                return view;
            }
        }
        return null;
    }

    /** The view once it is shown. */
    protected View find(String idName) {
        await(() -> view(idName) != null && view(idName).isShown());
        return view(idName);
    }

    protected void click(String idName) {
        find(idName).performClick();
        idle(50);
    }

    /** The SDK's input widgets hold their EditText inside. */
    protected static EditText editText(View view) {
        while (!(view instanceof EditText)) {
            view = ((ViewGroup) view).getChildAt(0);
        }
        return (EditText) view;
    }

    protected void type(String idName, String text) {
        editText(find(idName)).setText(text);
    }
}
