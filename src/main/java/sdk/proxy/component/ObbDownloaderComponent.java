/*
 * Relays expansion-file (OBB) downloads between a download helper and the game. The lifecycle
 * hooks drive the shared helper singleton: it is initialised at application start and reset on
 * each init. It is connected on resume and disconnected on stop. checkObb starts a download only
 * after setPublicKey has stored a non-empty key. The listener turns each progress, resume, pause,
 * failure or completion callback into a DownloadInfo. callGame sends that to Unity as a JSON
 * "doCheckObb" event and also passes it by reflection to an engine helper class named by string,
 * while failures are also reported to the collection component.
 */
package sdk.proxy.component;

import com.alibaba.fastjson.JSONObject;

import com.jalvivel.foundation.bean.AppInfoData;
import com.google.android.vending.expansion.downloader.DownloadProgressInfo;
import com.google.android.vending.expansion.downloader.Helpers;
import com.dratetor.router.component.ExtendServiceComponent;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.model.CollectInfo;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.protocol.function.CollectionProtocol;
import com.dratetor.router.protocol.function.ObbProtocol;
import com.dratetor.router.utils.NotFoundComponentException;
import com.dratetor.router.utils.Params;

import java.util.Arrays;
import java.util.List;

import sdk.proxy.component.helper.ObbDownloadHelper;

/**
 * 下载资源
 */

public class ObbDownloaderComponent extends ExtendServiceComponent implements ObbProtocol {
    /**
     * An empty key means OBB handling is off: checkObb does nothing, ObbPath returns "" and
     * needObb returns false, while publicKey() falls back to the Google pay key from AppInfoData.
     */
    private String publicKey = "";

    @Override
    public void initApplication(Params params) {
        super.initApplication(params);
        // The helper gets the context once, at application start; init below only resets it, so
        // initApplication must run first.
        ObbDownloadHelper.getInstance().init(getContext());
    }

    @Override
    public void init(Params params) {
        super.init(params);
        ObbDownloadHelper.getInstance().reset();
    }

    @Override
    public void checkObb() {
        // Without a key no download is requested and the game receives no doCheckObb event at all.
        if (stringTool().isEmpty(publicKey)) {
            Debugger.info(ObbDownloaderComponent.class.getSimpleName(), "public key is empty");
            return;
        }
        // All helper callbacks go through mListener, so every state the game sees is built by
        // callGame.
        ObbDownloadHelper.getInstance().downloadExpansionFiles(getActivity(), mListener);
    }

    @Override
    public void setPublicKey(String key) {
        this.publicKey = key;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with disconnect in onStop, so the helper is connected only between resume and
        // stop.
        ObbDownloadHelper.getInstance().connect();
    }

    @Override
    public void onStop() {
        super.onStop();
        ObbDownloadHelper.getInstance().disconnect();
    }

    /**
     * Maps each download callback onto DownloadInfo(totalSize, currentSize, speed, percent,
     * status, code, msg); status "1" appears only on completion.
     */
    private ObbDownloadHelper.ObbDownloadListener mListener = new ObbDownloadHelper.ObbDownloadListener() {

        @Override
        public void onDownloadProgress(DownloadProgressInfo downloadProgress) {
            // Sizes are formatted by Helpers.getSpeedString and the percent text is cut at "%",
            // e.g. "42%" becomes "42"; status is "0" and code is "50".
            callGame(new DownloadInfo(Helpers.getSpeedString(downloadProgress.mOverallTotal),
                    Helpers.getSpeedString(downloadProgress.mOverallProgress),
                    Helpers.getSpeedString(downloadProgress.mCurrentSpeed),
                    Helpers.getDownloadProgressPercent(downloadProgress.mOverallProgress, downloadProgress.mOverallTotal).split("%")[0],
                    "0",
                    "50",
                    ""));
        }

        @Override
        public void onDownloadResume(int nextMessage) {
            String msg = "";
            Debugger.i("obb current resume state : %s", nextMessage);
            // Only states 2, 3 and 4 get a localized message; any other state is still sent, with
            // an empty msg.
            switch (nextMessage) {
                case 2:
                    msg = getString("fetch_url");
                    break;
                case 3:
                    msg = getString("connecting");
                    break;
                case 4:
                    msg = getString("downloading");
                    break;
            }
            // "-1" + "00" gives percent "-100", and the raw state number goes out as code.
            callGame(new DownloadInfo("0", "0", "0", "-1" + "00", "0", String.valueOf(nextMessage), msg));
        }

        @Override
        public void onDownloadPaused(int newState) {
            String msg = "";
            Debugger.i("obb current paused state : %s", newState);
            switch (newState) {
                case 7://STATE_PAUSED_BY_REQUEST:
                    // String.format inserts the state number only if the localized text has a
                    // placeholder; extra arguments are otherwise ignored.
                    msg = String.format(getString("paused_by_request"), newState);
                    break;
                case 9://STATE_PAUSED_NEED_CELLULAR_PERMISSION:
                    msg = String.format(getString("paused_need_cellular_permission"), newState);
                    break;
                case 8://STATE_PAUSED_WIFI_DISABLED_NEED_CELLULAR_PERMISSION:
                    msg = String.format(getString("paused_wifi_disabled_need_cellular_permission"), newState);
                    break;
                case 12://STATE_PAUSED_ROAMING:
                    msg = String.format(getString("paused_roaming"), newState);
                    break;
                case 14://STATE_PAUSED_SDCARD_UNAVAILABLE:
                    msg = String.format(getString("paused_sdcard_unavailable"), newState);
                    break;

            }
            // Unlisted pause states are still forwarded with percent "-100" and an empty msg.
            callGame(new DownloadInfo("0", "0", "0", "-1" + "00", "0", String.valueOf(newState), msg));
        }

        @Override
        public void onDownloadFailed(int failedState) {
            String msg = "";
            Debugger.i("obb current failed state : %s", failedState);
            switch (failedState) {
                case 18://STATE_FAILED_CANCELED:
                    msg = String.format(getString("failed_cancel"), failedState);
                    break;
                case 19:// STATE_FAILED:
                    msg = String.format(getString("failed"), failedState);
                    break;
                case 16://STATE_FAILED_FETCHING_URL:
                    msg = String.format(getString("failed_fetching_url"), failedState);
                    break;
                case 15://STATE_FAILED_UNLICENSED:
                    msg = String.format(getString("failed_unlicensed"), failedState);
                    break;
            }
            // Unlike pause and resume, percent here carries the negated state, e.g. state 16 gives
            // "-16". The failure is also sent to collection.
            callGame(new DownloadInfo("0", "0", "0", "-" + failedState, "0", String.valueOf(failedState), msg));
            collect(String.valueOf(failedState));
        }

        @Override
        public void onDownloadComplete() {
            // Completion sends percent "100", status "1" and code "100".
            callGame(new DownloadInfo("0", "0", "0", "100", "1", "100", ""));
        }
    };

    /**
     * Returns "" when no key is set; otherwise the app's OBB directory plus "/" plus the file name
     * the helper reports.
     */
    public String ObbPath() {
        if (stringTool().isEmpty(publicKey)) return "";
        return getContext().getObbDir().getPath() + "/" + ObbDownloadHelper.getInstance().getExpansionAPKFileName();
    }

    /**
     * Returns "1" when needObb is true. It returns "" when the key is empty or the app title and
     * area match a listed pair, compared case-insensitively: title "palacem2" with area "JA" gives
     * "".
     */
    public String crcValue() {
        //若允许姓名和语言都匹配，则不需要下载obb文件
        if (needObb(Arrays.asList(new GameInfo("PalaceM4", "kr"), new GameInfo("PalaceM2", "ja"), new GameInfo("PalaceM3", "tw")))) {
            return "1";
        }
        return "";
    }

    private boolean needObb(List<GameInfo> list) {
        if (stringTool().isEmpty(publicKey)) return false;
        for (GameInfo gameInfo : list) {
            // Both title and area must match the same entry; a title match with another area falls
            // through to the next entry.
            if (projectInfo().getAppTitle().equalsIgnoreCase(gameInfo.getName()) && projectInfo().getArea().equalsIgnoreCase(gameInfo.getArea())) {
                return false;
            }
        }
        return true;
    }

    public String publicKey() {
        // Unlike the other key checks, an empty key is not treated as "off" here but replaced by
        // the stored Google pay key.
        return stringTool().isEmpty(publicKey) ? AppInfoData.getGooglePayKey() : publicKey;
    }


    /***********************************   反射回调游戏 *********************************/
    private void callGame(DownloadInfo info) {
        // Builds {"code":"100","msg":msg,"obj":{totalSize,currentSize,speed,percent,status,code}}.
        // The outer code is always "100", and the state travels in obj.code.
        JSONObject obj = new JSONObject();
        JSONObject data = new JSONObject();
        data.put("totalSize", info.getTotalSize());
        data.put("currentSize", info.getCurrentSize());
        data.put("speed", info.getSpeed());
        data.put("percent", info.getPercent());
        data.put("status", info.getStatus());
        data.put("code", info.getCode());
        obj.put("code", "100");
        obj.put("msg", info.getMsg());
        obj.put("obj", data);

        JSONObject event = gameProxyTool().createEvent("doCheckObb", obj);
        gameProxyTool().callUnity(event.toString());

        // The reflective call takes five strings in this order; status and code are not passed, so
        // the engine side can only tell states apart by percent and msg.
        gameProxyTool().onProxyToEngine("org.zaltador.publish.BJMPublishOBBHelper",
                "onOBBDownloadProgress",
                new Class[]{
                        String.class,
                        String.class,
                        String.class,
                        String.class,
                        String.class
                },
                info.getTotalSize(),
                info.getCurrentSize(),
                info.getSpeed(),
                info.getPercent(),
                info.getMsg());
    }

    /**
     * Immutable carrier of one download update; every field is a preformatted string, ready to be
     * put into JSON unchanged.
     */
    class DownloadInfo {
        private String totalSize;
        private String currentSize;
        private String speed;
        private String percent;
        private String status;
        private String code;
        private String msg;

        public DownloadInfo(String totalSize,
                            String currentSize,
                            String speed,
                            String percent,
                            String status,
                            String code,
                            String msg) {
            this.totalSize = totalSize;
            this.currentSize = currentSize;
            this.speed = speed;
            this.percent = percent;
            this.status = status;
            this.code = code;
            this.msg = msg;
        }

        public String getTotalSize() {
            return totalSize;
        }

        public String getCurrentSize() {
            return currentSize;
        }

        public String getSpeed() {
            return speed;
        }

        public String getPercent() {
            return percent;
        }

        public String getStatus() {
            return status;
        }

        public String getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }
    }

    /**
     * One title and area pair for which needObb reports that no OBB is needed.
     */
    class GameInfo {
        private String name;
        private String area;

        public GameInfo(String name, String area) {
            this.name = name;
            this.area = area;
        }

        public String getName() {
            return name;
        }

        public String getArea() {
            return area;
        }
    }

    private void collect(String codeType) {
        try {
            CollectInfo collectInfo = new CollectInfo();
            collectInfo.setErrorCode(codeType);
            // Sends the failure state as the error code through the collection component's
            // networkError. If no such component is registered, the failure is only logged.
            ComponentPool.getInstance().getComponent(CollectionProtocol.class).networkError(collectInfo);
        } catch (NotFoundComponentException e) {
            Debugger.i(e.getMessage());
        }
    }
}
