/*
 * Runs the forced-update check against every configured host in parallel and acts on the first
 * successful reply. interceptInit must run before checkUpdate: it picks http or https from the
 * config and splits the domain from the universal component into the host list. checkUpdate resets
 * the first-success flag, builds signed query parameters and fires one GET per host.
 * parseNetworkResponse unwraps each reply, and onResponse applies the winning one and hands the
 * update decision to ResponseHandler. Failures are counted in handleError until every host has
 * failed; then the listener is told and a retry dialog is shown.
 */
package sdk.proxy.component;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.obbedex.ft_logger.LogProxy;
import com.obbedex.http.HttpUtility;
import com.obbedex.http.callback.Callback;
import com.obbedex.http.config.HttpMethod;
import com.dratetor.router.component.ExtendServiceComponent;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.listener.CheckUpdateListener;
import com.dratetor.router.listener.CheckVersionListener;
import com.dratetor.router.model.CollectInfo;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.protocol.function.CollectionProtocol;
import com.dratetor.router.protocol.function.UniversalComponentProtocol;
import com.dratetor.router.protocol.function.UpdateProtocol;
import com.dratetor.router.utils.NotFoundComponentException;
import com.dratetor.router.utils.Params;
import okhttp3.Call;
import okhttp3.Response;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class ForceUpdateComponent extends ExtendServiceComponent implements UpdateProtocol {

    /**
     * UniversalComponent
     */
    private String[] listBaseUrl = new String[0];

    private static final String SUFFIX = "checkVersion.do";
    private static final String CODE_SUCCESS = "0";
    private static final String IS_USE_HTTPS = "is_use_https";
    private static final String FLAG_TRUE = "1";

    /**
     * Set by the first reply that reaches onResponse with data, and later replies from the other
     * hosts return early. Recreated on every checkUpdate so that a retry can succeed again.
     */
    private AtomicBoolean succeed;
    private CheckUpdateListener updateListener;
    private String protocol;
    private Map<String, String> mParams;
    /**
     * Failures counted across hosts within one round, reset to zero once the count reaches the
     * number of hosts.
     */
    private int errorCount;
    /**
     * The "pre_status" value of the winning reply; getPreEvnState reports true only when it is
     * "1".
     */
    private String preState;

    @Override
    public void checkUpdate(CheckUpdateListener listener) {
        this.updateListener = listener;

        // A new flag per call, so a retry from the dialog is not blocked by an earlier success.
        succeed = new AtomicBoolean(false);
        packageParams();

        if (listBaseUrl.length > 0) {
            for (String baseUrl : listBaseUrl) {
                String url = String.format("%s://%s/rest/%s/%s/%s/%s", protocol,
                        baseUrl, projectInfo().getChannel(), projectInfo().getServerVersion(),
                        projectInfo().getAppTitle() + projectInfo().getExtraSign(), SUFFIX);
                requestUpdate(url);
            }
        }
    }

    public String interceptInit(String config) {
        Params params = new Params();
        try {
            // A config that fails to parse leaves params empty, which selects plain http below.
            params.setParams(JSON.parseObject(config, Map.class));
        } catch (Exception e) {
            Debugger.i(e.getMessage());
        }
        protocol = FLAG_TRUE.equals(params.getString(IS_USE_HTTPS)) ? "https" : "http";

        String baseUrl = "";
        try {
            UniversalComponentProtocol clientComponent = ComponentPool.getInstance().getComponent(UniversalComponentProtocol.class);
            baseUrl = clientComponent.getDomain();
        } catch (NotFoundComponentException e) {
            e.printStackTrace();
        }
        if (!stringTool().isEmpty(baseUrl)) {
            // The domain string holds several hosts separated by backticks, e.g. "a`b" gives two
            // hosts and so two parallel requests.
            listBaseUrl = baseUrl.split("`");
        }
        Debugger.i("interceptInit|listBaseUrl|" + listBaseUrl);
        return null;
    }

    private void packageParams() {
        mParams = new HashMap<>(4);
        mParams.put("gv", appTool().getAppVersionCode());
        mParams.put("adId", ComponentPool.getInstance().getChannelComponent().adCode());
        mParams.put("uuid", spTool().getString("yc_proxy_uuid"));
        // The signature is the MD5 of channel, app title, extra sign, server version, app version
        // code and app key joined in this order. Changing the order or any field changes the
        // digest.
        mParams.put("sign", stringTool().MD5(
                projectInfo().getChannel()
                        + projectInfo().getAppTitle()
                        + projectInfo().getExtraSign()
                        + projectInfo().getServerVersion()
                        + appTool().getAppVersionCode()
                        + projectInfo().getAppKey()
        ));
    }

    private void requestUpdate(String url) {
        try {
            HttpUtility.getInstance().execute(HttpMethod.GET, url, mParams, new Callback<String>() {

                @Override
                public void onResponse(String obj) {
                    if (!TextUtils.isEmpty(obj)) {
                        try {
                            final JSONObject objJson = JSON.parseObject(obj);
                            // First reply wins. It stores the returned uuid, which becomes the
                            // "uuid" parameter of the next check, and sets the log environment
                            // from pre_status and the project area.
                            if (!succeed.get()) {
                                Debugger.i("友财强更并行请求最早成功的obj: " + obj);
                                succeed.set(true);
                                String uuid = objJson.getString("uuid");
                                preState = objJson.getString("pre_status");
                                spTool().setString("yc_proxy_uuid", uuid);
                                LogProxy.setIsOpenLogEnv(preState, projectInfo().getArea());
                            } else {
                                return;
                            }
                            final String isForceUpdate = objJson.getString("isForceUpdate");
                            // Values "0", "2" and "4" let the game continue at once, but the
                            // update handling below still runs for every value.
                            if (isForceUpdate.equals("0") || isForceUpdate.equals("2") ||
                                    isForceUpdate.equals("4")) {
                                updateListener.onSuccess();
                            }

                            ComponentPool.getInstance().getChannelComponent().getUpdateDownloadUrl(new CheckVersionListener() {
                                @Override
                                public void callback(String channelUrl) {
                                    // A non-empty download URL from the channel component replaces
                                    // the server's forceUpdateUrl before ResponseHandler decides
                                    // what to do.
                                    String loginUrl = objJson.getString("forceUpdateUrl");
                                    String forceUrl;
                                    if (!stringTool().isEmpty(channelUrl)) {
                                        forceUrl = channelUrl;
                                        Debugger.d("友财强更-渠道特殊处理的强更地址:" + forceUrl);
                                    } else {
                                        forceUrl = loginUrl;
                                    }
                                    ResponseHandler.getInstance().startUpdate(isForceUpdate, forceUrl);
                                }
                            });
                        } catch (Exception e) {
                            Debugger.i(e.getMessage());
                            // A reply that cannot be handled, including one without isForceUpdate,
                            // lets the game continue instead of blocking it.
                            updateListener.onSuccess();
                        }
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    String url = call.request().url().toString();
                    String msg = e.toString();
                    try {
                        // When the response body can be read, it replaces the exception text as
                        // the recorded message.
                        msg = response.body().string();
                    } catch (Exception ex) {
                        Debugger.i("友财强更 onError: " + e.toString());
                    }
                    handleError(url, msg);
                }

                @Override
                public void onError(Call call, Exception e) {
                    String url = call.request().url().toString();
                    handleError(url, e.toString());
                }

                @Override
                public String parseNetworkResponse(Response response) throws Exception {
                    // Runs before onResponse. Only a body with code "0" passes its "obj" string
                    // on; any other code or an unparsable body is counted as a failure and "" is
                    // returned, which onResponse ignores.
                    String url = response.request().url().toString();
                    String data = response.body().string();
                    try {
                        JSONObject result = JSON.parseObject(data);
                        String code = result.getString("code");
                        String obj = result.getString("obj");
                        if (CODE_SUCCESS.equals(code)) {
                            return obj;
                        } else {
                            handleError(url, data);
                        }
                    } catch (Exception e) {
                        Debugger.i(e.getMessage());
                        handleError(url, data);
                    }
                    return "";
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean getPreEvnState() {
        return FLAG_TRUE.equals(preState);
    }

    /**
     * Synchronized because the parallel requests can fail on different threads. With three hosts,
     * the third failure calls onFail, shows the dialog and resets the count for the next round.
     */
    private synchronized void handleError(String url, String msg) {
        Debugger.i("\u53cb\u8d22\u5f3a\u66f4 handleError:" + " " + url + " ,last errorCount: " + errorCount + " ,msg: " + msg);
        errorCount++;
        collectError(url, msg, mParams);
        if (errorCount == listBaseUrl.length) {
            updateListener.onFail();
            showRetryDialog();
            errorCount = 0;
        }
    }

    private void showRetryDialog() {
        // The dialog is posted to the main looper since HTTP callbacks may arrive off the UI
        // thread.
        Handler handler = new Handler(getContext().getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                        .setMessage(getString("yc_update_error_desc"));
                // Not cancelable, so the only way out is the retry button, which reruns
                // checkUpdate with the same listener.
                builder.setCancelable(false);
                builder.setNegativeButton(getString("yc_update_error_button1"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        checkUpdate(updateListener);
                    }
                });
                builder.show();
            }
        });

    }

    /**
     * 网络 错误收集
     */
    private void collectError(String url, String errorInfo, Map<String, String> params) {
        CollectInfo info = new CollectInfo();
        info.setErrorCode("124");
        info.setAskType("124");
        info.setUrl(url);
        // The message and the request parameters are joined with a backtick in one field. The
        // collection component is optional, and its absence is only logged.
        info.setErrorInfo(String.format("%s`%s", errorInfo, params.toString()));
        try {
            ComponentPool.getInstance().getComponent(CollectionProtocol.class).networkError(info);
        } catch (NotFoundComponentException e) {
            e.printStackTrace();
        }

    }

}
