/*
 * Builds a flat map of query parameters from one of several event-info objects, merges device data
 * into it, and sends it as an HTTP GET through the shared HttpUtility client. setInfo is the entry
 * point: under a class-wide lock it checks the collector's open flag and refreshes the install and
 * start flags in Utils. It then fills the map according to the concrete type of paramsInfo and
 * hands it to updata, and for some URL names on overseas builds also to updataToOtherRepo. Both
 * senders write the full URL into the static ApiConstants.httpUrl before sending, and report a
 * failed request back to ZaltadorCollect as a new behaviour event tagged "sdk03". The instance
 * field currentSdkVersion carries the SDK version from earlier events on to later game-start and
 * download events.
 */
package com.zaltador.collect.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.zaltador.collect.ZaltadorCollect;
import com.zaltador.collect.config.ApiConstants;
import com.zaltador.collect.config.LocalEnvConstants;
import com.jalvivel.foundation.config.NetWorkEnvConstants;
import com.zaltador.collect.info.ParamsInfo;
import com.zaltador.collect.info.impl.ActivateInfo;
import com.zaltador.collect.info.impl.CheckDomainResultInfo;
import com.zaltador.collect.info.impl.CreateInfo;
import com.zaltador.collect.info.impl.EventInfo;
import com.zaltador.collect.info.impl.GameDownloadInfo;
import com.zaltador.collect.info.impl.GameLoginInfo;
import com.zaltador.collect.info.impl.GameStartInfo;
import com.zaltador.collect.info.impl.NetWorkConsumeInfo;
import com.zaltador.collect.info.impl.NetWorkErrorInfo;
import com.zaltador.collect.info.impl.SDKLoginInfo;
import com.zaltador.collect.info.impl.StartInfo;
import com.zaltador.collect.info.impl.UserDefinedInfo;
import com.jalvivel.foundation.bean.AppGameInfo;
import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.utils.CheckSimulator;
import com.jalvivel.foundation.utils.DeviceUtil;
import com.jalvivel.foundation.utils.SpUtil;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.http.HttpUtility;
import com.obbedex.http.callback.Callback;
import com.obbedex.http.callback.StringCallback;
import com.obbedex.http.config.HttpMethod;
import okhttp3.Call;
import okhttp3.Response;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class HttpUtils {

    /**
     * Starts empty and is set by the activate, start, create, game-login and SDK-login branches of
     * setInfo. The game-start and download branches read it and use the info object's own version
     * only while it is still empty. It is per instance, so only events sent through the same
     * HttpUtils object share it.
     */
    private String currentSdkVersion = "";


    /**
     * Prefixes the host returned by Utils.getBaseRootHost for this reqUrl, stores the full URL in
     * the static ApiConstants.httpUrl, and sends params as a GET. A success is only logged. Either
     * error path builds a new failure event and feeds it back through
     * ZaltadorCollect.collectGameBehaviour.
     */
    private void updata(final Context context, Map<String, String> params, String reqUrl) {
        // ApiConstants.httpUrl is static and shared; updataToOtherRepo overwrites it too, so it
        // holds whichever URL was built last.
        ApiConstants.httpUrl = Utils.getBaseRootHost(reqUrl) + reqUrl;
        String channel;
        LogProxy.d(TAG, ApiConstants.httpUrl);
        LogProxy.d(TAG, params.toString());
        // The "si" entry is read here only to be logged.
        channel = params.get("si").toString();
        LogProxy.d(TAG, "channel:" + channel);
        try {
            // The params map goes to the client as the query, which is why the error handlers
            // below cut the request URL at "?".
            HttpUtility.getInstance().execute(HttpMethod.GET, ApiConstants.httpUrl, params, new Callback<Object>() {

                @Override
                public Object parseNetworkResponse(Response response) throws Exception {
                    String requestUrl = response.request().url().toString();
                    LogProxy.d(TAG, "ft daq sdk success,request url:" + requestUrl );
                    return  null;
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    String requestUrl = call.request().url().toString();
                    String url = requestUrl.substring(0,requestUrl.indexOf("?"));
                    LogProxy.d(TAG, "ft daq sdk error,request url : " + url + ", code =" + response.code() +
                            "error msg:" + response.message() + "exception msg:" + e.getMessage());
                    // This local map shadows the outer params. The failure is sent as its own
                    // event: et "sdk03", at "3", ae the HTTP status code, au the endpoint and ei
                    // the exception message.
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("et", "sdk03");
                    params.put("at", String.valueOf("3"));
                    params.put("ae", String.valueOf(response.code()));
                    params.put("au", url);
                    params.put("ei", e.getMessage());
                    // Reporting goes back through the collector, so the failure event is sent over
                    // the same HTTP path as any other event.
                    ZaltadorCollect.getInstance().collectGameBehaviour(context, params);
                }

                @Override
                public void onError(Call call, Exception e) {
                    String requestUrl = call.request().url().toString();
                    String url = requestUrl.substring(0,requestUrl.indexOf("?"));
                    LogProxy.d(TAG, "ft daq sdk error,request url: " + url + ",exception msg:" + e.getMessage());
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("et", "sdk03");
                    params.put("at", String.valueOf("001"));
                    params.put("ae", "500");
                    params.put("au", url);
                    params.put("ei", e.getMessage());
                    ZaltadorCollect.getInstance().collectGameBehaviour(context, params);
                }

                // Left empty because parseNetworkResponse already logged the success and returned
                // null.
                @Override
                public void onResponse(Object response) {

                }

            });

        } catch (Exception e) {
            // Only exceptions thrown while starting the request land here. The stack trace is
            // printed and the event is not retried.
            e.printStackTrace();
        }


    }

    /**
     * Second sender: it picks a base domain from the local environment and the URL name, then
     * sends the same kind of GET. On overseas builds it also adds "i" and "m" to the params map it
     * was given.
     */
    private void updataToOtherRepo(final Context context, final Map<String, String> params, String reqUrl) {
        String baseUrl = "";
        // The default base is the second overseas domain on overseas builds and the mainland
        // collect domain otherwise.
        if (ZaltadorCollect.getInstance().getLocalEnvConstants() == LocalEnvConstants.OVERSEAS) {
            baseUrl = ApiConstants.Base_Collect_Root_Domain_Oversea2;
        } else {
            baseUrl = ApiConstants.Base_Collect_Root_Domain_Mainland;
        }

        // For "_st.gif" and "_dp.gif", mainland builds switch to the behaviour domain. Overseas
        // builds keep the same overseas domain as before.
        if (reqUrl.equals("_st.gif") || reqUrl.equals("_dp.gif")){
            if (ZaltadorCollect.getInstance().getLocalEnvConstants() == LocalEnvConstants.OVERSEAS) {
                baseUrl = ApiConstants.Base_Collect_Root_Domain_Oversea2;
            } else {
                baseUrl = ApiConstants.Behaviour_Collect_Root_Domain_Mainland;
            }
        }

        // Runs after the domain choice, so on the HTTP network environment whichever base was
        // picked goes through Utils.replaceRquestStrProyHeader.
        if (ZaltadorCollect.getInstance().getNetWorkEnvConstants() == NetWorkEnvConstants.HTTP) {
            baseUrl = Utils.replaceRquestStrProyHeader(baseUrl);
        }

        ApiConstants.httpUrl = baseUrl + reqUrl;
        LogProxy.d(TAG, ApiConstants.httpUrl);
        LogProxy.d(TAG, params.toString());
        String channel = params.get("si");
        LogProxy.d(TAG, "channel:" + channel);

        // Only overseas builds add "i" and "m". These entries are put into the caller's map, which
        // in setInfo is the same object already passed to updata.
        if (ZaltadorCollect.getInstance().getLocalEnvConstants() == LocalEnvConstants.OVERSEAS) {
            String gaid = "";
            // Uses the in-memory Utils.mGAID when it is non-empty. Otherwise it falls back to the
            // value stored in SpUtil under that key, or "" if nothing was stored.
            if (TextUtils.isEmpty(Utils.mGAID)) {
                gaid = SpUtil.getStringValue(context , "GET_GAID_TASK_FOR_GOOGLE_PLAY_SERVERICES" , "");
            }else{
                gaid = Utils.mGAID ;
            }
            params.put("i", gaid);
            String uniquePsuedoId = Utils.getUniqueId(context);
            params.put("m", uniquePsuedoId);
        }

        try {
            // StringCallback hands onResponse the body as a string. Error reporting matches
            // updata, but the map is named errorParams so it does not hide the final params logged
            // on success.
            HttpUtility.getInstance().execute(HttpMethod.GET, ApiConstants.httpUrl, params, new StringCallback() {
                @Override
                public void onError(Call call, Response response, Exception e) {
                    String requestUrl = call.request().url().toString();
                    // Cuts the URL at the first "?" so only the endpoint is reported.
                    String url = requestUrl.substring(0, requestUrl.indexOf("?"));
                    LogProxy.d(TAG, "[[Error]],ft daq sdk ,request url : " + url + ", response code =" +
                            response.code() +
                            "error msg:" + response.message() + "exception msg:" + e.getMessage());
                    // Same failure event as in updata: et "sdk03", at "3", the HTTP status in ae,
                    // the endpoint in au and the exception message in ei.
                    Map<String, String> errorParams = new HashMap<String, String>();
                    errorParams.put("et", "sdk03");
                    errorParams.put("at", String.valueOf("3"));
                    errorParams.put("ae", String.valueOf(response.code()));
                    errorParams.put("au", url);
                    errorParams.put("ei", e.getMessage());
                    ZaltadorCollect.getInstance().collectGameBehaviour(context, errorParams);
                }

                @Override
                 public void onError(Call call, Exception e1) {
                    String requestUrl = call.request().url().toString();
                    String url = requestUrl.substring(0,requestUrl.indexOf("?"));
                    LogProxy.d(TAG, "[[Error]],ft daq sdk ,request url: " + url + ",exception msg:" + e1.getMessage());
                    Map<String, String> errorParams = new HashMap<String, String>();
                    errorParams.put("et", "sdk03");
                    errorParams.put("at", String.valueOf("001"));
                    errorParams.put("ae", "500");
                    errorParams.put("au", url);
                    errorParams.put("ei", e1.getMessage());
                    ZaltadorCollect.getInstance().collectGameBehaviour(context, errorParams);
                }

                @Override
                public void onResponse(String response) {
                    // Reads the static ApiConstants.httpUrl at the moment the callback runs, so
                    // the log shows whatever URL the last send stored there.
                    LogProxy.d(TAG, "http request +" + ApiConstants.httpUrl + "[[Success]] ,ft daq sdk ,params" +
                            params.toString());
                }

            });

        } catch (Exception e) {
            // Only exceptions raised while starting the request are caught, and they are just
            // printed.
            e.printStackTrace();
        }
    }


    /**
     * Log tag used by every LogProxy.d call in this class.
     */
    private final String TAG = HttpUtils.class.getSimpleName();

    /**
     * Turns one event object into a parameter map and sends it to the endpoint named by urlName.
     * Types that are not listed below, and any call made while collection is off, send nothing.
     */
    public void setInfo(Context context, ParamsInfo paramsInfo, String urlName) {
        // Locks on the class rather than the instance, so map building and the send calls from all
        // HttpUtils objects run one at a time over the shared Utils state and
        // ApiConstants.httpUrl.
        synchronized (HttpUtils.class) {
            // When isOpenCollect is false the whole call does nothing, including the Utils refresh
            // below.
            if (ZaltadorCollect.getInstance().isOpenCollect) {
                // These three calls refresh Utils state before any branch reads Utils.firstInstall
                // or Utils.firstStart, so they must stay ahead of the type checks. The
                // first-startup check is keyed by the current app version name.
                Utils.getProcessId(context);
                Utils.getFirstInstall(context);
                Utils.getFirstStartup(context, Utils.getAppVersionName(context));
                // Filled by exactly one branch below, then replaced by the map each
                // Utils.getDeviceInfo or getNativeData1 call returns.
                Map<String, String> deviceInfoMap = new HashMap<String, String>();
                //用户激活
                if (paramsInfo instanceof ActivateInfo) {

                    // In the activate branch, "th" is read from getLastOrderVersion before
                    // setLastVersion and writeFirstInstallFile run at the end of the branch.
                    ActivateInfo info = (ActivateInfo) paramsInfo;
                    deviceInfoMap.put("ad", info.getAdvertisementId());
                    deviceInfoMap.put("th", Utils.getLastOrderVersion(context));
                    deviceInfoMap.put("a", info.getProductId());
                    deviceInfoMap.put("si", info.getSdkChannelCode());
                    deviceInfoMap.put("sv", info.getSDKVersion());
                    deviceInfoMap.put("nt", Utils.firstInstall);
                    deviceInfoMap.put("p", Build.ID);
                    deviceInfoMap.put("ti", info.getAppflyerId());
                    // The returned map is kept and used from here on, so entries must be put into
                    // whatever this call returns.
                    deviceInfoMap = Utils.getDeviceInfo(context, deviceInfoMap);
                    currentSdkVersion = info.getSDKVersion();
                    // Records only the SDK version and clears the user, server, role, level,
                    // profession and union fields to "".
                    Utils.setGameBehaviourBaseParams(info.getSDKVersion(), "", "", "", "", "", "");
                    Utils.setLastVersion(context);
                    Utils.writeFirstInstallFile(context);
                }//用户启动app
                else if (paramsInfo instanceof StartInfo) {
                    // The start branch adds locale, time zone, SIM, emulator and CPU data that
                    // most other branches do not send.
                    StartInfo info = (StartInfo) paramsInfo;
                    deviceInfoMap.put("p", info.getUser_id());
                    deviceInfoMap.put("sv", info.getSDKVersion());
                    deviceInfoMap.put("nt", Utils.firstInstall);
                    deviceInfoMap.put("th", Utils.getLastOrderVersion(context));
                    deviceInfoMap.put("in", context.getResources().getConfiguration().locale.getCountry());
                    deviceInfoMap.put("sh", context.getResources().getConfiguration().locale.getLanguage());

                    // Joins the default zone's short standard-time name and its ID with ":", e.g.
                    // "CET:Europe/Berlin" for a device set to Berlin in an English locale.
                    String timeZone = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT) + ":" + TimeZone.getDefault().getID();
                    deviceInfoMap.put("f", timeZone);
                    String simCardCourtryCodeAndWorkCode = Utils.getSimCardCourtryCodeAndWorkCode(context);
                    deviceInfoMap.put("d", simCardCourtryCodeAndWorkCode);
                    //判断是否是模拟器
                    if (CheckSimulator.isSimulator(context) == true) {
                        deviceInfoMap.put("r", "1");
                    } else {
                        deviceInfoMap.put("r", "");
                    }
                    Map<String, String> simulatorInfo = CheckSimulator.getSimulatorInfo(context);
                    // "s" is set only when the simulator-info map is non-null and non-empty, and
                    // then it holds that map's "brand" value.
                    if (simulatorInfo != null && simulatorInfo.size() != 0) {
                        deviceInfoMap.put("s", simulatorInfo.get("brand"));
                    }
                    deviceInfoMap.put("ad", info.getAdId());
                    // The core count is sent as a decimal string, e.g. 8 becomes "8".
                    deviceInfoMap.put("to", String.valueOf(DeviceUtil.getCPUCores()));

                    deviceInfoMap = Utils.getDeviceInfo(context, deviceInfoMap);

                    deviceInfoMap = Utils.getNativeData1(context, deviceInfoMap);
                    currentSdkVersion = info.getSDKVersion();
                    Utils.setGameBehaviourBaseParams(info.getSDKVersion(), info.getUser_id(), "", "", "", "", "");
                    // Only domestic builds send "t4" from Utils.imei and save the device id
                    // locally under the current channel.
                    if (ZaltadorCollect.getInstance().getLocalEnvConstants() == LocalEnvConstants.DOMESTIC) {
                        deviceInfoMap.put("t4", Utils.imei);
                        Utils.saveMainlandDeviceIdToLocal(context, AppInfoData.getChannel());
                    }
                }//用户创建游戏角色
                else if (paramsInfo instanceof CreateInfo) {
                    // Role creation also sets server and role in the base behaviour parameters,
                    // which later behaviour events pick up.
                    CreateInfo info = (CreateInfo) paramsInfo;
                    deviceInfoMap.put("p", info.getUserId());
                    deviceInfoMap.put("s", info.getServerId());
                    deviceInfoMap.put("r", info.getRoleId());
                    deviceInfoMap.put("sv", info.getSdkVersion());
                    deviceInfoMap.put("nt", Utils.firstInstall);
                    deviceInfoMap.put("th", Utils.getLastOrderVersion(context));
                    deviceInfoMap.put("ad", info.getAdId());
                    deviceInfoMap.put("si", info.getSdkChannel());
                    deviceInfoMap.put("a", info.getProductId());
                    currentSdkVersion = info.getSdkVersion();
                    deviceInfoMap.put("ti", info.getAppflyerId());
                    Utils.setGameBehaviourBaseParams(info.getSdkVersion(), info.getUserId(), info.getServerId(),
                            info.getRoleId(), "", "", "");
                    deviceInfoMap = Utils.getDeviceInfo(context, deviceInfoMap);

                    deviceInfoMap = Utils.getNativeData1(context, deviceInfoMap);
                    // The role id is logged after the map has been built.
                    LogProxy.d(TAG, "create role info : role Id +" + info.getRoleId());
                }
                //用户登录到游戏（完成角色登录）
                else if (paramsInfo instanceof GameLoginInfo) {
                    GameLoginInfo info = (GameLoginInfo) paramsInfo;
                    deviceInfoMap.put("p", info.getUserId());
                    deviceInfoMap.put("lt", info.getLoginType());
                    deviceInfoMap.put("s", info.getServerId());
                    deviceInfoMap.put("r", info.getRoleId());
                    deviceInfoMap.put("rn", info.getRoleName());
                    deviceInfoMap.put("ui", info.getUnionId());
                    deviceInfoMap.put("un", info.getUnionName());
                    deviceInfoMap.put("rl", info.getRoleLevel());
                    deviceInfoMap.put("sv", info.getSdkVersion());
                    deviceInfoMap.put("vo", info.getRoleProfession());
                    deviceInfoMap.put("nt", Utils.firstInstall);

                    // Overseas builds send the E3 extension value, or "" if it is empty. Other
                    // builds send the current passport's auth type, or "" when no passport exists.
                    if (ZaltadorCollect.getInstance().getLocalEnvConstants() == LocalEnvConstants.OVERSEAS) {
                        deviceInfoMap.put("th", !TextUtils.isEmpty(info.getExtendE3()) ? info.getExtendE3() : "");
                    } else {
                        deviceInfoMap.put("th", BaseSdkTools.getInstance().getCurrentPassPort() != null ? BaseSdkTools.getInstance().getCurrentPassPort().getAuthType() : "");
                    }

                    // A non-empty server id from the helper wins over the E5 extension value.
                    if (!TextUtils.isEmpty(info.getServerIdFromHelper())) {
                        deviceInfoMap.put("e5", info.getServerIdFromHelper());
                    }else{
                        deviceInfoMap.put("e5", info.getExtendE5());
                    }

                    // "e4" is added only for channels whose name contains "mys" or "glb". The
                    // language "en" is sent as "us", other codes pass through unchanged (e.g. "fr"
                    // stays "fr"), and an empty language becomes "".
                    if (!TextUtils.isEmpty(AppInfoData.getChannel()) && (AppInfoData.getChannel().contains("mys") || AppInfoData.getChannel().contains("glb"))) {
                        String language = TextUtils.isEmpty(AppInfoData.getLanguage()) ? "" : (("en".equals(AppInfoData.getLanguage())) ? "us" : AppInfoData.getLanguage());
                        deviceInfoMap.put("e4", language);
                    }
                    deviceInfoMap.put("ad", info.getAdId());
                    currentSdkVersion = info.getSdkVersion();
                    // Game login is the one branch that fills all seven base behaviour parameters.
                    Utils.setGameBehaviourBaseParams(info.getSdkVersion(), info.getUserId(), info.getServerId(),
                            info.getRoleId(), info.getRoleLevel(), info.getRoleProfession(), info.getUnionId());
                    deviceInfoMap = Utils.getDeviceInfo(context, deviceInfoMap);
                    deviceInfoMap = Utils.getNativeData1(context, deviceInfoMap);
                }
                //用户登录到SDK（完成平台登录）
                else if (paramsInfo instanceof SDKLoginInfo) {
                    SDKLoginInfo info = (SDKLoginInfo) paramsInfo;
                    deviceInfoMap.put("p", info.getUserId());
                    deviceInfoMap.put("lt", info.getLoginType());
                    // "e4" carries AppInfoData's uuid here, or "" when it is empty.
                    String udid = !TextUtils.isEmpty(AppInfoData.getUuid()) ? AppInfoData.getUuid() : "";
                    deviceInfoMap.put("e4", udid);
                    deviceInfoMap.put("sv", info.getSdkVersion());
                    deviceInfoMap.put("nt", Utils.firstInstall);
                    deviceInfoMap.put("e5", info.getExtendE5());
                    deviceInfoMap.put("ad", info.getAdId());
                    deviceInfoMap.put("a", info.getProductId());
                    // "th" carries the current area id from AppGameInfo, or "" when it is empty.
                    String area_id = !TextUtils.isEmpty(AppGameInfo.getInstance().getCurrAreaId()) ? AppGameInfo.getInstance().getCurrAreaId() : "";
                    deviceInfoMap.put("th", area_id);
                    currentSdkVersion = info.getSdkVersion();
                    // After an SDK login the base parameters hold only the SDK version and user;
                    // server and role are reset to "".
                    Utils.setGameBehaviourBaseParams(info.getSdkVersion(), info.getUserId(), "", "", "", "", "");
                    deviceInfoMap = Utils.getDeviceInfo(context, deviceInfoMap);
                    deviceInfoMap = Utils.getNativeData1(context, deviceInfoMap);
                }
                //自定义用户行为
                else if (paramsInfo instanceof UserDefinedInfo) {
                    // User-defined events send their element fields and device data only, with no
                    // "sv" or "nt" and no base-parameter update.
                    UserDefinedInfo info = (UserDefinedInfo) paramsInfo;
                    deviceInfoMap.put("eb", info.getElementBuiltId());
                    deviceInfoMap.put("em", info.getElementId());
                    deviceInfoMap.put("ep", info.getElementProcedureId());
                    deviceInfoMap.put("ec", info.getErrorCode());
                    deviceInfoMap.put("pn", info.getPollingNumber());
                    deviceInfoMap = Utils.getDeviceInfo(context, deviceInfoMap);
                    deviceInfoMap = Utils.getNativeData1(context, deviceInfoMap);
                }
                //网络请求错误
                else if (paramsInfo instanceof NetWorkErrorInfo) {
                    NetWorkErrorInfo info = (NetWorkErrorInfo) paramsInfo;
                    deviceInfoMap.put("at", info.getAskType());
                    deviceInfoMap.put("au", info.getAskUrl());
                    deviceInfoMap.put("ae", info.getErrorCode());
                    deviceInfoMap.put("sv", info.getSdkVersion());
                    // Server and role prefer the values cached in AppGameInfo and fall back to the
                    // ones on the info object.
                    deviceInfoMap.put("s", !TextUtils.isEmpty(AppGameInfo.getInstance().getServerId()) ? AppGameInfo.getInstance().getServerId() : info.getServerId());
                    deviceInfoMap.put("r", !TextUtils.isEmpty(AppGameInfo.getInstance().getRoleId()) ? AppGameInfo.getInstance().getRoleId() : info.getRoleId());
                    // "p" is set only when a passport exists. It uses the passport uid, or
                    // info.getServerId() when that uid is empty.
                    if (BaseSdkTools.getInstance().getCurrentPassPort() != null) {
                        deviceInfoMap.put("p", !TextUtils.isEmpty(BaseSdkTools.getInstance().getCurrentPassPort().getUid()) ?
                                BaseSdkTools.getInstance().getCurrentPassPort().getUid() : info.getServerId());
                    }
                    deviceInfoMap.put("to", TextUtils.isEmpty(info.getExt1()) ? "" : info.getExt1());
                    deviceInfoMap.put("th", TextUtils.isEmpty(info.getExt3()) ? "" : info.getExt3());
                    try {
                        // The error message is URL-encoded as UTF-8 before it goes into the map,
                        // e.g. "time out" becomes "time+out". An empty message, or an exception
                        // during encoding, leaves "ei" out.
                        if (!TextUtils.isEmpty(info.getErrorMsg())) {
                            String errorMsg = URLEncoder.encode(info.getErrorMsg(), "UTF-8");
                            deviceInfoMap.put("ei", errorMsg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    deviceInfoMap.put("nt", Utils.firstInstall);
                    // Server, role and the other optional base fields are reset to "" here.
                    Utils.setGameBehaviourBaseParams(info.getSdkVersion(), info.getUserId(), "", "", "", "", "");
                    deviceInfoMap = Utils.getDeviceInfo(context, deviceInfoMap);
                    deviceInfoMap = Utils.getNativeData1(context, deviceInfoMap);
                }
                //网络请求耗时异常
                else if (paramsInfo instanceof NetWorkConsumeInfo) {
                    // Slow-request events carry the ask type, URL and elapsed time under "rst",
                    // and do not touch the base parameters.
                    NetWorkConsumeInfo info = (NetWorkConsumeInfo) paramsInfo;
                    deviceInfoMap.put("at", info.getAskType());
                    deviceInfoMap.put("au", info.getAskUrl());
                    deviceInfoMap.put("rst", info.getTime());
                    deviceInfoMap.put("nt", Utils.firstInstall);
                    deviceInfoMap = Utils.getDeviceInfo(context, deviceInfoMap);
                    deviceInfoMap = Utils.getNativeData1(context, deviceInfoMap);
                }
                //自定义事件
                else if (paramsInfo instanceof EventInfo) {
                    EventInfo info = (EventInfo) paramsInfo;
                    // "eb" and "eone" are URL-encoded as UTF-8 and added only when non-empty.
                    // Every Java platform supports UTF-8, so the catch is not reached in practice.
                    try {
                        if (!TextUtils.isEmpty(info.getEb())) {
                            deviceInfoMap.put("eb", URLEncoder.encode(info.getEb(), "UTF-8"));
                        }
                        if (!TextUtils.isEmpty(info.getEone())) {
                            deviceInfoMap.put("eone", URLEncoder.encode(info.getEone(), "UTF-8"));
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    deviceInfoMap.put("ppi", info.getPpi());
                    deviceInfoMap.put("au", info.getAu());
                    // The process id is read again here and sent as "pi".
                    deviceInfoMap.put("pi", Utils.getProcessId(context));
                    deviceInfoMap.put("em", info.getEd());
                    deviceInfoMap.put("ep", info.getEp());
                    deviceInfoMap.put("a" ,info.getPd());
                    deviceInfoMap.put("sv", info.getSdkVersion());
                    // Same precedence as the network-error branch: values cached in AppGameInfo
                    // win, and "p" falls back to the info's server id when the passport uid is
                    // empty.
                    deviceInfoMap.put("s", !TextUtils.isEmpty(AppGameInfo.getInstance().getServerId()) ? AppGameInfo.getInstance().getServerId() : info.getServerId());
                    deviceInfoMap.put("r", !TextUtils.isEmpty(AppGameInfo.getInstance().getRoleId()) ? AppGameInfo.getInstance().getRoleId() : info.getRoleId());
                    if (BaseSdkTools.getInstance().getCurrentPassPort() != null) {
                        deviceInfoMap.put("p", !TextUtils.isEmpty(BaseSdkTools.getInstance().getCurrentPassPort().getUid()) ?
                                BaseSdkTools.getInstance().getCurrentPassPort().getUid() : info.getServerId());
                    }
                    deviceInfoMap.put("si", info.getSdkChannelCode());
                    deviceInfoMap.put("nt", Utils.firstInstall);
                    deviceInfoMap.put("ad", info.getAdId());
                    deviceInfoMap = Utils.getDeviceInfo(context, deviceInfoMap);
                    deviceInfoMap = Utils.getNativeData1(context, deviceInfoMap);
                }
                //启动游戏
                else if (paramsInfo instanceof GameStartInfo) {
                    GameStartInfo info = (GameStartInfo) paramsInfo;
                    // "fst" comes from Utils.firstStart, and both "fs" and "nt" come from
                    // Utils.firstInstall, all refreshed at the top of this method.
                    deviceInfoMap.put("pi", Utils.getProcessId(context));
                    deviceInfoMap.put("fst", Utils.firstStart);
                    deviceInfoMap.put("fs", Utils.firstInstall);
                    deviceInfoMap.put("nt", Utils.firstInstall);
                    deviceInfoMap.put("st", info.getStartUpType());
                    deviceInfoMap.put("eid", info.getEventId());
                    deviceInfoMap.put("epa", info.getExtraParams());
                    deviceInfoMap.put("ae", info.getErrorCode());
                    deviceInfoMap.put("ei", info.getErrorInfo());
                    deviceInfoMap.put("au", info.getURL());
                    // Uses the version remembered from an earlier event, so an earlier activate or
                    // login sets the version sent here.
                    deviceInfoMap.put("sv", TextUtils.isEmpty(currentSdkVersion) ? info.getSdkVersion() : currentSdkVersion);
                    deviceInfoMap.put("si", info.getSdkChannel());
                    deviceInfoMap.put("ad", info.getAdId());
                    deviceInfoMap.put("th", Utils.getLastOrderVersion(context));
                    deviceInfoMap.put("a", info.getProductId());
                    deviceInfoMap.put("r", info.getRoleId());
                    deviceInfoMap.put("p", info.getUserId());
                    deviceInfoMap.put("s", info.getServerId());
                    deviceInfoMap = Utils.getDeviceInfo(context, deviceInfoMap);
                    deviceInfoMap = Utils.getNativeData1(context, deviceInfoMap);
                    // Put after the device-info merges, so this "sc" value replaces any "sc" entry
                    // those calls may have added.
                    deviceInfoMap.put("sc", Utils.globalScreen);
                    // Updates the first-start flag only after "fst" was put into the map, so this
                    // event still carries the value read at the top of the method.
                    Utils.setFirstStartFlag(context, Utils.getAppVersionName(context));
                }
                //下载更新
                else if (paramsInfo instanceof GameDownloadInfo) {
                    // Download events send the same install, start and identity fields as game
                    // start, plus event type, process state and patch id.
                    GameDownloadInfo info = (GameDownloadInfo) paramsInfo;
                    deviceInfoMap.put("pi", Utils.getProcessId(context));
                    deviceInfoMap.put("fst", Utils.firstStart);
                    deviceInfoMap.put("fs", Utils.firstInstall);
                    deviceInfoMap.put("nt", Utils.firstInstall);
                    deviceInfoMap.put("et", info.getEventType());
                    deviceInfoMap.put("ps", info.getProcessState());
                    deviceInfoMap.put("pti", info.getPatchId());
                    deviceInfoMap.put("epa", info.getExtraParams());
                    deviceInfoMap.put("ae", info.getErrorCode());
                    deviceInfoMap.put("ei", info.getErrorInfo());
                    deviceInfoMap.put("au", info.getURL());
                    deviceInfoMap.put("si", info.getSdkChannel());
                    deviceInfoMap.put("ad", info.getAdId());
                    deviceInfoMap.put("th", Utils.getLastOrderVersion(context));
                    deviceInfoMap.put("a", info.getProductId()); //产品id
                    // As in the game-start branch, a version remembered from an earlier event wins
                    // over the one on the info object.
                    deviceInfoMap.put("sv", TextUtils.isEmpty(currentSdkVersion) ? info.getSdkVersion() : currentSdkVersion);
                    deviceInfoMap.put("r", info.getRoleId()); //角色id
                    deviceInfoMap.put("p", info.getUserId()); //用户id
                    deviceInfoMap.put("s", info.getServerId()); //服务器id

                    deviceInfoMap = Utils.getDeviceInfo(context, deviceInfoMap);
                    deviceInfoMap = Utils.getNativeData1(context, deviceInfoMap);
                    deviceInfoMap.put("sc", Utils.globalScreen);
                    // Same language mapping as the game-login branch: "en" becomes "us" and empty
                    // becomes "".
                    deviceInfoMap.put("e1", TextUtils.isEmpty(AppInfoData.getLanguage()) ? "" : (("en".equals(AppInfoData.getLanguage())) ? "us" : AppInfoData.getLanguage()));
                    Utils.setFirstStartFlag(context, Utils.getAppVersionName(context));
                }
                //检测域名结果信息
                else if (paramsInfo instanceof CheckDomainResultInfo) {
                    // Domain-check results use "ut" instead of "nt" for the install flag, and
                    // merge device data through getDeviceInfoV2.
                    CheckDomainResultInfo info = (CheckDomainResultInfo) paramsInfo;
                    deviceInfoMap.put("dm", info.getDomain());
                    deviceInfoMap.put("dy", info.getDelayTime());
                    deviceInfoMap.put("iip", info.getDomainIP());
                    deviceInfoMap.put("tip", info.getTracertIps());
                    deviceInfoMap.put("trt", info.getTracertTimes());
                    deviceInfoMap.put("ut", Utils.firstInstall);
                    deviceInfoMap.put("sv", info.getSdkVersion());
                    deviceInfoMap.put("in", context.getResources().getConfiguration().locale.getCountry());
                    deviceInfoMap.put("sh", context.getResources().getConfiguration().locale.getLanguage());
                    String timeZone = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT) + ":" + TimeZone.getDefault().getID();
                    deviceInfoMap.put("f", timeZone);
                    String simCardCourtryCodeAndWorkCode = Utils.getSimCardCourtryCodeAndWorkCode(context);
                    deviceInfoMap.put("d", simCardCourtryCodeAndWorkCode);
                    deviceInfoMap = Utils.getDeviceInfoV2(context, deviceInfoMap);
                    deviceInfoMap = Utils.getNativeData1(context, deviceInfoMap);
                    deviceInfoMap.put("sc", Utils.globalScreen);
                } else {
                    return;
                }
                // The primary send happens for every recognised type.
                updata(context, deviceInfoMap, urlName);

                // The second send runs only on overseas builds, only for "_a.gif" or "_l.gif", and
                // only when the channel is non-empty and is not the excluded one. It receives the
                // same map object as updata.
                if (!TextUtils.isEmpty(AppInfoData.getChannel()) && !"tw_googleplay".equals(AppInfoData.getChannel())
                        && (urlName.equals("_a.gif") ||
                        urlName.equals("_l.gif")) &&
                        ZaltadorCollect.getInstance().getLocalEnvConstants() == LocalEnvConstants.OVERSEAS) {
                    updataToOtherRepo(context, deviceInfoMap, urlName);
                }
            }
        }
    }

}
