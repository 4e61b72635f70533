// Stand-in for ONE store IAP API v5 PurchaseClient. The stand-in store is installed and billing is supported, but
// nothing is paid: a purchase flow ends "user canceled", nothing is owned and no product is listed. Answers come
// on the main thread.
package com.onestore.iap.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class PurchaseClient {

    private final Handler handler = new Handler(Looper.getMainLooper());

    public PurchaseClient(Context context, String base64PublicKey) {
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
                listener.onSuccess(new ArrayList<PurchaseData>(), productType);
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

    public boolean launchPurchaseFlowAsync(int apiVersion, Activity activity, int requestCode, String productId, String productName,
                                           String productType, String devPayload, String gameUserId, boolean promotionApplicable,
                                           final PurchaseFlowListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(IapResult.RESULT_USER_CANCELED);
            }
        });
        return true;
    }

    public void consumeAsync(int apiVersion, final PurchaseData purchaseData, final ConsumeListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(purchaseData);
            }
        });
    }

    public boolean handleLoginData(Intent data) {
        return false;
    }

    public boolean handlePurchaseData(Intent data) {
        return false;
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
