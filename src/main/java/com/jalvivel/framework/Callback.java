package com.jalvivel.framework;

import com.alibaba.fastjson.JSONObject;

/**
 * Receives the result (or the error) of an image picker call.
 */
public interface Callback {
    void invoke(JSONObject jsonObject);
}
