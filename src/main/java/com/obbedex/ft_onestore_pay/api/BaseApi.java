/*
 * Relative server paths for the pay endpoints; PaymentModelImpl prefixes each with the domain URL
 * held by SDKTools.
 */
package com.obbedex.ft_onestore_pay.api;

/**
 * API
 */
public class BaseApi {
	public static final String BASE_PAY_ROOT = "/gf/pay/sdk/" ;
	public static final String APP_SUBMIT_ORDER = BASE_PAY_ROOT + "order.do";
	public static final String APP_ONESTORE_PAY_CALLBACK = BASE_PAY_ROOT+"OneStore/callback.do" ;
	public static final String APP_ONESTORE_CANCLE_ORDER = BASE_PAY_ROOT+"OneStore/support.do" ;
}
