/*
 * Uploads one file as a multipart POST, together with the given form fields, to a fixed report
 * path under a base URL, and reduces the reply to a boolean for IUpdateResult. The constructor
 * takes the file and fields. setListener supplies the base URL and callback, and it must be called
 * before start because run reads both. Only a JSON reply whose code field equals "0" reports true;
 * HTTP errors, parse errors and exceptions while building the request all report false.
 */
package org.bravivia.network.task.impl;

import android.app.Activity;

import com.obbedex.http.HttpUtility;
import com.obbedex.http.callback.StringCallback;
import com.obbedex.http.config.FileInput;
import okhttp3.Call;
import okhttp3.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.bravivia.network.util.NetWorkLog;

public class HttpPostTask extends Thread {
    private File file;
    private Map<String, String> params;
    private IUpdateResult listener;
    private Activity activity;

    private String fileName;

    private String filePath;

    public HttpPostTask(Activity activity,String fileName,String filePath, File file, Map<String, String> params) {
        this.activity = activity;
        this.fileName = fileName;
        this.filePath = filePath;
        this.file = file;
        this.params = params;
    }

    private String url;

    /**
     * Also sets the base URL that run appends the report path to.
     */
    public void setListener(String url,IUpdateResult listener) {
        NetWorkLog.d("设置上报信息: url-"+url+" "+" callback is null-"+(listener == null));
        this.listener = listener;
        this.url = url;
    }

    @Override
    public void run() {
        FileInput fileInput = new FileInput(fileName, filePath, file);
        List<FileInput> files = new ArrayList<>();
        files.add(fileInput);
        NetWorkLog.d("发起上报请求,请求地址:"+url);
        try {
            String endStr = url.substring(url.length() - 1, url.length());
            //检测地址格式,自动补全 /
            if (endStr.equals("/")){
                // url is rewritten in place, so each run appends the path to the current value.
                url += "report/gam/mobile/nettest.do";
            }else{
                url += "/report/gam/mobile/nettest.do";
            }
            HttpUtility.getInstance().execute(url, params, files, new StringCallback() {
                @Override
                public void onResponse(String string) {
                    NetWorkLog.d(string);
                    try {
                        JSONObject object = new JSONObject(string);
                        // A reply without a code field makes get throw JSONException, which
                        // reports false. code is compared as text, so both 0 and "0" pass.
                        String code = object.get("code").toString();
                        if ("0".equals(code)) {
                            listener.callback(true);
                        } else {
                            listener.callback(false);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        listener.callback(false);
                    }
                }

                @Override
                public void onError(Call call, Exception e) {
                    NetWorkLog.d("上报失败:"+e.getMessage());
                    listener.callback(false);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    NetWorkLog.d("上报失败:"+e.getMessage());
                    listener.callback(false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            NetWorkLog.d("上报失败:"+e.getMessage());
            listener.callback(false);
        }

    }

    /**
     * Receives true only when the reply's code is 0.
     */
    public interface IUpdateResult {
        void callback(boolean result);
    }
}
