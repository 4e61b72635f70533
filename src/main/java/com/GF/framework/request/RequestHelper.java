/*
 * Builds the REST URL for each endpoint request and retries across a pool of server domains. On
 * first use, the domain list comes from the universal component as a backtick-separated string,
 * and each entry is marked usable. A failed call marks the current domain unusable and repeats the
 * same request on the next usable one. When none remain, the pool is cleared so the next request
 * reloads it, and the caller gets onError. url, domain and mDomainMap are static state shared by
 * all callers; request is synchronized on the class.
 */
package com.GF.framework.request;

import com.obbedex.http.HttpUtility;
import com.obbedex.http.callback.StringCallback;
import com.obbedex.http.config.HttpMethod;
import com.dratetor.router.core.Util;
import com.dratetor.router.helper.ToolHelper;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.pool.ProxyPool;
import com.dratetor.router.protocol.function.UniversalComponentProtocol;
import com.dratetor.router.utils.NotFoundComponentException;
import com.dratetor.router.utils.Params;
import okhttp3.Call;
import okhttp3.Response;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RequestHelper {
    /**
     * Last URL built by request, returned by getUrl.
     */
    private static String url = "";
    // domain used by the last request, marked invalid when it fails
    private static String domain = "";
    /**
     * Maps each domain to whether it is still usable. As a HashMap, the order in which domains are
     * picked is its iteration order, not the order of the source list.
     */
    private static Map<String, Boolean> mDomainMap = new HashMap<>(5);

    private RequestHelper() {
        throw new IllegalStateException();
    }

    public static synchronized void request(final String suffix, final Map<String, String> params, final StringCallback callback) {
        try {
            // Loads only when the pool is empty. If the component is not found, the map stays
            // empty.
            if (mDomainMap.isEmpty()) {
                // 获取URL
                List<String> result = Arrays.asList(Util.getComponent(UniversalComponentProtocol.class)
                        .getDomain().split("`"));
                for (String string : result) {
                    mDomainMap.put(string, true);
                }
            }
        } catch (NotFoundComponentException e) {
            Debugger.i(e.getMessage());
        }
        // HTTPS is used when the "is_use_https" param is "1" or the channel name contains "vng".
        boolean isUseHttps = ((Params) Util.getChannelComponent().getParams("component.params")).getString("is_use_https").equals("1") || ProxyPool.getInstance().getProjectInfo().getChannel().contains("vng");
        String scheme = "http";
        if (isUseHttps) {
            scheme = "https";
        }
        // Picks the first usable domain in map order, or "" when there is none.
        domain = getValidDomain();
        url = String.format("%s://%s/rest/%s/%s/%s/%s", scheme, domain, ProxyPool.getInstance().getProjectInfo().getChannel(),
                ProxyPool.getInstance().getProjectInfo().getServerVersion(), ProxyPool.getInstance().getProjectInfo().getAppTitle() + ProxyPool.getInstance().getProjectInfo().getExtraSign(), suffix);
        try {
            HttpUtility.getInstance().execute(HttpMethod.GET, url, params, new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    Debugger.i("http request error :" + e.getMessage());
                    // Both error overloads take the same retry path through requestError.
                    requestError(suffix, params, callback);
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    Debugger.i("http request error 1:" + e.getMessage());
                    requestError(suffix, params, callback);
                }

                @Override
                public void onResponse(String response) {
                    Debugger.i("http request success :" + response);
                    callback.onResponse(response);
                }
            });
        } catch (Exception e) {
            Debugger.i(e.getMessage());
            // Reached only when execute itself throws; the callback gets a null Call.
            callback.onError(null, e);
        }
    }

    private static void requestError(String suffix, Map<String, String> params, StringCallback callback) {
        // Marks the domain of the attempt that just failed.
        mDomainMap.put(domain, false);
        if (!ToolHelper.stringTool().isEmpty(getValidDomain())) {
            // Recursion makes at most one attempt per domain, because each failure marks one more
            // domain unusable.
            request(suffix, params, callback);
        } else {
            // Clearing forces the next request to reload the list with every domain marked usable
            // again.
            mDomainMap.clear();
            callback.onError(null, new Exception("http request error: no valid domain"));
        }
    }

    public static String getUrl() {
        return url;
    }

    private static String getValidDomain() {
        for (Map.Entry<String, Boolean> entry : mDomainMap.entrySet()) {
            // Looks the flag up by key, which gives the same value as the entry.
            if (mDomainMap.get(entry.getKey())) {
                return entry.getKey();
            }
        }
        return "";
    }
}
