/*
 * Callbacks reporting a product result with its info and item type, an error message, or product
 * details as a string map.
 */
package com.obbedex.google.ui;

import java.util.Map;

public interface IGooglePayUtils {
	void onSuccess(String productId,String payInfo,String itemType);
	void onError(String msg);
	void sendProductSuccess(Map<String,String> info);
}
