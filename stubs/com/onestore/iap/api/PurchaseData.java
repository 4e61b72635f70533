// Stand-in for ONE store IAP API v5 PurchaseData: a purchase as the store signed it.
package com.onestore.iap.api;

public class PurchaseData {

    private final String orderId;
    private final String productId;
    private final String purchaseData;
    private final String signature;

    public PurchaseData(String orderId, String productId, String purchaseData, String signature) {
        this.orderId = orderId;
        this.productId = productId;
        this.purchaseData = purchaseData;
        this.signature = signature;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getProductId() {
        return productId;
    }

    public String getPurchaseData() {
        return purchaseData;
    }

    public String getSignature() {
        return signature;
    }

    @Override
    public String toString() {
        return purchaseData;
    }
}
