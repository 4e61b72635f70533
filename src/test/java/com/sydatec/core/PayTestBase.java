package com.sydatec.core;

import android.app.Dialog;
import android.app.ProgressDialog;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import server.PayApi;
import server.PublisherServer;

/** A logged-in player pays through the game's doPay; the store stand-in signs with the test's own keys. */
public abstract class PayTestBase extends KrTestBase {

    /** The store's key pair: the test's settings give the app its public key. */
    protected static final KeyPair STORE = keyPair();
    /** A key pair the app's settings don't hold. */
    protected static final KeyPair FORGED = keyPair();

    protected PayApi pay;

    @Before
    public void payServer() {
        pay = PayApi.pay();
        pay.refuseDeliveries = 0;
    }

    /** Starts the SDK and logs a new account in with its password. */
    protected void loginBuyer() {
        String name = newName();
        accounts.register(name, "secret123");
        init();
        login();
        accountLogin(name, "secret123");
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
