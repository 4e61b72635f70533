package com.privitro.okhttp;

import java.io.IOException;

public interface Callback {
    void onFailure(Call call, Response response, IOException e);
    void onResponse(Call call,Response response) throws IOException;
}
