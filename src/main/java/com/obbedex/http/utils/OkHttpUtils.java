package com.obbedex.http.utils;

import android.os.Handler;
import android.os.Looper;

import com.obbedex.http.callback.Callback;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp 客户端与请求执行，回调切回主线程
 */
public class OkHttpUtils {

    private static volatile OkHttpUtils instance;

    private OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static OkHttpUtils getInstance() {
        if (instance == null) {
            synchronized (OkHttpUtils.class) {
                if (instance == null) {
                    instance = new OkHttpUtils();
                }
            }
        }
        return instance;
    }

    public void setConnectTimeout(int millis) {
        client = client.newBuilder().connectTimeout(millis, TimeUnit.MILLISECONDS).build();
    }

    public OkHttpClient getClient() {
        return client;
    }

    public PostFormBuilder post() {
        return new PostFormBuilder();
    }

    /**
     * 执行请求：非 2xx 回调 onError(call, response, e)，网络或解析异常回调 onError(call, e)
     */
    public <T> void execute(OkHttpClient httpClient, Request request, final Callback<T> callback) {
        httpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                if (!response.isSuccessful()) {
                    final Exception e = new IOException("request failed, response's code is : " + response.code());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(call, response, e);
                        }
                    });
                    return;
                }
                try {
                    final T result = callback.parseNetworkResponse(response);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result);
                        }
                    });
                } catch (final Exception e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(call, e);
                        }
                    });
                }
            }
        });
    }

    public static class PostFormBuilder {
        private String url;
        private Map<String, String> params;

        public PostFormBuilder url(String url) {
            this.url = url;
            return this;
        }

        public PostFormBuilder params(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public RequestCall build() {
            FormBody.Builder body = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    body.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
                }
            }
            return new RequestCall(new Request.Builder().url(url).post(body.build()).build());
        }
    }

    public static class RequestCall {
        private final Request request;
        private final OkHttpClient.Builder builder = getInstance().getClient().newBuilder();

        RequestCall(Request request) {
            this.request = request;
        }

        public RequestCall readTimeOut(long millis) {
            builder.readTimeout(millis, TimeUnit.MILLISECONDS);
            return this;
        }

        public RequestCall writeTimeOut(long millis) {
            builder.writeTimeout(millis, TimeUnit.MILLISECONDS);
            return this;
        }

        public RequestCall connTimeOut(long millis) {
            builder.connectTimeout(millis, TimeUnit.MILLISECONDS);
            return this;
        }

        public void execute(Callback callback) {
            getInstance().execute(builder.build(), request, callback);
        }
    }
}
