// Stand-in for the Google Play in-app billing v3 helper (TrivialDrive "util" IabHelper with the project's changes:
// public flagEndAsync, getAllSkuDetailsList) and for the Play store behind it. The store lists no product, nothing is
// owned, and its purchase screen comes back "user canceled" unless a caller's own call says otherwise: list(...) lists a
// product, payWith(key) makes the player pay the next purchase, which the store signs with that key. As the real helper,
// a purchase (from the purchase screen or the owned list) counts only if its signature checks out with the app's
// base64 public key (SHA1withRSA); the purchase screen answers the activity's onActivityResult. Answers come on the
// main thread.
package com.google.pay.utils.google;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class IabHelper {

    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
    public static final int BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED = 7;
    public static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;
    public static final int IABHELPER_BAD_RESPONSE = -1002;
    public static final int IABHELPER_VERIFICATION_FAILED = -1003;
    public static final int IABHELPER_USER_CANCELLED = -1005;
    public static final int IABHELPER_UNKNOWN_PURCHASE_RESPONSE = -1006;

    public static final String RESPONSE_CODE = "RESPONSE_CODE";
    public static final String RESPONSE_INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
    public static final String RESPONSE_INAPP_SIGNATURE = "INAPP_DATA_SIGNATURE";

    // The Play store of this device
    private static final Map<String, String> listed = new LinkedHashMap<>();
    private static final List<Purchase> owned = new CopyOnWriteArrayList<>();
    private static final AtomicInteger orders = new AtomicInteger(1000);
    private static volatile PrivateKey payKey;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String signatureBase64;
    private boolean setupDone;
    private int purchaseRequestCode;
    private String purchasingItemType;
    private OnIabPurchaseFinishedListener purchaseListener;

    public IabHelper(Context context, String base64PublicKey) {
        signatureBase64 = base64PublicKey;
    }

    /** The store lists an in-app product at this price (e.g. "₩1,200", "KRW"). */
    public static void list(String sku, String price, String currencyCode) {
        listed.put(sku, "{\"productId\":\"" + sku + "\",\"type\":\"inapp\",\"price\":\"" + price
                + "\",\"price_currency_code\":\"" + currencyCode + "\",\"title\":\"" + sku + "\"}");
    }

    /** The player pays the next purchase; the store signs it with this key. */
    public static void payWith(PrivateKey storeKey) {
        payKey = storeKey;
    }

    /** What the player owns (bought and not consumed). */
    public static List<Purchase> getOwned() {
        return owned;
    }

    /** The purchase with this token, as the store's server tells the publisher's server; null if there is none. */
    public static Purchase findByToken(String purchaseToken) {
        for (Purchase purchase : owned) {
            if (purchase.getToken().equals(purchaseToken)) {
                return purchase;
            }
        }
        return null;
    }

    public void enableDebugLogging(boolean enable) {
    }

    public void startSetup(final OnIabSetupFinishedListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                setupDone = true;
                listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
            }
        });
    }

    public void dispose() {
        setupDone = false;
        purchaseListener = null;
    }

    public void flagEndAsync() {
    }

    /** The purchase screen's answer: the purchase, checked against the app's key, goes to the purchase listener. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != purchaseRequestCode || purchaseListener == null) {
            return false;
        }
        OnIabPurchaseFinishedListener listener = purchaseListener;
        purchaseListener = null;
        if (data == null) {
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_BAD_RESPONSE, "Null data in IAB result"), null);
            return true;
        }
        int response = data.getIntExtra(RESPONSE_CODE, BILLING_RESPONSE_RESULT_OK);
        if (resultCode == Activity.RESULT_OK && response == BILLING_RESPONSE_RESULT_OK) {
            String purchaseData = data.getStringExtra(RESPONSE_INAPP_PURCHASE_DATA);
            String signature = data.getStringExtra(RESPONSE_INAPP_SIGNATURE);
            if (!verifyPurchase(signatureBase64, purchaseData, signature)) {
                listener.onIabPurchaseFinished(new IabResult(IABHELPER_VERIFICATION_FAILED, "Signature verification failed."), null);
                return true;
            }
            try {
                listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"), new Purchase(purchasingItemType, purchaseData, signature));
            } catch (JSONException e) {
                listener.onIabPurchaseFinished(new IabResult(IABHELPER_BAD_RESPONSE, "Failed to parse purchase data."), null);
            }
        } else if (resultCode == Activity.RESULT_OK) {
            listener.onIabPurchaseFinished(new IabResult(response, "Problem purchasing item."), null);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_USER_CANCELLED, "User canceled."), null);
        } else {
            listener.onIabPurchaseFinished(new IabResult(IABHELPER_UNKNOWN_PURCHASE_RESPONSE, "Unknown purchase response."), null);
        }
        return true;
    }

    /**
     * Opens the store's purchase screen. The player pays only when payWith set a key: the store then signs the purchase
     * (its developer payload is extraData) and owns it to the player; otherwise the player backs out.
     */
    public void launchPurchaseFlow(final Activity act, final String sku, final String itemType, List<String> oldSkus,
                                   final int requestCode, OnIabPurchaseFinishedListener listener, final String extraData) {
        checkSetupDone();
        for (Purchase purchase : owned) {
            if (purchase.getSku().equals(sku)) {
                listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED, "Unable to buy item"), null);
                return;
            }
        }
        purchaseRequestCode = requestCode;
        purchasingItemType = itemType;
        purchaseListener = listener;
        act.startActivityForResult(new Intent("com.android.vending.billing.PURCHASE").setPackage("com.android.vending")
                .putExtra("sku", sku), requestCode);
        final PrivateKey key = payKey;
        payKey = null;
        handler.post(new Runnable() {
            @Override
            public void run() {
                Intent data = new Intent();
                if (key == null) {
                    data.putExtra(RESPONSE_CODE, BILLING_RESPONSE_RESULT_USER_CANCELED);
                    returnToActivity(act, requestCode, Activity.RESULT_CANCELED, data);
                    return;
                }
                try {
                    JSONObject json = new JSONObject();
                    json.put("orderId", "GPA.3301-" + orders.incrementAndGet());
                    json.put("packageName", act.getPackageName());
                    json.put("productId", sku);
                    json.put("purchaseTime", System.currentTimeMillis());
                    json.put("purchaseState", 0);
                    json.put("developerPayload", extraData);
                    json.put("purchaseToken", UUID.randomUUID().toString());
                    String signature = sign(key, "SHA1withRSA", json.toString());
                    owned.add(new Purchase(itemType, json.toString(), signature));
                    data.putExtra(RESPONSE_CODE, BILLING_RESPONSE_RESULT_OK);
                    data.putExtra(RESPONSE_INAPP_PURCHASE_DATA, json.toString());
                    data.putExtra(RESPONSE_INAPP_SIGNATURE, signature);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                returnToActivity(act, requestCode, Activity.RESULT_OK, data);
            }
        });
    }

    /** The owned purchases whose signatures check out; if one does not, the query fails. */
    public void queryInventoryAsync(boolean querySkuDetails, List<String> moreItemSkus, List<String> moreSubsSkus,
                                    final QueryInventoryFinishedListener listener) {
        checkSetupDone();
        handler.post(new Runnable() {
            @Override
            public void run() {
                Inventory inventory = new Inventory();
                for (Purchase purchase : owned) {
                    if (!verifyPurchase(signatureBase64, purchase.getOriginalJson(), purchase.getSignature())) {
                        listener.onQueryInventoryFinished(new IabResult(IABHELPER_VERIFICATION_FAILED, "Error refreshing inventory (querying owned items)."), null);
                        return;
                    }
                    inventory.addPurchase(purchase);
                }
                listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."), inventory);
            }
        });
    }

    public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
        checkSetupDone();
        handler.post(new Runnable() {
            @Override
            public void run() {
                Purchase owns = findByToken(purchase.getToken());
                if (owns == null) {
                    listener.onConsumeFinished(purchase, new IabResult(BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED, "Error consuming sku " + purchase.getSku()));
                    return;
                }
                owned.remove(owns);
                listener.onConsumeFinished(purchase, new IabResult(BILLING_RESPONSE_RESULT_OK, "Successful consume of sku " + purchase.getSku()));
            }
        });
    }

    /** The store's details (JSON) of the listed products among skus. */
    public List<String> getAllSkuDetailsList(Context context, String itemType, ArrayList<String> skus) {
        List<String> details = new ArrayList<>();
        for (String sku : skus) {
            if ("inapp".equals(itemType) && listed.containsKey(sku)) {
                details.add(listed.get(sku));
            }
        }
        return details;
    }

    private void checkSetupDone() {
        if (!setupDone) {
            throw new IllegalStateException("IAB helper is not set up.");
        }
    }

    /** Play's purchase data checked against the app's base64 X.509 RSA public key; nothing passes without it. */
    private static boolean verifyPurchase(String base64PublicKey, String signedData, String signature) {
        if (base64PublicKey == null || base64PublicKey.isEmpty() || signedData == null || signature == null) {
            return false;
        }
        try {
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT))));
            sig.update(signedData.getBytes(StandardCharsets.UTF_8));
            return sig.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            return false;
        }
    }

    private static String sign(PrivateKey key, String algorithm, String data) throws Exception {
        Signature sig = Signature.getInstance(algorithm);
        sig.initSign(key);
        sig.update(data.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(sig.sign(), Base64.NO_WRAP);
    }

    /** The store's screen closes: the activity gets its result. */
    private static void returnToActivity(Activity activity, int requestCode, int resultCode, Intent data) {
        try {
            Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, requestCode, resultCode, data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }
}
