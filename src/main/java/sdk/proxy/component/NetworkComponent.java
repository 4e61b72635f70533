/*
 * Builds the configuration that NetWorkUtil registers with. init reads the SDK list, report URL,
 * customer email and an optional name-server URL from Params, and setLanguage stores the language.
 * checkDomain later combines these with game JSON from the caller into a NetWorkGameInfo and an
 * info object for NetWorkUtil.register. The jsonArray field is shared: getParams fills it,
 * getGameFileHttp adds host names without duplicates, and checkDomain embeds it under "sdk". init
 * should run before checkDomain, otherwise "sdk" is null in the registered info.
 */
package sdk.proxy.component;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.dratetor.proxy.utils.StringUtil;
import com.dratetor.router.component.ExtendServiceComponent;
import com.dratetor.router.helper.ChannelHelper;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.protocol.function.NetworkProtocol;
import com.dratetor.router.utils.Params;

import java.util.Arrays;

import org.bravivia.network.NetWorkUtil;
import org.bravivia.network.util.NetWorkGameInfo;

/**
 * web获取配置信息服务
 *
 */
public class NetworkComponent extends ExtendServiceComponent implements NetworkProtocol {

    /**
     * 包含不同sdk 配置的json
     */
    private JSONArray jsonArray;
    /**
     * 多语言设置
     */

    private String language = "cn";

    /**
     * Set from p2 in getParams and passed to NetWorkUtil as the update URL.
     */
    private String reportUrl = "";

    /**
     * Set from p3 in getParams and passed to NetWorkUtil in checkDomain.
     */
    private String customerServiceEmail = "";

    @Override
    public void init(Params params) {
        // super.init runs first, then getParams replaces jsonArray, so a second init drops hosts
        // added by earlier checkDomain calls.
        super.init(params);
        getParams(params);
    }

    @Override
    public void setLanguage(String language) {
        Debugger.d("NetworkComponent|set language|" + language);
        // Only stored; nothing is sent until checkDomain runs.
        this.language = null == language || language.isEmpty() ? "cn" : language;
    }

    @Override
    public void checkDomain(String infoJsonString) {
        Debugger.d("NetworkComponent|checkDomain|" + infoJsonString);
        try {
            JSONObject infoObj = JSONObject.parseObject(infoJsonString);
            // infoObj holds the jsonArray reference, so hosts appended by getGameFileHttp below
            // still appear when infoObj is serialized for register.
            infoObj.put("sdk", jsonArray);
            // A missing "game" object gives null, and the next line throws; the catch below logs
            // it and nothing is registered.
            JSONObject gameObj = infoObj.getJSONObject("game");
            String itemNo = gameObj.getString("projectName");
            String userId = gameObj.getString("userId");
            String serverId = gameObj.getString("serverId");
            //实例化sdk间的参数配置文件
            NetWorkGameInfo info = new NetWorkGameInfo(
                    projectInfo().getAppId(), itemNo, projectInfo().getChannel(),
                    projectInfo().getSdkVersion(), userId, serverId
            );
            info.setLanguage(language);
            getGameFileHttp(language);
            Debugger.d(info.toString());
            //注册配置文件
            NetWorkUtil.getInstance().setGameInfo(info);
            NetWorkUtil.getInstance().setUpdateUrl(reportUrl);
            NetWorkUtil.getInstance().deviceId = ChannelHelper.getInstance().getImei();
            NetWorkUtil.getInstance().setCustomerServiceEmail(customerServiceEmail);
            // register runs last, after game info, update URL, device id and email are set on the
            // singleton.
            NetWorkUtil.getInstance().register(getActivity(), infoObj.toString());
        } catch (Exception e) {
            Debugger.d("NetworkComponent|Json 解析异常|" + e.getMessage());
            e.printStackTrace();
        }
    }

    public void u3dCheckDomain(Params params) {
        String infoJsonString = params.getString("info");
        checkDomain(infoJsonString);
    }

    public void u3dSetLanguage(Params params) {
        String language = params.getString("language");
        setLanguage(language);
    }

    private void getParams(Params params) {
        Debugger.d("NetworkComponent|解析params");
        // String.valueOf turns any value into text, so a missing p1 becomes the text "null" rather
        // than null.
        String sdkJsonString = String.valueOf(params.get("p1"));
        reportUrl = params.getString("p2");
        customerServiceEmail = params.getString("p3");
        //设备IP与LDNS查询地址,不设时用 nstool.netease.com
        if (!StringUtil.isEmpty(params.getString("nstoolUrl")))
            NetWorkUtil.getInstance().nstoolUrl = params.getString("nstoolUrl");
        Debugger.d("NetworkComponent|上报URL|" + reportUrl);
        Debugger.i("NetworkComponent|sdkJsonString|" + sdkJsonString);
        Debugger.i("NetworkComponent|customerServiceEmail|" + customerServiceEmail);
        //默认sdk配置
        jsonArray = new JSONArray();
        //参数长度为空返回默认配置
        if (StringUtil.isEmpty(sdkJsonString))
            return;
        //格式转换为JsonArray
        String list[] = sdkJsonString.split("`");
        // Each backtick-separated piece becomes one string element: "x`y" gives ["x","y"]. Empty
        // input returned earlier with an empty array.
        jsonArray.addAll(Arrays.asList(list));
    }

    /**
     * Parses its argument as a JSON object and reads its "url" array. A parse failure is caught
     * and printed, and jsonArray is left unchanged.
     */
    private void getGameFileHttp(String language) {
        JSONArray httpArray = null;
        try {
            JSONObject channelJson = JSON.parseObject(language);
            httpArray = channelJson.getJSONArray("url");
            if (httpArray != null && httpArray.size() > 0) {
                String endpoint;
                for (int i = 0; i < httpArray.size(); i++) {
                    endpoint = httpArray.get(i).toString();
                    if (endpoint != null) {
                        try {
                            int hostStart = endpoint.indexOf("//") + 2;
                            int hostEnd = endpoint.indexOf("/", hostStart);
                            endpoint = endpoint.substring(hostStart, hostEnd);
                            if (jsonArray == null) {
                                jsonArray = new JSONArray();
                            }
                            // An exact string match keeps a host that is already present, from p1
                            // or from an earlier url, from being added twice.
                            if (!jsonArrayContains(endpoint, jsonArray))
                                jsonArray.add(endpoint);
                        } catch (Exception e) {
                            continue;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares subStr with each element's toString. If reading an element throws, for example on a
     * null element, the search stops and reports false.
     */
    private boolean jsonArrayContains(String subStr, JSONArray jarray) {
        String element = "";
        for (int i = 0; i < jarray.size(); i++) {
            try {
                element = jarray.get(i).toString();
                if (subStr.equals(element))
                    return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }
}
