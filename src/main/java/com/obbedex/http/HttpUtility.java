package com.obbedex.http;

import com.alibaba.fastjson.JSON;
import com.obbedex.http.callback.Callback;
import com.obbedex.http.config.FileInput;
import com.obbedex.http.config.HttpMethod;
import com.obbedex.http.utils.OkHttpUtils;

import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 网络请求入口：GET 拼接查询参数，POST 表单，文件上传，JSON 提交
 */
public class HttpUtility {

    private static volatile HttpUtility instance;

    public static HttpUtility getInstance() {
        if (instance == null) {
            synchronized (HttpUtility.class) {
                if (instance == null) {
                    instance = new HttpUtility();
                }
            }
        }
        return instance;
    }

    public void execute(HttpMethod method, String url, Map<String, String> params, Callback callback) {
        Request.Builder builder = new Request.Builder();
        if (method == HttpMethod.GET) {
            HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
                }
            }
            builder.url(urlBuilder.build()).get();
        } else {
            FormBody.Builder body = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    body.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
                }
            }
            builder.url(url).post(body.build());
        }
        enqueue(builder.build(), callback);
    }

    public void execute(String url, Map<String, String> params, List<FileInput> files, Callback callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                body.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        if (files != null) {
            for (FileInput input : files) {
                body.addFormDataPart(input.key, input.filename,
                        RequestBody.create(MediaType.get("application/octet-stream"), input.file));
            }
        }
        enqueue(new Request.Builder().url(url).post(body.build()).build(), callback);
    }

    public void jsonRequest(String url, Map<String, Object> data, Callback callback) {
        RequestBody body = RequestBody.create(MediaType.get("application/json; charset=utf-8"), JSON.toJSONString(data));
        enqueue(new Request.Builder().url(url).post(body).build(), callback);
    }

    private void enqueue(Request request, Callback callback) {
        OkHttpUtils.getInstance().execute(OkHttpUtils.getInstance().getClient(), request, callback);
    }
}
