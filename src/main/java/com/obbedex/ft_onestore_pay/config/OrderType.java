/*
 * Enumerates the two store kinds an order can target.
 */
package com.obbedex.ft_onestore_pay.config;

public enum OrderType {
	GOOGLE, ONESTORE;
}
