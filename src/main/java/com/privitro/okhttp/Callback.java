/*
 * Callback contract that receives the call plus a response or IOException on failure, or the
 * response on success.
 */
package com.privitro.okhttp;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public interface Callback {
    void onFailure(Call call, Response response, IOException e);
    void onResponse(Call call,Response response) throws IOException;
}
