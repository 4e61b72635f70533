package com.sydatec.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.GF.framework.SDKProxyManager;
import com.alibaba.fastjson.JSONObject;
import com.google.pay.utils.google.IabHelper;
import com.jalvivel.foundation.bean.AppInfoData;
import com.obbedex.google.app.GoogleHelpSDK;

import org.junit.Before;
import org.junit.Test;

import server.PayApi;

/** Google Play payment on the kr_googleplaynn channel: doPay, order recovery at start, shop prices, and their rules. */
public class GooglePayTest extends PayTestBase {

    @Before
    public void storeKey() {
        // the game's setting of the Play licence key: the store stand-in signs with the matching private key
        GoogleHelpSDK.getInstance().setClientIdAnd64Key(AppInfoData.getGoogleServerClientId(), base64(STORE));
        IabHelper.getOwned().clear();
    }

    @Test
    public void aPaidPurchaseIsOrderedDeliveredConsumedAndReported() {
        loginBuyer();
        int mark = server.requests().size();
        IabHelper.payWith(STORE.getPrivate());
        doPay("gem60", "1200");

        JSONObject answer = awaitUnity("doPay");
        assertEquals("100", answer.getString("code"));
        assertEquals("gem60", answer.getJSONObject("obj").getString("contentId"));
        assertEquals("1200.00", answer.getJSONObject("obj").getString("money"));
        PayApi.Order gameOrder = last(pay.gameOrders());
        assertEquals("game-gem60", gameOrder.params.get("prodNo"));
        assertEquals("1200", gameOrder.params.get("cash"));
        PayApi.Order payOrder = last(pay.payOrders());
        assertEquals(gameOrder.orderNo, payOrder.gameOrderNo);
        assertEquals("K", payOrder.params.get("paycurrency"));
        assertEquals(1, payOrder.deliveries);
        assertEquals(1, since(mark, "/gf/pay/sdk/order.do").size());
        assertEquals(1, since(mark, "/gf/pay/sdk/googleplay/callback.do").size());
        assertTrue(IabHelper.getOwned().isEmpty());
        assertFalse(progressShowing());
    }

    @Test
    public void anUnpaidPurchaseEndsCancelledWithoutDelivery() {
        loginBuyer();
        int mark = server.requests().size();
        doPay("gem60", "1200");

        assertEquals("101", awaitUnity("doPay").getString("code"));
        assertEquals(1, since(mark, "/gf/pay/sdk/order.do").size());
        assertTrue(since(mark, "callback.do").isEmpty());
        assertFalse(progressShowing());
    }

    @Test
    public void aPurchaseWhoseDeliveryFailsStaysOwnedUntilTheNextStartDeliversAndConsumesIt() {
        loginBuyer();
        int mark = server.requests().size();
        pay.refuseDeliveries = 3;
        IabHelper.payWith(STORE.getPrivate());
        doPay("gem300", "5900");

        // three tries, then the game is told; the purchase is not consumed
        assertEquals("101", awaitUnity("doPay").getString("code"));
        assertEquals(3, since(mark, "/gf/pay/sdk/googleplay/callback.do").size());
        assertEquals(1, IabHelper.getOwned().size());
        assertEquals(0, last(pay.payOrders()).deliveries);
        assertFalse(progressShowing());

        init();
        JSONObject recovered = awaitUnity("doPay");
        assertEquals("100", recovered.getString("code"));
        assertEquals("gem300", recovered.getJSONObject("obj").getString("contentId"));
        assertEquals(1, last(pay.payOrders()).deliveries);
        assertTrue(IabHelper.getOwned().isEmpty());
    }

    @Test
    public void aPurchaseSignedWithAnotherKeyIsRefusedAndNotDelivered() {
        loginBuyer();
        int mark = server.requests().size();
        IabHelper.payWith(FORGED.getPrivate());
        doPay("gem60", "1200");

        JSONObject answer = awaitUnity("doPay");
        assertEquals("101", answer.getString("code"));
        assertTrue(answer.getString("msg").contains("Signature verification failed"));
        assertTrue(since(mark, "callback.do").isEmpty());
        assertEquals(1, IabHelper.getOwned().size());
    }

    @Test
    public void shopPricesComeFromThePlayListingOnceGoogleIsReachable() {
        IabHelper.list("gem60", "₩1,200", "KRW");
        // doInit's probe of www.google.com reaches Google's front page (the local server): Play is reachable
        init();
        idle(200);
        SDKProxyManager.SendToSDKProxy("{\"eventName\":\"doGetAllShopItemsParams\",\"eventData\":{\"shopItems\":\"gem60|gem999\"}}");
        JSONObject answer = awaitUnity("doGetAllShopItemsParams");
        assertEquals("100", answer.getString("code"));
        JSONObject items = answer.getJSONObject("obj").getJSONObject("shopItems");
        assertEquals("[gem60]", items.keySet().toString());
        assertEquals("KRW", items.getJSONObject("gem60").getString("currency"));
        assertEquals("₩1,200", items.getJSONObject("gem60").getString("priceStr"));
    }
}
