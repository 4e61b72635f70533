// Stand-in for the Facebook Android SDK's GraphRequest. The Graph API can't be reached here: a request answers, on
// the main thread, with an error response (no signed-in user without an access token).
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class GraphRequest {

    private final AccessToken accessToken;
    private final String graphPath;
    private final Callback callback;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.callback = callback;
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onCompleted(new GraphResponse(null, accessToken == null
                            ? "no access token" : "graph api not reachable: " + graphPath));
                }
            }
        });
    }

    public interface Callback {
        void onCompleted(GraphResponse response);
    }
}
