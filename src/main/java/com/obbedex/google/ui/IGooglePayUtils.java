package com.obbedex.google.ui;

import java.util.Map;

public interface IGooglePayUtils {
	void onSuccess(String str,String uid,String productId);
	void onError(String msg);
	void sendProductSuccess(Map<String,String> info);
}
