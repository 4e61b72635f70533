package com.sydatec.core;

import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.app.ProgressDialog;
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

import java.io.File;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import server.AccountApi;
import server.PayApi;
import server.PublisherServer;

/** A logged-in player pays through the game's doPay; the store stand-in signs with the test's own keys. */
public abstract class PayTestBase extends GameTestBase {

    /** The store's key pair: the test's settings give the app its public key. */
    protected static final KeyPair STORE = keyPair();
    /** A key pair the app's settings don't hold. */
    protected static final KeyPair FORGED = keyPair();

    private static long lastCall;
    private static int names;

    protected PayApi pay;

    @Before
    public void freshDevice() {
        pay = PayApi.pay();
        pay.refuseDeliveries = 0;
        Device.useWifi(RuntimeEnvironment.getApplication());
        Device.mountSdcard();
        File[] kept = new File(FileUtil.SDCardRoot, "hwy").listFiles();
        for (int i = 0; kept != null && i < kept.length; i++) {
            kept[i].delete();
        }
        ChannelServiceComponent channel = ComponentPool.getInstance().getChannelComponent();
        channel.setInit(false);
        channel.setLogin(false);
        BaseSdkTools.getInstance().setCurrentPassPort(null);
        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"doCloseSplash\"}");
        idle(50);
    }

    protected JSONObject init() {
        ComponentPool.getInstance().getChannelComponent().setInit(false);
        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"doInit\",\"eventData\":{}}");
        return awaitUnity("doInit");
    }

    /** Starts the SDK and logs a new account in with its password. */
    protected void login() {
        String name = "buyer" + (System.currentTimeMillis() % 100000000) + (names++);
        AccountApi.accounts().register(name, "secret123");
        init();
        call("{\"eventName\":\"doLogin\"}");
        click("bjmgf_sdk_splash_haved_btn");
        type("bjmgf_sdk_account_login_nameEditTextId", name);
        type("bjmgf_sdk_account_login_passwordEditTextId", "secret123");
        click("bjmgf_sdk_account_login_buttonId");
        awaitUnity("doLogin");
    }

    /** The game's doPay for one of the product at this price (game order number game-<productId>). */
    protected void doPay(String productId, String cash) {
        call("{\"eventName\":\"doPay\",\"eventData\":{\"cash\":\"" + cash + "\",\"callbackInfo\":\"chest\",\"callbackUrl\":\"\","
                + "\"count\":\"1\",\"orderNo\":\"game-" + productId + "\",\"productId\":\"" + productId + "\",\"shopImageName\":\"\","
                + "\"roleId\":\"r1\",\"roleName\":\"Hero\",\"roleLevel\":\"10\",\"serverId\":\"s1\",\"serverName\":\"S1\","
                + "\"currency\":\"KRW\",\"currencyMoney\":\"" + cash + "\"}}");
    }

    /** The requests that reached the local server since the mark. */
    protected List<PublisherServer.Request> since(int mark, String pathSuffix) {
        List<PublisherServer.Request> found = new ArrayList<>();
        for (PublisherServer.Request request : server.requests().subList(mark, server.requests().size())) {
            if (request.path.endsWith(pathSuffix)) {
                found.add(request);
            }
        }
        return found;
    }

    protected static PayApi.Order last(List<PayApi.Order> orders) {
        return orders.get(orders.size() - 1);
    }

    protected static boolean progressShowing() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    protected static String base64(KeyPair keys) {
        return android.util.Base64.encodeToString(keys.getPublic().getEncoded(), android.util.Base64.NO_WRAP);
    }

    /** doLogin and doPay are ignored within 1.5 s of the last one. */
    private static void call(String json) {
        long wait = lastCall + 1550 - System.currentTimeMillis();
        if (wait > 0) {
            idle(wait);
        }
        lastCall = System.currentTimeMillis();
        SDKProxyManager.SendToSDKProxy(json);
        idle(100);
    }

    private View view(String idName) {
        int id = ReflectUtil.getViewId(game.get(), idName);
        List<Dialog> dialogs = new ArrayList<>(ShadowDialog.getShownDialogs());
        Collections.reverse(dialogs);
        for (Dialog dialog : dialogs) {
            View view = dialog.isShowing() ? dialog.findViewById(id) : null;
            if (view != null && view.isShown()) {
                return view;
            }
        }
        return null;
    }

    private void click(String idName) {
        View view = view(idName);
        for (int i = 0; i < 250 && view == null; i++) {
            idle(20);
            view = view(idName);
        }
        assertNotNull("no " + idName + " on the SDK's dialogs", view);
        view.performClick();
        idle(50);
    }

    private void type(String idName, String text) {
        View view = view(idName);
        assertNotNull("no " + idName + " on the SDK's dialogs", view);
        while (!(view instanceof EditText)) {
            view = ((ViewGroup) view).getChildAt(0);
        }
        ((EditText) view).setText(text);
    }

    private static KeyPair keyPair() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            return generator.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
