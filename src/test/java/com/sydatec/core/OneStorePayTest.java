package com.sydatec.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.dratetor.router.pool.ProxyPool;
import com.obbedex.ft_onestore_pay.app.OneStorePayHelper;
import com.onestore.iap.api.PurchaseClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import server.PayApi;

/**
 * ONE store payment on the kr_onestorenn channel (example/onestore/sdk.xml: the build runs this class with
 * -Dsettings=onestore in a JVM of its own): doPay, order recovery at start, and their rules.
 */
@RunWith(GameRunner.class)
public class OneStorePayTest extends PayTestBase {

    @Before
    public void storeKey() {
        assertEquals("settings: run with -Dsettings=onestore", "kr_onestorenn", ProxyPool.getInstance().getProjectInfo().getChannel());
        // the game's setting of the ONE store public key: the store stand-in signs with the matching private key
        OneStorePayHelper.getInstance().set64Key(base64(STORE));
        PurchaseClient.getOwned().clear();
    }

    @Test
    public void aPaidPurchaseIsOrderedDeliveredConsumedAndReported() {
        loginBuyer();
        int mark = server.requests().size();
        PurchaseClient.payWith(STORE.getPrivate());
        doPay("gem60", "1200");

        JSONObject answer = awaitUnity("doPay");
        assertEquals("100", answer.getString("code"));
        assertEquals("gem60", answer.getJSONObject("obj").getString("contentId"));
        assertEquals("1200.00", answer.getJSONObject("obj").getString("money"));
        PayApi.Order payOrder = last(pay.payOrders());
        assertEquals(last(pay.gameOrders()).orderNo, payOrder.gameOrderNo);
        assertEquals(1, payOrder.deliveries);
        assertEquals(1, since(mark, "/gf/pay/sdk/order.do").size());
        assertEquals(1, since(mark, "/gf/pay/sdk/OneStore/callback.do").size());
        assertTrue(PurchaseClient.getOwned().isEmpty());
        assertFalse(progressShowing());
    }

    @Test
    public void aCancelledPurchaseIsReportedToTheGame() {
        loginBuyer();
        int mark = server.requests().size();
        doPay("gem60", "1200");

        assertEquals("101", awaitUnity("doPay").getString("code"));
        assertTrue(since(mark, "callback.do").isEmpty());
        assertFalse(progressShowing());
    }

    @Test
    public void aPurchaseWhoseDeliveryFailsStaysOwnedUntilTheNextStartDeliversAndConsumesIt() {
        loginBuyer();
        int mark = server.requests().size();
        pay.refuseDeliveries = 3;
        PurchaseClient.payWith(STORE.getPrivate());
        doPay("gem300", "5900");

        JSONObject failed = awaitUnity("doPay");
        assertEquals("101", failed.getString("code"));
        assertEquals("Payment failed. Please try again later.", failed.getString("msg"));
        assertEquals(3, since(mark, "/gf/pay/sdk/OneStore/callback.do").size());
        assertEquals(1, PurchaseClient.getOwned().size());
        assertEquals(0, last(pay.payOrders()).deliveries);

        init();
        JSONObject recovered = awaitUnity("doPay");
        assertEquals("100", recovered.getString("code"));
        assertEquals("gem300", recovered.getJSONObject("obj").getString("contentId"));
        assertEquals(1, last(pay.payOrders()).deliveries);
        assertTrue(PurchaseClient.getOwned().isEmpty());
    }

    @Test
    public void aPurchaseSignedWithAnotherKeyIsRefusedAndNotDelivered() {
        loginBuyer();
        int mark = server.requests().size();
        PurchaseClient.payWith(FORGED.getPrivate());
        doPay("gem60", "1200");

        assertEquals("101", awaitUnity("doPay").getString("code"));
        assertTrue(since(mark, "callback.do").isEmpty());
        assertEquals(1, PurchaseClient.getOwned().size());
    }
}
