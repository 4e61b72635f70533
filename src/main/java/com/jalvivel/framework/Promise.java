package com.jalvivel.framework;

import com.alibaba.fastjson.JSONObject;

/**
 * The two answers of an image picker call: resolve with the image, reject with the error.
 */
public class Promise {
    private final Callback resolve;
    private final Callback reject;

    public Promise(Callback resolve, Callback reject) {
        this.resolve = resolve;
        this.reject = reject;
    }

    public void resolve(JSONObject value) {
        resolve.invoke(value);
    }

    public void reject(JSONObject error) {
        reject.invoke(error);
    }
}
