// Stand-in for ONE store IAP API v5 ProductDetail.
package com.onestore.iap.api;

public class ProductDetail {
}
