/*
 * Declares a picker taking JSONObject options and a multi-picker taking directory and callback
 * settings.
 */
package com.dratetor.router.protocol.function;

import com.alibaba.fastjson.JSONObject;

public interface ImageProtocol {

    void openPicker(JSONObject options);

    void openMultiPicker(String dir, String fileNameKey, boolean isDelete, String nativeCallbackName);

}
