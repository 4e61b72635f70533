/*
 * Answers game-side queries and permission checks for the host game. Each call looks up optional
 * permission and collector implementations from FTMediator and uses a default when one is absent.
 * enterGame saves the area, server, role and a seconds timestamp under a per-uid key.
 * loginSuccessParams later reads that key and copies the values into the login event as last_*
 * fields, so enterGame must run for a uid before login data can carry them. Permission answers are
 * the strings "0" for granted and "1" for not granted.
 */
package sdk.proxy.mediator;

import com.alibaba.fastjson.JSONObject;

import com.dratetor.proxy.utils.AppUtil;
import com.dratetor.proxy.utils.ApplicationUtil;
import com.dratetor.proxy.utils.GameProxyUtil;
import com.dratetor.proxy.utils.JsonTool;
import com.dratetor.proxy.utils.LogUtil;
import com.dratetor.proxy.utils.ScreenUtil;
import com.dratetor.proxy.utils.StringUtil;

import gf.roundtable.util.FTMediator;

import sdk.protocol.ICollectProtocol;
import sdk.protocol.IPermissionProtocol;
import sdk.protocol.IRTCommonProtocol;
import sdk.protocol.base.RTPlugin;
import com.dratetor.router.utils.Params;

public class BJMRTMediator extends RTPlugin implements IRTCommonProtocol {
    /**
     * Granted value for the string permission results; "1" is returned when permissions are not
     * held.
     */
    private final String PERMISSION_GRANT = "0";

    /**
     * Prefix for the stored proxy-info key; the current uid is appended, so each uid has its own
     * saved entry, which enterGame writes and loginSuccessParams reads.
     */
    private final String PROXY_INFO = "sdk.proxy.gameinfo.";
    private final String PROXY_AREA = "area";
    private final String PROXY_SERVER_ID = "serverId";
    private final String PROXY_SERVER_NAME = "serverName";
    private final String PROXY_ROLE_ID = "roleId";
    private final String PROXY_LAST_ENTER_GAME_TIME = "";

    /**
     * Holds only what setGameArea last stored; it stays empty until that call and is read by
     * enterGame.
     */
    private String mArea = "";

    private boolean isOnCreate;
    /**
     * Becomes true once the collector is activated, so later permission checks on this instance do
     * not activate or start it again.
     */
    private boolean isNeedCollect;

    private String cnDomain = "api1.host-one.example`api2.host-one.example`api1.host-two.example";
    private String twDomain = "api.host-three.example";
    private String usDomain = "api.host-four.example";
    private String krDomain = "api.host-five.example";
    private String thDomain = "api-th.host-six.example";
    private String vnDomain = "api-vn.host-six.example";
    private String jaDomain = "api.host-four.example";
    private String mysDomain = "api.host-four.example";

    @Override
    public String getDomain() {
        String domain = mGlobal.getProjectInfo().getYcDomain();
        LogUtil.i("BJMRTMediator|getDomain|" + domain);
        return domain;
    }

    public void eventStatistic(Params params) {

        params.getString("Name").equalsIgnoreCase("set_game_exit");
    }

    @Override
    public void enterGame() {
        // 缓存进入游戏的相关信息（用于登录成功过后对比最后一次的数据）

        JSONObject enterInfo = new JSONObject();
        enterInfo.put(PROXY_AREA, mArea);
        enterInfo.put(PROXY_SERVER_ID, gameInfo().getServerID());
        enterInfo.put(PROXY_SERVER_NAME, gameInfo().getServerName());
        enterInfo.put(PROXY_ROLE_ID, gameInfo().getRoleId());
        // Seconds by integer division: 1700000123456 ms / 1000 gives "1700000123".
        enterInfo.put(PROXY_LAST_ENTER_GAME_TIME, String.valueOf(System.currentTimeMillis() / 1000));
        // Writes under the same key each time, so a later enterGame for the same uid replaces the
        // earlier entry.
        ApplicationUtil.saveProxyInfo(getContext(), PROXY_INFO + gameInfo().getUid(), enterInfo.toString());
    }

    public void checkRequisitePermissions() {
        // 非游戏内的权限回调
        IPermissionProtocol iPermissionProtocol = FTMediator.getInstance().navigation(IPermissionProtocol.class);
        // With no permission implementation registered, Unity is told at once that the check
        // succeeded; when one exists, nothing is sent from here.
        if (iPermissionProtocol == null) {
            JSONObject item = GameProxyUtil.createEventWithSuccess("doCheckRequisitePermissions", "");
            GameProxyUtil.callUnity(item.toString());
        }
    }

    public void checkPermissions(Params params) {
        // 非游戏内的权限回调
        IPermissionProtocol iPermissionProtocol = FTMediator.getInstance().navigation(IPermissionProtocol.class);
        if (iPermissionProtocol == null) {
            JSONObject item = GameProxyUtil.createEventWithSuccess("doCheckPermissions", "");
            GameProxyUtil.callUnity(item.toString());
        }
    }

    /**
     * The result starts as granted and becomes "1" only when a permission implementation exists,
     * the bjm_permission metadata is non-empty and hasSelfPermissions returns false.
     */
    public String gameHasRequisiteSelfPermissions() {

        // 默认视为已授权
        String result = "0";

        // 获取到代理实现
        IPermissionProtocol iPermissionProtocol = FTMediator.getInstance().navigation(IPermissionProtocol.class);

        ICollectProtocol iCollectProtocol = FTMediator.getInstance().navigation(ICollectProtocol.class);

        if (iPermissionProtocol != null) {
            String permissionStr = AppUtil.getMetaData(getActivity(), "bjm_permission");
            if (StringUtil.isEmpty(permissionStr)) {
                LogUtil.i("没有找到需要请求的权限");
            } else {
                LogUtil.i("需要检测的权限:" + permissionStr);
                // The metadata holds permission names separated by backticks, e.g. "A`B" splits
                // into {"A", "B"}.
                String[] tempArray = permissionStr.split("`");
                if (tempArray != null && tempArray.length > 0) {
                    result = iPermissionProtocol.hasSelfPermissions(tempArray) ? PERMISSION_GRANT : "1";
                }
            }
        }

        // 权限已满足且targetSdkVersion >= 23时激活收集器(仅一次)
        if (PERMISSION_GRANT.equals(result) && AppUtil.getTargetSdkVersion(getContext()) >= 23) {
            // The collector starts only when permissions are granted, target SDK is 23 or higher,
            // a collector exists, it is not yet active and the enter type is 1; otherwise
            // isNeedCollect stays false and a later call can try again.
            if (iCollectProtocol != null && !isNeedCollect) {
                if (mGlobal.getProjectInfo().getEnterType() == 1) {
                    isNeedCollect = true;// 标识收集器已激活
                    // activate runs before start on the collector.
                    iCollectProtocol.activate();
                    iCollectProtocol.start();
                }
            }
        }

        // A granted result also sends the success event to Unity, matching the no-implementation
        // path in checkRequisitePermissions.
        if (PERMISSION_GRANT.equals(result)) {
            JSONObject item = GameProxyUtil.createEventWithSuccess("doCheckRequisitePermissions", "");
            GameProxyUtil.callUnity(item.toString());
        }

        return result;
    }

    /**
     * Takes backtick-separated permission names. Any exception, such as a null argument, gives
     * "1", and with no permission implementation the answer is "0".
     */
    public String gameHasSelfPermissions(String permissions) {
        // 获取到代理实现
        IPermissionProtocol iPermissionProtocol = FTMediator.getInstance().navigation(IPermissionProtocol.class);
        if (iPermissionProtocol != null) {
            try {
                String[] tempArray = permissions.split("`");
                return iPermissionProtocol.hasSelfPermissions(tempArray) ? PERMISSION_GRANT : "1";
            } catch (Exception e) {
                e.printStackTrace();
                return "1";
            }
        } else {
            return PERMISSION_GRANT;
        }
    }

    /**
     * 获取gaid
     *
     * @return
     */
    public String getGaid() {
        ICollectProtocol iCollectProtocol = FTMediator.getInstance().navigation(ICollectProtocol.class);
        // Returns an empty string when no collector is registered; otherwise gaid() is called
        // twice, once for the log and once for the result.
        if (iCollectProtocol != null) {
            LogUtil.i("gaid : " + iCollectProtocol.gaid());
            return iCollectProtocol.gaid();
        }
        return "";
    }

    public void setGameArea(String gameArea) {
        // Kept only in memory; the next enterGame call records it.
        mArea = gameArea;
    }

    /**
     * 获取当前APP的包名
     *
     * @return
     */
    public String getPackageName() {
        return AppUtil.getCurrentAppPackageName(getContext());
    }

    /**
     * 获取分辨率
     *
     * @return
     */
    public String getResolution() {
        return ScreenUtil.getScreen(getActivity());
    }

    /**
     * 获取地区
     *
     * @return
     */
    public String getSdkRegion() {
        // Reads the area from project info, not the value stored by setGameArea.
        return mGlobal.getProjectInfo().getGameArea();
    }

    /**
     * 收集器 设置debug日志开关
     *
     * @param isOpen true 开，false 关
     */
    private void setDebugLog(boolean isOpen) {
        // 获取到代理实现
        ICollectProtocol iCollectProtocol = FTMediator.getInstance().navigation(ICollectProtocol.class);
        // Does nothing when no collector implementation is registered.
        if (iCollectProtocol != null) {
            iCollectProtocol.setDebugLog(isOpen);
        }
    }

    public void loginSuccessParams(JSONObject params) {
        try {
            // Reads the entry that enterGame saved for the current uid.
            String tempStr = ApplicationUtil.getProxyInfoByKey(getContext(), PROXY_INFO + gameInfo().getUid());
            JsonTool json = new JsonTool(tempStr);
            String lastArea = json.getString(PROXY_AREA);
            String lastServerID = json.getString(PROXY_SERVER_ID);
            String lastServerName = json.getString(PROXY_SERVER_NAME);
            String lastRoleId = json.getString(PROXY_ROLE_ID);
            String lastEnterGameTime = json.getString(PROXY_LAST_ENTER_GAME_TIME);

            // Expects params to hold eventData with an "obj" JSONObject; the last_* fields are
            // added to that object in place, so the caller sees them through params.
            JSONObject eventData = (JSONObject) params.get("eventData");
            JSONObject extend = (JSONObject) eventData.get("obj");
            extend.put("last_area", lastArea);
            extend.put("last_server_id", lastServerID);
            extend.put("last_server_name", lastServerName);
            extend.put("last_role_id", lastRoleId);
            extend.put("last_enter_time", lastEnterGameTime);
        } catch (Exception e) {
            // A missing or non-object eventData or obj throws here, and params is left without the
            // last_* fields.
            e.printStackTrace();
        }
    }
}
