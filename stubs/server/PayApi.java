// Stand-in for the publisher's pay servers: the router's game order (rest/.../createOrder.do), the SDK's pay order
// (/gf/pay/sdk/order.do for the KR channels, /gf/pay/sdk/mobileorder.do) and the delivery of a store purchase
// (Google Play .../googleplay/callback.do, ONE store /gf/pay/sdk/OneStore/callback.do). Orders live in memory and get
// numbers; a pay order belongs to a game order of the same account. A delivery names its pay order through the store's
// purchase (its developer payload), which the server looks up in the store as the real one asks the store's API; a
// purchase the store doesn't know is refused, and each pay order is delivered (credited) once. Signs are checked as
// the callers build them. Each arrival is printed as a [pay] line.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.pay.utils.google.IabHelper;
import com.google.pay.utils.google.Purchase;
import com.onestore.iap.api.PurchaseClient;
import com.onestore.iap.api.PurchaseData;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class PayApi {

    /** An order: the game's (router) order or the SDK's pay order, with the parameters it was made with. */
    public static class Order {
        public final String orderNo;
        public final Map<String, String> params;
        /** The pay order's game order number. */
        public final String gameOrderNo;
        /** How many times the pay order was credited to the game (at most once). */
        public volatile int deliveries;

        Order(String orderNo, Map<String, String> params, String gameOrderNo) {
            this.orderNo = orderNo;
            this.params = params;
            this.gameOrderNo = gameOrderNo;
        }
    }

    private static PayApi instance;

    private final List<Order> gameOrders = new CopyOnWriteArrayList<>();
    private final List<Order> payOrders = new CopyOnWriteArrayList<>();
    private final AtomicInteger nextNo = new AtomicInteger(70001);

    /** The next so many deliveries are refused (the game server does not answer). */
    public volatile int refuseDeliveries;

    static void install(PublisherServer server) {
        instance = new PayApi();
        server.route("/createOrder.do", instance::createOrder);
        server.route("/gf/pay/sdk/order.do", instance::payOrder);
        server.route("/gf/pay/sdk/mobileorder.do", instance::payOrder);
        server.route("googleplay/callback.do", instance::googlePlayDelivery);
        server.route("/gf/pay/sdk/OneStore/callback.do", instance::oneStoreDelivery);
    }

    /** The pay server of the running PublisherServer. */
    public static PayApi pay() {
        return instance;
    }

    /** The game orders, oldest first. */
    public List<Order> gameOrders() {
        return gameOrders;
    }

    /** The pay orders, oldest first. */
    public List<Order> payOrders() {
        return payOrders;
    }

    /**
     * The router's game order: sign = MD5(channel + appCode + extraSign + serverVersion + cash + shopId + num + prodNo +
     * appKey), the buyer is the account logged in through the router (uid, passport).
     */
    private Object createOrder(PublisherServer.Request request) {
        print(request);
        Map<String, String> p = request.params;
        String[] rest = PublisherServer.restPath(request);
        if (p.getOrDefault("shopId", "").isEmpty()) {
            return PublisherServer.answer("1004", "This product does not exist.", null);
        }
        String sign = PublisherServer.md5(rest[0] + rest[2] + rest[1] + p.get("cash") + p.get("shopId") + p.get("num") + p.get("prodNo") + PublisherServer.APP_KEY);
        if (!sign.equals(p.get("sign"))) {
            return PublisherServer.answer("1001", "sign error", null);
        }
        AccountApi.Account account = AccountApi.accounts().find(p.getOrDefault("passport", ""));
        if (account == null || !account.uid.equals(p.get("uid"))) {
            return PublisherServer.answer("1003", "Please log in first.", null);
        }
        Order order = new Order("G" + nextNo.getAndIncrement(), p, p.get("prodNo"));
        gameOrders.add(order);
        JSONObject obj = new JSONObject(true);
        obj.put("num", p.get("num"));
        obj.put("ext", p.get("ext"));
        obj.put("orderNo", order.orderNo);
        obj.put("payUrl", "");
        obj.put("shopId", p.get("shopId"));
        obj.put("shopName", p.get("shopId"));
        obj.put("cash", p.get("cash"));
        obj.put("currency", p.getOrDefault("orderCurrency", ""));
        obj.put("virAmount", p.get("num"));
        return PublisherServer.answer("0", "", obj);
    }

    /** The SDK's pay order for a game order (apporderno) of the logged-in account (passport, token). */
    private Object payOrder(PublisherServer.Request request) {
        Object refused = checkSign(request);
        if (refused != null) {
            return refused;
        }
        Map<String, String> p = request.params;
        AccountApi.Account account = AccountApi.accounts().find(p.getOrDefault("passport", ""));
        if (account == null || account.token == null || !account.token.equals(p.get("token"))) {
            return AccountApi.expired();
        }
        Order gameOrder = find(gameOrders, p.get("apporderno"));
        if (gameOrder == null || !account.uid.equals(gameOrder.params.get("uid"))) {
            return PublisherServer.answer("30001", "This order does not exist.", null);
        }
        if (p.getOrDefault("extend", "").isEmpty()) {
            return PublisherServer.answer("1004", "This product does not exist.", null);
        }
        Order order = new Order("P" + nextNo.getAndIncrement(), p, gameOrder.orderNo);
        payOrders.add(order);
        JSONObject obj = new JSONObject(true);
        obj.put("payInfo", order.orderNo);
        obj.put("productId", p.get("extend"));
        obj.put("type", "inapp");
        return PublisherServer.answer("0", "", obj);
    }

    /** payData {orderId, packageName, productId, purchaseTime, purchaseState, purchaseToken}: Play knows the token. */
    private Object googlePlayDelivery(PublisherServer.Request request) {
        Object refused = checkSign(request);
        if (refused != null) {
            return refused;
        }
        JSONObject payData = JSON.parseObject(request.params.getOrDefault("payData", "{}"));
        Purchase purchase = IabHelper.findByToken(payData.getString("purchaseToken"));
        if (purchase == null || !purchase.getSku().equals(payData.getString("productId"))) {
            return PublisherServer.answer("40001", "This purchase can't be verified.", null);
        }
        return deliver(purchase.getDeveloperPayload(), purchase.getSku());
    }

    /** txid (the ONE store order id) and signdata (the purchase as signed): the store knows the purchase. */
    private Object oneStoreDelivery(PublisherServer.Request request) {
        Object refused = checkSign(request);
        if (refused != null) {
            return refused;
        }
        PurchaseData purchase = PurchaseClient.findByOrderId(request.params.getOrDefault("txid", ""));
        if (purchase == null || !purchase.getPurchaseData().equals(request.params.get("signdata"))) {
            return PublisherServer.answer("40001", "This purchase can't be verified.", null);
        }
        return deliver(JSON.parseObject(purchase.getPurchaseData()).getString("developerPayload"), purchase.getProductId());
    }

    /** Credits the pay order to the game once; a repeated delivery of a credited order is answered as done. */
    private Object deliver(String payInfo, String productId) {
        Order order = find(payOrders, payInfo);
        if (order == null || !productId.equals(order.params.get("extend"))) {
            return PublisherServer.answer("30001", "This order does not exist.", null);
        }
        if (refuseDeliveries > 0) {
            refuseDeliveries--;
            return PublisherServer.answer("50001", "The game server is busy, please try again later.", null);
        }
        synchronized (order) {
            if (order.deliveries == 0) {
                order.deliveries++;
            }
        }
        JSONObject obj = new JSONObject(true);
        obj.put("money", order.params.get("money"));
        obj.put("isSandbox", "0");
        return PublisherServer.answer("0", "", obj);
    }

    private static Order find(List<Order> orders, String orderNo) {
        for (Order order : orders) {
            if (order.orderNo.equals(orderNo)) {
                return order;
            }
        }
        return null;
    }

    /** sign = md5([uuid] + appid + vtime + appKey + secret), as the SDK's pay helpers build it. */
    private static Object checkSign(PublisherServer.Request request) {
        print(request);
        return AccountApi.badSign(request);
    }

    private static void print(PublisherServer.Request request) {
        StringBuilder line = new StringBuilder("[pay] ").append(request.path.substring(request.path.lastIndexOf("/gf/") >= 0 ? request.path.lastIndexOf("/gf/") : request.path.lastIndexOf('/')));
        for (String key : new String[]{"prodNo", "shopId", "num", "cash", "apporderno", "extend", "money", "amount", "payData", "txid"}) {
            if (request.params.containsKey(key)) {
                line.append(' ').append(key).append('=').append(request.params.get(key));
            }
        }
        System.out.println(line);
    }
}
