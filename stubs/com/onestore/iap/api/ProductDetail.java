// Stand-in for ONE store IAP API v5 ProductDetail.
package com.onestore.iap.api;

public class ProductDetail {

    private final String productId;

    public ProductDetail(String productId) {
        this.productId = productId;
    }

    @Override
    public String toString() {
        return "{\"productId\":\"" + productId + "\"}";
    }
}
