/*
 * Forwards app lifecycle, account, role and game-telemetry events to the collect SDK singleton.
 * Each typed info object is filled from projectInfo(), roleInfo(), the ChannelHelper ad code and
 * the uid from resolveUid(). The area "cn" selects the domestic environment and device-id path,
 * and any other area selects the overseas ones. The public game* methods turn a Params map into a
 * CollectInfo and call the matching protocol method, while reportEventToGam and
 * gameCollectReportData send their own HTTP requests. Reported application steps and the last
 * launched version code are kept in SharedPreferences so repeats are filtered across restarts.
 */
package sdk.proxy.component;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.zaltador.collect.ZaltadorCollect;
import com.zaltador.collect.config.LocalEnvConstants;
import com.zaltador.collect.info.impl.ActivateInfo;
import com.zaltador.collect.info.impl.CreateInfo;
import com.zaltador.collect.info.impl.EventInfo;
import com.zaltador.collect.info.impl.GameDownloadInfo;
import com.zaltador.collect.info.impl.GameLoginInfo;
import com.zaltador.collect.info.impl.GameStartInfo;
import com.zaltador.collect.info.impl.NetWorkErrorInfo;
import com.zaltador.collect.info.impl.SDKLoginInfo;
import com.zaltador.collect.info.impl.StartInfo;
import com.zaltador.collect.tools.AcquisitionTools;
import com.zaltador.collect.utils.MacUtils;
import com.zaltador.collect.utils.Utils;
import com.jalvivel.foundation.bean.AppInfoData;
import com.jalvivel.foundation.config.NetWorkEnvConstants;
import com.jalvivel.foundation.utils.NetworkUtil;
import com.jalvivel.foundation.utils.Utility;
import com.obbedex.ft_logger.LogProxy;
import com.obbedex.google.utils.GoogleUtils;
import com.obbedex.http.HttpUtility;
import com.obbedex.http.callback.Callback;
import com.obbedex.http.config.HttpMethod;
import com.dratetor.event.task.ExecRunnable;
import com.dratetor.event.task.ThreadExecutors;
import com.dratetor.event.task.ThreadToken;
import com.dratetor.router.component.ExtendServiceComponent;
import com.dratetor.router.helper.ChannelHelper;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.model.ChannelInfo;
import com.dratetor.router.model.CollectInfo;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.protocol.function.AppsflyerProtocol;
import com.dratetor.router.protocol.function.CollectionProtocol;
import com.dratetor.router.protocol.function.HwyProtocol;
import com.dratetor.router.utils.NotFoundComponentException;
import com.dratetor.router.utils.Params;
import okhttp3.Call;
import okhttp3.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Exposed to the host through CollectionProtocol. Many report methods wrap their work in try/catch
 * and only print the stack trace, so a failed report does not reach their caller.
 */
public class HWYCollectComponent extends ExtendServiceComponent implements CollectionProtocol {

    /**
     * Set only through gameRegion(String) and sent as extendE3 on the game-login record built in
     * enterGame; it stays null until set.
     */
    private String gameRegion;
    /**
     * Key in the "playerprefs" file under which checkIsNeedSendAndRecordEvents stores the
     * pipe-joined list of already reported event ids, for example "-1|-2|-5".
     */
    private final String SP_RECORD_COLLECTION_STEPS = "prefs_record_collection_step";
    /**
     * In-memory copy of that stored list, loaded lazily on the first check; null means not loaded
     * yet, which is different from an empty list.
     */
    private List<Integer> mCollectionSteps;
    private final int TARGET_VERSION = 22;
    /**
     * Guards activateAndStart so the activate and start records are sent at most once per
     * component instance.
     */
    private boolean isOnCreate;

    //启动状态：0 未判断，1 新版本首次启动，2 非首次启动
    private static int sLaunchStatus = 0;

    /**
     * No work is done on activity creation; the activate and start records are sent only when
     * activateAndStart is called.
     */
    @Override
    public void onCreate(Activity activity, Params params) {

    }

    /**
     * Picks the collector's environment from the project area. "cn" in any case gives DOMESTIC.
     * Any other value, including null (equalsIgnoreCase returns false for null), starts the GAID
     * lookups and gives OVERSEAS.
     */
    @Override
    public void attachBaseContext(Context context) {
        Debugger.i("attachBase context");
        if ("cn".equalsIgnoreCase(projectInfo().getArea())) {
            ZaltadorCollect.getInstance().setLocalEnvConstants(LocalEnvConstants.DOMESTIC);
        } else {
            //抓取GAID
            GoogleUtils.doGAIDTaskForGooglePlayServices(getContext());
            GoogleUtils.initGAIDTask(context);

            ZaltadorCollect.getInstance().setLocalEnvConstants(LocalEnvConstants.OVERSEAS);
        }
    }

    /**
     * Publishes the channel and the id from getAppflyerId() into the static AppInfoData so later
     * requests can read them; the id is "" when no AppsflyerProtocol component is registered.
     */
    @Override
    public void initApplication(Params params) {
        Debugger.i("FtCollection current area : " + projectInfo().getArea());
        AppInfoData.setChannel(projectInfo().getChannel());
        AppInfoData.setAppsFlyerId(getAppflyerId());
    }

    /**
     * The params string is not read and the result is null. The first call sends the activate
     * record and then the start record, in that order; later calls do nothing.
     */
    public String activateAndStart(String params) {
        if (!isOnCreate) {
            // The flag is set before the two reports, so if either report throws, a later call
            // does not try the pair again.
            isOnCreate = true;
            activate();
            start();
            Debugger.i("activateAndStart|params|");
        }
        return null;
    }

    /**
     * Hands the current activity to the collector on resume; any exception is printed and
     * swallowed so the lifecycle callback continues.
     */
    @Override
    public void onResume() {
        try {
            Debugger.i("FtCollection onResume start");
            ZaltadorCollect.getInstance().onResume(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirror of onResume for pause, with the same exception handling.
     */
    @Override
    public void onPause() {
        try {
            Debugger.i("FtCollection onPause start");
            ZaltadorCollect.getInstance().onPause(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a "level" event with ed "game" whose eb value is the current role level; params is not
     * read.
     */
    @Override
    public void levelChange(final Params params) {
        Debugger.i("level:" + roleInfo().getLevel());
        final EventInfo info = new EventInfo();
        info.setSdkVersion(projectInfo().getSdkVersion());
        // The uid is set here unconditionally and again below only when non-empty, so an empty uid
        // is still sent as empty; resolveUid runs and logs up to three times per call.
        info.setUserId(resolveUid());
        info.setSdkChannelCode(projectInfo().getChannel());
        info.setPd(projectInfo().getAppId());
        info.setEp("level");
        info.setEd("game");
        info.setEb(roleInfo().getLevel());
        if (!TextUtils.isEmpty(resolveUid())) {
            info.setUserId(resolveUid());
        }
        // Server and role id are set only when non-empty, leaving the EventInfo defaults
        // otherwise.
        if (!TextUtils.isEmpty(roleInfo().getServerId())) {
            info.setServerId(roleInfo().getServerId());
        }
        if (!TextUtils.isEmpty(roleInfo().getId())) {
            info.setRoleId(roleInfo().getId());
        }
        ZaltadorCollect.getInstance().collectEvent(getContext(), info);

    }

    /**
     * Builds the activation record. The ad code from ChannelHelper fills advertisementId,
     * oldVersion is given the project SDK version, and userId may be empty when no uid is known
     * yet.
     */
    @Override
    public void activate() {
        String advertisementId = ChannelHelper.getInstance().getAdCode();
        String productId = projectInfo().getAppId();

        final ActivateInfo info = new ActivateInfo();
        info.setAdvertisementId(advertisementId);
        info.setProductId(productId);
        info.setSdkChannelCode(projectInfo().getChannel());
        info.setSDKVersion(projectInfo().getSdkVersion());
        info.setAppVersion(appTool().getAppVersionName());
        info.setOldVersion(projectInfo().getSdkVersion());
        info.setUserId(resolveUid());
        info.setAppflyerId(getAppflyerId());

        Debugger.i(String.format("FtCollection activate : " + projectInfo().toString()));
        ZaltadorCollect.getInstance().collectActivate(getContext(), info);
    }

    /**
     * Sends a start record with the same project, ad and version data as activate, without
     * oldVersion or the id from getAppflyerId().
     */
    @Override
    public void start() {
        String advertisementId = ChannelHelper.getInstance().getAdCode();
        String productId = projectInfo().getAppId();

        final StartInfo info = new StartInfo();
        info.setSDKVersion(projectInfo().getSdkVersion());
        info.setUser_id(resolveUid());
        info.setSdkChannel(projectInfo().getChannel());
        info.setAdId(advertisementId);
        info.setProductId(productId);
        info.setAppVersion(appTool().getAppVersionName());

        Debugger.i(String.format("FtCollection start : " + projectInfo().toString()));
        ZaltadorCollect.getInstance().collectStart(getContext(), info);
    }

    /**
     * Maps a CollectInfo onto NetWorkErrorInfo, taking askType, url, errorCode and errorInfo from
     * the caller and the SDK version and channel from the project. Uid, server id and role id are
     * added only when non-empty. It is sent with getActivity() rather than getContext().
     */
    @Override
    public void networkError(CollectInfo collect) {
        try {
            Debugger.i(String.format("game network error data : %s", collect.toString()));

            NetWorkErrorInfo info = new NetWorkErrorInfo();
            info.setAskType(collect.getAskType());
            info.setAskUrl(collect.getUrl());
            info.setErrorCode(collect.getErrorCode());
            info.setErrorMsg(collect.getErrorInfo());
            info.setSdkVersion(projectInfo().getSdkVersion());
            info.setSdkChannel(projectInfo().getChannel());

            if (!TextUtils.isEmpty(resolveUid())) {
                info.setUserId(resolveUid());
            }
            if (!TextUtils.isEmpty(roleInfo().getServerId())) {
                info.setServerId(roleInfo().getServerId());
            }
            if (!TextUtils.isEmpty(roleInfo().getId())) {
                info.setRoleId(roleInfo().getId());
            }
            ZaltadorCollect.getInstance().collectNetWorkError(getActivity(), info);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a flat string map instead of a typed object. The keys are short codes, for example
     * "et" for the event type and "sf" for the funnel. CollectInfo fields that are null go in as
     * null values, which HashMap accepts.
     */
    @Override
    public void collectGameBehaviour(CollectInfo info) {
        try {
            Debugger.i(String.format("game behaviour data : %s", info.toString()));

            Map<String, String> map = new HashMap<>();
            map.put("a", projectInfo().getAppId());
            map.put("ad", ChannelHelper.getInstance().getAdCode());
            map.put("et", info.getEventType());
            map.put("em", info.getModuleId());
            map.put("ep", info.getPageId());
            map.put("eb", info.getButtonId());
            map.put("epa", info.getExtraParams());
            map.put("at", info.getAskType());
            map.put("ae", info.getErrorCode());
            map.put("au", info.getUrl());
            map.put("ei", info.getErrorInfo());
            map.put("sf", info.getFunnel());

            ZaltadorCollect.getInstance().collectGameBehaviour(getContext(), map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Patch-download record; server id and role id come from the current role only when non-empty.
     * collectSdkPatchDownload builds the same object and differs only in the collector method it
     * calls.
     */
    @Override
    public void collectGameDownload(CollectInfo info) {
        try {
            Debugger.i(String.format("game patch download data : %s", info.toString()));
            GameDownloadInfo gdi = new GameDownloadInfo();
            gdi.setEventType(info.getEventType());
            gdi.setPatchId(info.getPatchId());
            gdi.setProcessState(info.getProcessState());
            gdi.setAdId(ChannelHelper.getInstance().getAdCode());
            gdi.setAppVersion(appTool().getAppVersionName());
            gdi.setErrorCode(info.getErrorCode());
            gdi.setErrorInfo(info.getErrorInfo());
            gdi.setProductId(projectInfo().getAppId());
            gdi.setSdkChannel(projectInfo().getChannel());
            gdi.setURL(info.getUrl());
            // Same pattern as levelChange: the uid is set unconditionally and then overwritten
            // only when non-empty.
            gdi.setUserId(resolveUid());
            gdi.setSdkVersion(projectInfo().getSdkVersion());
            gdi.setExtraParams(info.getExtraParams());
            if (!TextUtils.isEmpty(resolveUid())) {
                gdi.setUserId(resolveUid());
            }
            if (!TextUtils.isEmpty(roleInfo().getServerId())) {
                gdi.setServerId(roleInfo().getServerId());
            }
            if (!TextUtils.isEmpty(roleInfo().getId())) {
                gdi.setRoleId(roleInfo().getId());
            }

            ZaltadorCollect.getInstance().collectGameDownload(getContext(), gdi);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called directly and also by collectApplication during a first launch, in which case
     * startUpType has already been set to "1" on the info.
     */
    @Override
    public void collectGameStart(CollectInfo info) {
        try {
            Debugger.i("FtCollection game start : " + info.toString());

            GameStartInfo gameInfo = new GameStartInfo();
            gameInfo.setEventId(info.getEventId());
            gameInfo.setStartUpType(info.getStartUpType());
            gameInfo.setExtraParams(info.getExtraParams());
            gameInfo.setAdId(ChannelHelper.getInstance().getAdCode());
            gameInfo.setAppVersion(appTool().getAppVersionName());
            gameInfo.setErrorCode(info.getErrorCode());
            gameInfo.setErrorInfo(info.getErrorInfo());
            gameInfo.setProductId(projectInfo().getAppId());
            gameInfo.setSdkChannel(projectInfo().getChannel());
            gameInfo.setURL(info.getUrl());
            gameInfo.setUserId(resolveUid());
            gameInfo.setSdkVersion(projectInfo().getSdkVersion());
            if (!TextUtils.isEmpty(resolveUid())) {
                gameInfo.setUserId(resolveUid());
            }
            if (!TextUtils.isEmpty(roleInfo().getServerId())) {
                gameInfo.setServerId(roleInfo().getServerId());
            }
            if (!TextUtils.isEmpty(roleInfo().getId())) {
                gameInfo.setRoleId(roleInfo().getId());
            }
            ZaltadorCollect.getInstance().collectGameStart(getContext(), gameInfo);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends one GET to the bjm_gam_host meta-data value plus "/collect/game/mobileConfig.do". It
     * returns without a request when that meta-data is empty or, in enter type 1, when the status
     * is at or below the stored local id.
     */
    @Override
    public void reportEventToGam(final CollectInfo info) {
        try {
            Debugger.i(String.format("reportEventToGam info : %s", info.toString()));
            final SharedPreferences prefs = getContext().getSharedPreferences(getContext().getPackageName(), Context.MODE_PRIVATE);
            final String productId = projectInfo().getAppId();
            final String pfcode = projectInfo().getChannel();
            final String firstTime = projectInfo().getFirstReportTime();
            // localId stays 0 and is only compared when enterType is 1.
            int localId = 0;
            if (projectInfo().getEnterType() == 1) {
                // On the first call in enter type 1, the local id is created as -1001 and
                // committed synchronously; later calls read it back. With -1001 stored, a status
                // of "-1001" or "-1500" is dropped, while "-1000" or "3" passes.
                if (prefs.contains("sp_gam_localid")) {
                    localId = prefs.getInt("sp_gam_localid", 0);
                } else {
                    localId = -1001;
                    SharedPreferences sp = getContext().getSharedPreferences(getContext().getPackageName(), Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putInt("sp_gam_localid", -1001);
                    editor.commit();
                }
                // A non-empty status that is not an integer throws NumberFormatException, which
                // the outer catch prints, so no request is sent.
                if (!stringTool().isEmpty(info.getStatus()) && Integer.parseInt(info.getStatus()) <= localId) {
                    Debugger.i("FtCollection status is error");
                    return;
                }
            }

            final String version = String.valueOf(appTool().getAppVersionName());
            String bjm_gam_host = appTool().getMetaData("bjm_gam_host");
            if (stringTool().isEmpty(bjm_gam_host)) {
                Debugger.i("FtCollection bjm_gam_host is empty");
                return;
            }
            // The device id comes from getImei, so it follows that method's cn/overseas split.
            final String device = getImei();
            // updateTime is whole seconds since the epoch; for example 12,345 ms becomes "12".
            long unixTime = System.currentTimeMillis() / 1000L;
            final String updateTime = String.valueOf(unixTime);
            final String mac = appTool().getMac();
            // Spaces in the model name become underscores, for example "Model X 2" becomes
            // "Model_X_2".
            final String model = Build.MODEL.replace(" ", "_");
            final String screen = screenTool().getScreen();
            final String os = "android";
            final String number = appTool().getNumber();
            // state falls back to the event id when status is empty. collectApplication passes an
            // info carrying an event id, while gameReportEventToGam passes one carrying only a
            // status.
            final String state = stringTool().isEmpty(info.getStatus()) ? info.getEventId() : info.getStatus();
            // verifyKey is stringTool().MD5 over firstTime + productId + mac + a fixed suffix, and
            // the same firstTime is also sent as the "time" parameter.
            String verifyKey = firstTime + productId + mac + "YOUR_GAM_VERIFY_SALT";
            String MD5fromVerifyKey = stringTool().MD5(verifyKey);

            Map<String, String> params = new HashMap<>();
            params.put("time", String.valueOf(firstTime));
            params.put("productid", productId);
            params.put("device", device);
            params.put("mac", mac);
            params.put("model", model);
            params.put("resolution", screen);
            params.put("os", os);
            params.put("number", number);
            params.put("state", state);
            params.put("updateTime", String.valueOf(updateTime));
            params.put("pfcode", pfcode);
            params.put("appversion", String.valueOf(version));
            params.put("verifyKey", MD5fromVerifyKey);

            Debugger.i(String.format("report gam params : %s", params.toString()));
            // The callbacks only log or print; nothing is retried, and the caller is not told the
            // outcome.
            HttpUtility.getInstance().execute(HttpMethod.GET, bjm_gam_host + "/collect/game/mobileConfig.do",
                    params, new Callback<String>() {
                        @Override
                        public String parseNetworkResponse(Response response) {
                            Debugger.i(String.format("engine collection response : %s", response.message()));
                            return null;
                        }

                        @Override
                        public void onError(Call call, Response response, Exception exception) {
                            exception.printStackTrace();
                        }

                        @Override
                        public void onError(Call call, Exception exception) {
                            exception.printStackTrace();
                        }

                        @Override
                        public void onResponse(String result) {
                            Debugger.i(String.format("engine collection result : %s", result));
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports each application step at most once across restarts. checkIsNeedSendAndRecordEvents
     * records the id before anything else runs, so a step that later returns early is still marked
     * as sent. Only ids containing "-" (negative numbers such as "-3") go further. A non-numeric
     * id throws NumberFormatException to the caller, because this method has no try/catch.
     */
    @Override
    public void collectApplication(CollectInfo info) {
        if (checkIsNeedSendAndRecordEvents(Integer.parseInt(info.getEventId()))) {
            if (info.getEventId().contains("-")) {
                Debugger.i(String.format("collectApplication eventId : %s", info.getEventId()));
                SharedPreferences prefs = getContext().getSharedPreferences("playerprefs", Context.MODE_PRIVATE);
                // The startup-report switch is read from "prefs_switch_report_startup" in
                // "playerprefs". Only when that key is absent (default "-1") does the
                // is_first_upload_collection_sdk meta-data decide; a value of "0" from either
                // source stops here.
                String game_start_value = prefs.getString("prefs_switch_report_startup", "-1");
                if (game_start_value.equals("-1")) {
                    game_start_value = appTool().getMetaData("is_first_upload_collection_sdk");
                }
                Debugger.i("FtCollection game start value : " + game_start_value);
                if (game_start_value.equals("0")) {
                    return;
                }
                // The GAM report goes first, then exactly one of two records. While this process
                // is the first launch of the current version code, each step goes to
                // collectGameStart with startUpType "1". In later launches it goes to
                // collectGameBehaviour with eventType "4". The info object is changed in place.
                reportEventToGam(info);
                if (isFirstLaunch(getContext())) {
                    Debugger.i("FtCollection collect application game start");
                    info.setStartUpType("1");
                    collectGameStart(info);
                } else {
                    Debugger.i("FtCollection collect application game behaviour");
                    info.setEventType("4");
                    collectGameBehaviour(info);
                }
            }
        }
    }

    /**
     * Unlike levelChange, the page, module and button come from the caller (ep from getEp, ed from
     * getEm, eb from getEb). The ad id uses the caller's ad code when set, otherwise
     * ChannelHelper's.
     */
    @Override
    public void collectEvent(CollectInfo info) {
        try {
            Debugger.i(String.format("collect event : %s", info.toString()));
            final EventInfo einfo = new EventInfo();
            einfo.setSdkVersion(projectInfo().getSdkVersion());
            einfo.setUserId(resolveUid());
            einfo.setSdkChannelCode(projectInfo().getChannel());
            einfo.setPd(projectInfo().getAppId());
            einfo.setEp(info.getEp());
            einfo.setEd(info.getEm());
            einfo.setEb(info.getEb());
            einfo.setPpi(info.getPpi());
            einfo.setEone(info.getEone());
            einfo.setAu(info.getAu());
            einfo.setAdId(stringTool().isEmpty(info.getAdCode()) ? ChannelHelper.getInstance().getAdCode()
                    : info.getAdCode());

            if (!TextUtils.isEmpty(resolveUid())) {
                einfo.setUserId(resolveUid());
            }
            if (!TextUtils.isEmpty(roleInfo().getServerId())) {
                einfo.setServerId(roleInfo().getServerId());
            }
            if (!TextUtils.isEmpty(roleInfo().getId())) {
                einfo.setRoleId(roleInfo().getId());
            }
             ZaltadorCollect.getInstance().collectEvent(getContext(), einfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * In area "cn" this returns Utils.getMainlandDeviceId for the project channel; otherwise it
     * returns Utils.getUniqueId. The value is used as "device" in the GAM report and as
     * "_device_id" in getSdkParams.
     */
    @Override
    public String getImei() {
        if ("cn".equalsIgnoreCase(projectInfo().getArea())) {
            return Utils.getMainlandDeviceId(getContext(), projectInfo().getChannel());
        }
        return Utils.getUniqueId(getContext());
    }

    @Override
    public String getMac() {
        return MacUtils.getMac();
    }

    /**
     * Reads the static field in Utils directly, with no lookup of its own.
     */
    @Override
    public String gaid() {
        return Utils.mGAID;
    }

    @Override
    public void doGAIDTask() {
        Utils.doGAIDTask(getContext());
    }

    @Override
    public void setDebugLog(boolean enable) {
        LogProxy.setDebugMode(enable);
    }

    /**
     * Uses the same cn/overseas rule as attachBaseContext, but on the argument; the log line
     * prints the project area, not the argument.
     */
    @Override
    public void setLocalEnv(String area) {
        Debugger.i("FtCollection set local env : " + projectInfo().getArea());
        if ("cn".equalsIgnoreCase(area)) {
            ZaltadorCollect.getInstance().setLocalEnvConstants(LocalEnvConstants.DOMESTIC);
        } else {
            ZaltadorCollect.getInstance().setLocalEnvConstants(LocalEnvConstants.OVERSEAS);
        }
    }

    /**
     * Reports a recharge through AcquisitionTools with the fixed values "zhifu" and "1", passing
     * only the order number from the info.
     */
    @Override
    public void collectZhifuBehavior(CollectInfo info) {
        try {
            Debugger.i("FtCollection recharge : " + info.toString());
            AcquisitionTools.getInstance().collectRechargeBehavior(getContext(), "zhifu",
                    "1", info.getOrderNo());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Login type defaults to "0" when empty. extendE5 carries the login info's channel in area
     * "cn" and getAppflyerId() elsewhere, so its meaning depends on the region.
     */
    @Override
    public void sdkLoginFinish(ChannelInfo info) {
        try {
            Debugger.i(String.format("sdk login finish info : %s", info.toString()));

            String adCode = ChannelHelper.getInstance().getAdCode();
            String appId = projectInfo().getAppId();
            SDKLoginInfo loginInfo = new SDKLoginInfo();
            loginInfo.setSdkVersion(projectInfo().getSdkVersion());
            if (stringTool().isEmpty(info.getLoginType())) {
                loginInfo.setLoginType("0");
            } else {
                loginInfo.setLoginType(info.getLoginType());
            }
            loginInfo.setUserId(resolveUid());
            loginInfo.setAppVersion(appTool().getAppVersionName());
            loginInfo.setProductId(appId);
            loginInfo.setAdId(adCode);
            loginInfo.setSdkChannel(projectInfo().getChannel());
            if ("cn".equalsIgnoreCase(projectInfo().getArea())) {
                loginInfo.setExtendE5(info.getChannel());
                Debugger.i("sdkLoginFinish|getChannel|" + info.getChannel());
            } else {
                loginInfo.setExtendE5(getAppflyerId());
                Debugger.i("sdkLoginFinish|getAppflyerId|" + getAppflyerId());
            }
            ZaltadorCollect.getInstance().collectSDKLogin(getActivity(), loginInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An isUseDefault of "1" ignores imgPath and screenshots the activity's decor view; any other
     * non-empty value uploads imgPath as given. Nothing is uploaded when the flag is empty or the
     * resulting path is empty.
     */
    @Override
    public void uploadImgFile(String isUseDefault, String imgPath) {
        Debugger.i("FtCollection uploadImageFile,isUseDefault:" + isUseDefault + ",imgPath:" + imgPath);
        if (TextUtils.isEmpty(isUseDefault)) {
            return;
        }
        if (isUseDefault.equals("1")) {
            imgPath = Utility.screenShot(getActivity(), getActivity().getWindow().getDecorView());
        }

        if (TextUtils.isEmpty(imgPath)) {
            return;
        }
        File f = new File(imgPath);
        ZaltadorCollect.getInstance().collectUploadImageAndLog(getActivity(), f, null);
    }

    /**
     * Uses the same collector call as the image upload, with the image argument null and the log
     * file second.
     */
    @Override
    public void uploadLogFile(String logFilePath) {
        Debugger.i("FtCollection uploadLogFile,logFilePath:" + logFilePath);
        if (TextUtils.isEmpty(logFilePath)) {
            return;
        }
        File f = new File(logFilePath);
        ZaltadorCollect.getInstance().collectUploadImageAndLog(getActivity(), null, f);

    }

    /**
     * Builds the game-login record inside a task run through ThreadExecutors with ThreadToken.UI.
     * Role data is read when the task runs, so it reflects role state at that moment rather than
     * when enterGame was called.
     */
    @Override
    public void enterGame(final Params params) {
        ThreadExecutors.run(new ExecRunnable() {
            @Override
            public void execute() {
                String createRoleTime = roleInfo().getCreateTime();
                String roleId = roleInfo().getId();
                String roleLevel = roleInfo().getLevel();
                String roleName = roleInfo().getName();
                String serverId = roleInfo().getServerId();
                String serverName = roleInfo().getServerName();
                String partyId = roleInfo().getPartyId();
                String partyName = roleInfo().getParty();
                String professionId = roleInfo().getProfession();
                String passport = accountInfo().getPassport();

                StringBuffer sb = new StringBuffer();
                sb.append("partyid=").append(partyId).append(",partyName=").append(partyName).append(",professionId=").append(professionId);

                // Empty role fields get defaults: the ids and level become "0", the names become
                // "", and serverId and partyId become null. An empty create time becomes the
                // current time in milliseconds.
                if (TextUtils.isEmpty(roleId)) roleId = "0";
                if (TextUtils.isEmpty(roleName)) roleName = "";
                if (TextUtils.isEmpty(roleLevel)) roleLevel = "0";
                if (TextUtils.isEmpty(serverId)) serverId = null;
                if (TextUtils.isEmpty(serverName)) serverName = "";
                if (TextUtils.isEmpty(createRoleTime)) createRoleTime = String.valueOf(System.currentTimeMillis());
                if (TextUtils.isEmpty(partyId)) partyId = null;
                if (TextUtils.isEmpty(partyName)) partyName = "";
                if (TextUtils.isEmpty(professionId)) professionId = "0";
                String sdkVersion = projectInfo().getSdkVersion();
                Debugger.i(new StringBuilder().append("FtCollection statistic ").append("statistic,:roleId=" + roleId + ",roleName=" + roleName +
                        ",roleLevel=" + roleLevel + ",serverId=" + serverId +
                        ",serverName=" + serverName + ",createRoleTime=" + createRoleTime + ",partyId=" + partyId + ",partyName=" + partyName +
                        ",professionId=" + professionId + ",sdkVersion=" + sdkVersion + ",passport=" + passport).toString());

                GameLoginInfo gameLoginInfo = new GameLoginInfo();
                gameLoginInfo.setUserId(resolveUid());
                // The login type is fixed at "8" for this record, and extendE5 carries
                // getAppflyerId().
                gameLoginInfo.setLoginType("8");
                gameLoginInfo.setServerId(serverId);
                gameLoginInfo.setRoleId(roleId);
                gameLoginInfo.setUnionId(partyId);
                gameLoginInfo.setUnionName(partyName);
                gameLoginInfo.setRoleLevel(roleLevel);
                gameLoginInfo.setSdkVersion(projectInfo().getSdkVersion());
                gameLoginInfo.setRoleProfession(professionId);
                gameLoginInfo.setExtendE3(gameRegion);
                // serverIdFromHelper is sent only when set, and is then cleared to "" in params,
                // so a later enterGame with the same Params object does not send it again.
                if (!stringTool().isEmpty(params.getString("serverIdFromHelper"))) {
                    gameLoginInfo.setServerIdFromHelper(params.getString("serverIdFromHelper"));
                }
                gameLoginInfo.setExtendE5(getAppflyerId());
                ZaltadorCollect.getInstance().collectGameLogin(HWYCollectComponent.this.getActivity(), gameLoginInfo);
                params.put("serverIdFromHelper","");
            }
        }, ThreadToken.UI, 1);
    }

    /**
     * An empty server id becomes null and an empty role id becomes "0", as in enterGame. Unlike
     * enterGame, this runs on the calling thread and has no try/catch.
     */
    @Override
    public void createRole(Params params) {

        String serverId = roleInfo().getServerId();
        String roleId = roleInfo().getId();

        if (TextUtils.isEmpty(serverId)) {
            serverId = null;
        }
        if (TextUtils.isEmpty(roleId)) {
            roleId = "0";
        }

        CreateInfo createInfo = new CreateInfo();
        createInfo.setUserId(resolveUid());
        createInfo.setServerId(serverId);
        createInfo.setRoleId(roleId);
        createInfo.setSdkVersion(projectInfo().getSdkVersion());
        createInfo.setAppflyerId(getAppflyerId());
        Debugger.i(String.format("create role userId : %s serverId : %s roleId : %s sdkversion : %s",
                createInfo.getUserId(), createInfo.getServerId(), createInfo.getRoleId(),
                createInfo.getSdkVersion()));
        ZaltadorCollect.getInstance().collectCreateRole(getActivity(), createInfo);
    }

    /**
     * Delegates entirely to Utils with the component context.
     */
    @Override
    public String getSimCardCourtryCodeAndWorkCode() {
        return Utils.getSimCardCourtryCodeAndWorkCode(getContext());
    }

    /**
     * Same mapping as collectGameDownload, but sent through collectSdkPatchDownload.
     */
    @Override
    public void collectSdkPatchDownload(CollectInfo info) {
        try {
            Debugger.i(String.format("game patch download data : %s", info.toString()));

            GameDownloadInfo gdi = new GameDownloadInfo();
            gdi.setEventType(info.getEventType());
            gdi.setPatchId(info.getPatchId());
            gdi.setProcessState(info.getProcessState());
            gdi.setAdId(ChannelHelper.getInstance().getAdCode());
            gdi.setAppVersion(appTool().getAppVersionName());
            gdi.setErrorCode(info.getErrorCode());
            gdi.setErrorInfo(info.getErrorInfo());
            gdi.setProductId(projectInfo().getAppId());
            gdi.setSdkChannel(projectInfo().getChannel());
            gdi.setURL(info.getUrl());
            gdi.setUserId(resolveUid());
            gdi.setSdkVersion(projectInfo().getSdkVersion());
            gdi.setExtraParams(info.getExtraParams());
            if (!TextUtils.isEmpty(resolveUid())) {
                gdi.setUserId(resolveUid());
            }
            if (!TextUtils.isEmpty(roleInfo().getServerId())) {
                gdi.setServerId(roleInfo().getServerId());
            }
            if (!TextUtils.isEmpty(roleInfo().getId())) {
                gdi.setRoleId(roleInfo().getId());
            }

            ZaltadorCollect.getInstance().collectSdkPatchDownload(getContext(), gdi);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Outside "cn", the first denied read or write storage permission clears the saved overseas
     * device id and ends the loop; other denials are ignored. permissions and results are read in
     * step by index, and any exception, such as a shorter results array, is swallowed by the empty
     * catch.
     */
    @Override
    public void onRequestPermissionsResult(String[] permissions, int[] results) {
        //只有海外在存储权限被拒绝后重置本地设备ID
        if ("cn".equalsIgnoreCase(projectInfo().getArea()))
            return;
        Debugger.d("onRequestPermissionsResult," + permissions + ",results:" + results);
        try {
            for (int i = 0; i < permissions.length; i++) {
                if (results[i] != PackageManager.PERMISSION_GRANTED) {
                    switch (permissions[i]) {
                        case Manifest.permission.READ_EXTERNAL_STORAGE:
                        case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                            Utils.saveOverSeaDeviceIdToLocal(getContext(), "");
                            return;
                        default:
                            break;
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Carries only a status, so reportEventToGam uses it as state and applies the enter-type-1
     * local-id check to it.
     */
    public void gameReportEventToGam(final Params params) {
        final CollectInfo info = new CollectInfo();
        info.setStatus(params.getString("status"));
        reportEventToGam(info);
    }

    /**
     * Copies the named Params keys onto a new CollectInfo and reports it as a game start.
     */
    public void gameCollectGameStart(final Params params) {
        CollectInfo info = new CollectInfo();
        info.setEventId(params.getString("eventId"));
        info.setStartUpType(params.getString("startUpType"));
        info.setErrorCode(params.getString("errorCode"));
        info.setErrorInfo(params.getString("errorInfo"));
        info.setUrl(params.getString("url"));
        info.setExtraParams(params.getString("extraParams"));
        collectGameStart(info);
    }

    /**
     * Copies Params onto a CollectInfo for collectGameBehaviour; note that the Params key "type"
     * fills askType.
     */
    public void gameCollectGameBehaviour(final Params params) {
        CollectInfo info = new CollectInfo();
        info.setEventType(params.getString("eventType"));
        info.setModuleId(params.getString("moduleId"));
        info.setPageId(params.getString("pageId"));
        info.setButtonId(params.getString("buttonId"));
        info.setExtraParams(params.getString("extraParams"));
        info.setAskType(params.getString("type"));
        info.setErrorCode(params.getString("errorCode"));
        info.setErrorInfo(params.getString("errorInfo"));
        info.setUrl(params.getString("url"));
        info.setFunnel(params.getString("funnel"));

        collectGameBehaviour(info);

    }

    /**
     * Copies the patch fields from Params and reports them through collectGameDownload.
     */
    public void gameCollectGameDownload(final Params params) {
        CollectInfo info = new CollectInfo();
        info.setEventType(params.getString("eventType"));
        info.setPatchId(params.getString("patchId"));
        info.setProcessState(params.getString("processState"));
        info.setErrorCode(params.getString("errorCode"));
        info.setErrorInfo(params.getString("errorInfo"));
        info.setUrl(params.getString("url"));
        info.setExtraParams(params.getString("extraParams"));
        collectGameDownload(info);

    }

    /**
     * askType is fixed at "102", and the url comes from the "errorUrl" key rather than "url".
     */
    public void gameDoNetworkError(final Params params) {
        CollectInfo info = new CollectInfo();
        info.setErrorCode(params.getString("errorCode"));
        info.setErrorInfo(params.getString("errorInfo"));
        info.setUrl(params.getString("errorUrl"));
        info.setAskType("102");
        networkError(info);
    }

    /**
     * Key names map as pagesID to ep, modleID to em, buttonID to eb and extraParams to eone;
     * collectEvent then sends em as ed.
     */
    public void gameCollectEvent(final Params params) {
        CollectInfo info = new CollectInfo();
        info.setEp(params.getString("pagesID"));
        info.setEm(params.getString("modleID"));
        info.setEb(params.getString("buttonID"));
        info.setPpi(params.getString("ppi"));
        info.setEone(params.getString("extraParams"));
        info.setAu(params.getString("au"));
        collectEvent(info);
    }

    /**
     * Reads the flag and path from Params; their handling is in uploadImgFile.
     */
    public void screenShotCollect(Params params) {
        final String isUseDefault = params.getString("isUseDefault");
        final String imgPath = params.getString("imagePath");
        uploadImgFile(isUseDefault, imgPath);
    }

    /**
     * Reads "logPath" from Params; an empty path is dropped by uploadLogFile.
     */
    public void logDataCollect(Params params) {
        final String logFilePath = params.getString("logPath");
        uploadLogFile(logFilePath);
    }


    /**
     * Stores the region that the next enterGame sends as extendE3.
     */
    public void gameRegion(String region) {
        gameRegion = region;
    }


    /**
     * Copies every top-level key of the JSON in "gameCollecData" into a map and posts it as JSON.
     * A non-empty "reportUrl" replaces the default collector URL, whose scheme follows the HTTPS
     * setting in AppInfoData. Unparsable JSON throws inside the try and is only printed, so
     * nothing is sent.
     */
    public void gameCollectReportData(Params params) {
        try {
            final String gameCollecData = params.getString("gameCollecData");
            final String reportUrl = params.getString("reportUrl");

            Debugger.d("gameCollectReportData|reportData|" + gameCollecData);
            String reportUrlFinal = "";
            if (AppInfoData.getNetWorkEnvConstants()==NetWorkEnvConstants.HTTPS)
                reportUrlFinal = "https://collector.example/_s.gif";
            else
                reportUrlFinal = "http://collector.example/_s.gif";
            if (!TextUtils.isEmpty(reportUrl)) {
                reportUrlFinal = reportUrl;
            }
            // Values keep their JSON types; for example {"lv":5,"tag":"a"} yields the Integer 5
            // and the String "a", and nested objects stay JSONObject.
            JSONObject obj = new JSONObject(gameCollecData);

            Map<String, Object> dataToServer = new HashMap<>();

            Iterator<String> iterator = obj.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();

                dataToServer.put(key, obj.get(key));
            }
            Debugger.i("gameCollectReportData|dataToServer|" + dataToServer.toString());
            HttpUtility.getInstance().jsonRequest(reportUrlFinal, dataToServer, new Callback() {
                @Override
                public String parseNetworkResponse(Response response) {
                    Debugger.i(String.format("gameCollectReportData|engine collection response : %s", response.message()));
                    return null;
                }

                @Override
                public void onError(Call call, Response response, Exception exception) {
                    exception.printStackTrace();
                }

                @Override
                public void onError(Call call, Exception exception) {
                    exception.printStackTrace();
                }

                @Override
                public void onResponse(Object result) {
                    Debugger.i("gameCollectReportData|engine collection result : %s" + result);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a fastjson string with the manufacturer, model, OS version, app version code,
     * network type, screen size and the device id from getImei.
     */
    public String getSdkParams() {
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("_manufacturer", Build.MANUFACTURER);
        jsonObject.put("_model", appTool().getModel());
        jsonObject.put("_os", "Android");
        jsonObject.put("_os_version", appTool().getSystemVersion());
        jsonObject.put("_app_version", appTool().getAppVersionCode());
        jsonObject.put("_wifi", NetworkUtil.getNetWorkType(getContext()));
        jsonObject.put("_screen_width", screenTool().getWidth());
        jsonObject.put("_screen_height", screenTool().getHeight());
        jsonObject.put("_device_id", getImei());
        Debugger.i("BJMCollectMediator|getSdkParams|" + jsonObject.toJSONString());
        return jsonObject.toJSONString();
    }

    //判断是否是新版本首次安装启动，根据应用版本号判断
    private boolean isFirstLaunch(Context context) {
        // Decides once per process whether this is the first launch of the current versionCode and
        // caches the answer in the static sLaunchStatus; later calls return the cached answer
        // without reading preferences. Example: with "41" stored and current 42, it writes "42",
        // sets status 1 and returns true; the next process on 42 gets status 2 and false.
        if (sLaunchStatus == 0) {
            int curVersionCode = 0;
            try {
                PackageManager pm = context.getPackageManager();
                PackageInfo pinfo = pm.getPackageInfo(context.getPackageName(), 0);
                curVersionCode = pinfo.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                // If the package lookup fails, version 0 is compared and stored instead.
                curVersionCode = 0;
                e.printStackTrace();
            }
            // This is the preferences file named after the package, the same file reportEventToGam
            // uses for its local id.
            SharedPreferences sp = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);

            if (sp.contains("VERSION_FIRST_LAUNCH_SDK")) {
                final String versionCode = sp.getString("VERSION_FIRST_LAUNCH_SDK", "");
                if (versionCode.equals(String.valueOf(curVersionCode))) {
                    sLaunchStatus = 2;
                    return false;
                }
            }

            // Reached when no version is stored or the stored one differs; the current code is
            // committed synchronously before returning true.
            sLaunchStatus = 1;
            //记录当前版本号
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("VERSION_FIRST_LAUNCH_SDK", String.valueOf(curVersionCode));
            editor.commit();
            return true;
        } else if (sLaunchStatus == 1) {
            return true;
        }
        return false;
    }

    //优先取HWY组件的uid，找不到该组件时取账号信息中的uid
    public String resolveUid() {
        // Prefers the uid from the registered HwyProtocol component. Only when that component is
        // missing does it fall back to account info, and it returns "" when account info is null
        // too. The result is logged on every call.
        String uid = "";
        try {
            uid = ComponentPool.getInstance().getComponent(HwyProtocol.class).uid();
        } catch (NotFoundComponentException e) {
            if (accountInfo() != null) {
                uid = accountInfo().getUid();
            }
        }
        Debugger.i("collection uid:" + uid);
        return uid;
    }

    //去重合并
    private boolean checkIsNeedSendAndRecordEvents(int eventId) {
        // The first call loads the stored ids into mCollectionSteps, skipping empty pieces and
        // duplicates; for example "-1||-2|-1" loads [-1, -2].
        if (mCollectionSteps == null) {
            mCollectionSteps = new ArrayList<>();
            SharedPreferences pSharedPref = getContext().getSharedPreferences("playerprefs", Context.MODE_PRIVATE);
            if (pSharedPref.contains(SP_RECORD_COLLECTION_STEPS)) {
                String stepFromSP = pSharedPref.getString(SP_RECORD_COLLECTION_STEPS, "");
                String[] pStepsString = stepFromSP.split("\\|");

                if (null != pStepsString && pStepsString.length > 0) {
                    for (String pStr : pStepsString) {
                        if (null != pStr && !"".equals(pStr)) {
                            // A stored piece that is not an integer throws NumberFormatException
                            // out to collectApplication.
                            int pInt = Integer.valueOf(pStr);
                            if (!mCollectionSteps.contains(pInt)) {
                                mCollectionSteps.add(Integer.valueOf(pInt));
                            }
                        }
                    }
                }
            }
        }

        boolean pSameEventId = false;
        // The list is non-null here because it was created above if missing.
        if (null != mCollectionSteps && mCollectionSteps.contains(eventId)) {
            pSameEventId = true;
        } else {
            pSameEventId = false;
        }

        //本地没有步骤记录，上传application采集，并将步骤信息写入本地
        if (!pSameEventId) {
            // A new id is appended and the whole list is rewritten; for example [-1, -2] plus -5
            // stores "-1|-2|-5". It then returns true so the caller reports the step, while a
            // known id returns false and writes nothing.
            String pDataToSave = "";
            mCollectionSteps.add(eventId);
            for (int i = 0; i < mCollectionSteps.size(); i++) {
                if (i > 0) {
                    pDataToSave += "|";
                }
                pDataToSave += String.valueOf(mCollectionSteps.get(i));
            }
            SharedPreferences pSharedPref = getContext().getSharedPreferences("playerprefs", Activity.MODE_PRIVATE);
            SharedPreferences.Editor pEditor = pSharedPref.edit();
            pEditor.putString(SP_RECORD_COLLECTION_STEPS, pDataToSave);
            pEditor.commit();
        }

        return !pSameEventId;
    }

    /**
     * Returns the unique id from the registered AppsflyerProtocol component, or "" when none is
     * registered. The value feeds AppInfoData, activate, createRole, enterGame and the overseas
     * extendE5 in sdkLoginFinish.
     */
    private String getAppflyerId() {
        try {
            return ComponentPool.getInstance().getComponent(AppsflyerProtocol.class).getUnigueId();
        } catch (NotFoundComponentException e) {
            return "";
        }
    }
}
