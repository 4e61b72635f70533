// Stand-in for ONE store IAP API v5 PurchaseClient and the ONE store app behind it. The store is installed and billing
// is supported, but nothing is paid and nothing is owned unless a caller's own call says so: payWith(key) makes the
// player pay the next purchase, which the store signs (SHA512withRSA) with that key and owns to the player until it is
// consumed. Otherwise the purchase screen comes back cancelled. The purchase screen answers the activity's
// onActivityResult; handlePurchaseData hands its purchase to the purchase listener (the app checks the signature
// itself). No product is listed. Answers come on the main thread.
package com.onestore.iap.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.PrivateKey;
import java.security.Signature;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class PurchaseClient {

    // The ONE store of this device
    private static final List<PurchaseData> owned = new CopyOnWriteArrayList<>();
    private static final AtomicInteger orders = new AtomicInteger(1000);
    private static volatile PrivateKey payKey;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private PurchaseFlowListener purchaseListener;

    public PurchaseClient(Context context, String base64PublicKey) {
    }

    /** The player pays the next purchase; the store signs it with this key. */
    public static void payWith(PrivateKey storeKey) {
        payKey = storeKey;
    }

    /** What the player owns (bought and not consumed). */
    public static List<PurchaseData> getOwned() {
        return owned;
    }

    /** The purchase with this order id, as the store's server tells the publisher's server; null if there is none. */
    public static PurchaseData findByOrderId(String orderId) {
        for (PurchaseData purchase : owned) {
            if (purchase.getOrderId().equals(orderId)) {
                return purchase;
            }
        }
        return null;
    }

    public void connect(final ServiceConnectionListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onConnected();
            }
        });
    }

    public void terminate() {
    }

    public void isBillingSupportedAsync(int apiVersion, final BillingSupportedListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess();
            }
        });
    }

    public boolean launchLoginFlowAsync(int apiVersion, Activity activity, int requestCode, final LoginFlowListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess();
            }
        });
        return true;
    }

    public void queryPurchasesAsync(int apiVersion, final String productType, final QueryPurchaseListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(new ArrayList<PurchaseData>(owned), productType);
            }
        });
    }

    public void queryProductsAsync(int apiVersion, ArrayList<String> productIds, String productType, final QueryProductsListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(new ArrayList<ProductDetail>());
            }
        });
    }

    /**
     * Opens the store's purchase screen. The player pays only when payWith set a key: the store then signs the purchase
     * (its developer payload is devPayload) and owns it to the player; otherwise the player backs out.
     */
    public boolean launchPurchaseFlowAsync(int apiVersion, final Activity activity, final int requestCode, final String productId, String productName,
                                           String productType, final String devPayload, String gameUserId, boolean promotionApplicable,
                                           PurchaseFlowListener listener) {
        purchaseListener = listener;
        activity.startActivityForResult(new Intent("com.onestore.iap.PURCHASE").putExtra("productId", productId), requestCode);
        final PrivateKey key = payKey;
        payKey = null;
        handler.post(new Runnable() {
            @Override
            public void run() {
                Intent data = new Intent();
                int resultCode = Activity.RESULT_CANCELED;
                if (key != null) {
                    try {
                        JSONObject json = new JSONObject();
                        json.put("orderId", "ONESTORE7_" + orders.incrementAndGet());
                        json.put("packageName", activity.getPackageName());
                        json.put("productId", productId);
                        json.put("purchaseTime", System.currentTimeMillis());
                        json.put("purchaseState", 0);
                        json.put("developerPayload", devPayload);
                        Signature sig = Signature.getInstance("SHA512withRSA");
                        sig.initSign(key);
                        sig.update(json.toString().getBytes(StandardCharsets.UTF_8));
                        String signature = Base64.encodeToString(sig.sign(), Base64.NO_WRAP);
                        owned.add(new PurchaseData(json.getString("orderId"), productId, json.toString(), signature));
                        data.putExtra("purchaseData", json.toString());
                        data.putExtra("purchaseSignature", signature);
                        resultCode = Activity.RESULT_OK;
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                }
                try {
                    Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                    onActivityResult.setAccessible(true);
                    onActivityResult.invoke(activity, requestCode, resultCode, data);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        });
        return true;
    }

    public void consumeAsync(int apiVersion, final PurchaseData purchaseData, final ConsumeListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                PurchaseData owns = findByOrderId(purchaseData.getOrderId());
                if (owns == null) {
                    listener.onError(IapResult.RESULT_ERROR);
                    return;
                }
                owned.remove(owns);
                listener.onSuccess(purchaseData);
            }
        });
    }

    public boolean handleLoginData(Intent data) {
        return false;
    }

    /** The purchase screen's answer goes to the purchase listener. */
    public boolean handlePurchaseData(Intent data) {
        PurchaseFlowListener listener = purchaseListener;
        String purchaseData = data == null ? null : data.getStringExtra("purchaseData");
        if (listener == null || purchaseData == null) {
            return false;
        }
        purchaseListener = null;
        try {
            JSONObject json = new JSONObject(purchaseData);
            listener.onSuccess(new PurchaseData(json.getString("orderId"), json.getString("productId"), purchaseData, data.getStringExtra("purchaseSignature")));
        } catch (Exception e) {
            listener.onError(IapResult.RESULT_ERROR);
        }
        return true;
    }

    public static void launchUpdateOrInstallFlow(Activity activity) {
    }

    public interface ServiceConnectionListener {
        void onConnected();

        void onDisconnected();

        void onErrorNeedUpdateException();
    }

    public interface ErrorListener {
        void onError(IapResult result);

        void onErrorRemoteException();

        void onErrorSecurityException();

        void onErrorNeedUpdateException();
    }

    public interface BillingSupportedListener extends ErrorListener {
        void onSuccess();
    }

    public interface LoginFlowListener extends ErrorListener {
        void onSuccess();
    }

    public interface QueryPurchaseListener extends ErrorListener {
        void onSuccess(List<PurchaseData> purchaseDataList, String productType);
    }

    public interface QueryProductsListener extends ErrorListener {
        void onSuccess(List<ProductDetail> productDetails);
    }

    public interface PurchaseFlowListener extends ErrorListener {
        void onSuccess(PurchaseData purchaseData);
    }

    public interface ConsumeListener extends ErrorListener {
        void onSuccess(PurchaseData purchaseData);
    }
}
