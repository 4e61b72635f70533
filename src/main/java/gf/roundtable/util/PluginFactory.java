/*
 * Builds the SDK's plugin registry and project settings in the shared RTGlobal singleton. init
 * reads sdk.xml into the static map and copies its values into the project info and per-plugin
 * parameter maps; createObject loads one generated binder class per configured plugin name and
 * asks it to register itself, with the put* methods as entry points that add plugins, events and
 * relations to RTGlobal. adPluginInit and adPluginInitNew then set the ad code and turn ad
 * collection on or off for plugins already registered. Both ad methods need init first, and their
 * per-plugin toggles only reach plugins that createObject has already registered.
 */
package gf.roundtable.util;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.dratetor.proxy.utils.JsonUtil;
import com.dratetor.proxy.utils.LogUtil;
import com.dratetor.proxy.utils.StringUtil;
import com.leon.channel.helper.ChannelReaderUtil;

import sdk.proxy.component.impl.ChannelUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import sdk.protocol.base.RTBasePlugin;
import sdk.protocol.base.RTGlobal;
import com.dratetor.router.utils.Params;

public class PluginFactory {
    private static RTGlobal mGlobal = RTGlobal.getInstance();

    /**
     * Parsed sdk.xml entries from the last init call, keyed by the Name attribute, each holding
     * "value" and "type". The ad methods read it later and treat an empty map as a failed or
     * missing init.
     */
    private static Map<String, Params> map = new HashMap<>();

    public static void createObject() {
        synchronized (PluginFactory.class) {
            // Registration runs only while RTGlobal holds no plugins, so repeated calls do nothing
            // once any plugin is present.
            if (mGlobal.getPlugins().size() == 0) {
                String[] splitPlugins = mGlobal.getCurrentPlugins().split(",");
                for (int i = 0; i < splitPlugins.length; i++) {
                    try {
                        // For a configured name "abc" this loads the class
                        // sdk.proxy.gen.abc_bind_plugin.
                        String path = "sdk.proxy.gen." + splitPlugins[i] + "_bind_plugin";
                        LogUtil.i(String.format("create plugin : %s", path));
                        Class<?> bindPlugin = Class.forName(path);
                        // Each of the three static hooks is invoked in its own try, so a missing
                        // or failing hook does not stop the other two.
                        try {
                            bindPlugin.getMethod("registerPlugin").invoke(null);
                        } catch (Exception e) {
                        }
                        try {
                            bindPlugin.getMethod("registerEvents").invoke(null);
                        } catch (Exception e) {
                        }
                        try {
                            bindPlugin.getMethod("registerRelated").invoke(null);
                        } catch (Exception e) {
                        }
                    } catch (ClassNotFoundException e) {
                        // A name with no binder class is logged and skipped, and the loop goes on
                        // with the next name.
                        LogUtil.i(String.format("在对应插件中的FTPlugin注解中，设置运营商标识符 : %s", splitPlugins[i]));
                    }
                }
            }
        }
    }

    public static void init(Context context) {
        synchronized (PluginFactory.class) {
            // Replaces the shared map wholesale; if the file cannot be opened or parsed, the map
            // is empty and every setting below falls back to its default.
            map = Util.resolveClassXml(context, "sdk.xml");

            // Missing keys default to the empty string, except gamePayRate ("100") and
            // permissionTipsType ("4").
            String ycPlugins = map.get("ycPlugins") == null ? "" : map.get("ycPlugins").getString("value");

            mGlobal.getProjectInfo().setOperator(map.get("Operator") == null ? "" : map.get("Operator").getString("value"));
            // The other operator is the first comma-separated entry of ycPlugins, so "x,y" gives
            // "x".
            mGlobal.getProjectInfo().setOtherOperator(ycPlugins.split(",")[0]);

            mGlobal.getProjectInfo().setPlugins(map.get("Plugins") == null ? "" : map.get("Plugins").getString("value"));
            mGlobal.getProjectInfo().setOtherPlugins(ycPlugins);
            mGlobal.getProjectInfo().setAppTitle(map.get("appCode") == null ? "" : map.get("appCode").getString("value"));
            mGlobal.getProjectInfo().setAppKey(map.get("appKey") == null ? "" : map.get("appKey").getString("value"));
            mGlobal.getProjectInfo().setServerVersion(map.get("sdkParamsUrlVersion") == null ? "" : map.get("sdkParamsUrlVersion").getString("value"));
            mGlobal.getProjectInfo().setAppId(map.get("appId") == null ? "" : map.get("appId").getString("value"));
            mGlobal.getProjectInfo().setLanguageName(map.get("languageName") == null ? "" : map.get("languageName").getString("value"));
            mGlobal.getProjectInfo().setArea(map.get("sdkParamsArea") == null ? "" : map.get("sdkParamsArea").getString("value"));
            mGlobal.getProjectInfo().setSdkVersion(map.get("sdkVersion") == null ? "" : map.get("sdkVersion").getString("value"));
            mGlobal.getProjectInfo().setExtraSign(map.get("extraSign") == null ? "" : map.get("extraSign").getString("value"));
            mGlobal.getProjectInfo().setYcDomain(map.get("sdkParamsDomain") == null ? "" : map.get("sdkParamsDomain").getString("value"));
            mGlobal.getProjectInfo().setBuglyId(map.get("buglyId") == null ? "" : map.get("buglyId").getString("value"));
            mGlobal.getProjectInfo().setCrcValue(map.get("crcValue") == null ? "" : map.get("crcValue").getString("value"));
            mGlobal.getProjectInfo().setPublicKey(map.get("publicKey") == null ? "" : map.get("publicKey").getString("value"));
            mGlobal.getProjectInfo().setGameShareFlag(map.get("gameShare") == null ? "" : map.get("gameShare").getString("value"));
            mGlobal.getProjectInfo().setGamePayRate(map.get("gamePayRate") == null ? "100" : map.get("gamePayRate").getString("value"));
            mGlobal.getProjectInfo().setPermissionTipsType(map.get("permissionTipsType") == null ? "4" : map.get("permissionTipsType").getString("value"));
            mGlobal.getProjectInfo().setProDomain(map.get("proDomain") == null ? "" : map.get("proDomain").getString("value"));
            mGlobal.getProjectInfo().setSitDomain(map.get("sitDomain") == null ? "" : map.get("sitDomain").getString("value"));
            mGlobal.getProjectInfo().setNewPushDomain(map.get("newPushDomain") == null ? "" : map.get("newPushDomain").getString("value"));
            String enterType = (map.get("gameAssetsType") == null ? "" : map.get("gameAssetsType").getString("value"));
            // The enter type is set only when present; a non-numeric value makes Integer.parseInt
            // throw, which ends init before the per-plugin parameters are stored.
            if (!StringUtil.isEmpty(enterType)) {
                mGlobal.getProjectInfo().setEnterType(Integer.parseInt(enterType));
            }
            String[] splitPlugins = mGlobal.getCurrentPlugins().split(",");
            HashMap<String, Params> sdkMapParams = new HashMap<>();
            // Every configured plugin name gets a Params entry, even one with no sdkParams_ key in
            // sdk.xml.
            for (int i = 0; i < splitPlugins.length; i++) {
                Params params = new Params();
                String SdkParamsData = map.get("sdkParams_" + splitPlugins[i]) == null ? "" : map.get("sdkParams_" + splitPlugins[i]).getString("value");
                // The value under sdkParams_<name> is parsed as a JSON object into a string map,
                // and a blank value gives an empty map.
                params.setParams(SdkParamsData.trim().length() == 0 ? new HashMap<String, String>() : JSONObject.parseObject(SdkParamsData, Map.class));
                sdkMapParams.put(splitPlugins[i], params);
            }
            mGlobal.setSdkMapParams(sdkMapParams);
        }
    }

    public static void adPluginInit() {
        synchronized (PluginFactory.class) {
            // An empty map means init has not run or sdk.xml could not be read, so no ad settings
            // are applied.
            if (map.size() == 0) {
                LogUtil.i("sdk.xml is error");
                return;
            }

            String adCode = map.get("adCode") == null ? "" : map.get("adCode").getString("value");
            String cOfficial = map.get("cOfficial") == null ? "" : map.get("cOfficial").getString("value");
            // sdk.xml takes priority; ChannelUtil is asked for the ad code only when sdk.xml has
            // none, and cOfficial is read there only if that lookup finds a code.
            if (!StringUtil.isEmpty(adCode)) {
                mGlobal.getProjectInfo().setAdCode(adCode);
                mGlobal.getProjectInfo().setcOfficial(cOfficial);
            } else {
                adCode = ChannelUtil.get(mGlobal.getContext(), "adCode");
                if (!StringUtil.isEmpty(adCode)) {
                    LogUtil.i("使用非VasDolly解析广告码");
                    mGlobal.getProjectInfo().setAdCode(adCode);
                    cOfficial = ChannelUtil.get(mGlobal.getContext(), "cOfficial");
                    mGlobal.getProjectInfo().setcOfficial(cOfficial);
                }
            }
            LogUtil.i(String.format(Locale.getDefault(), "adCode = %s, cOfficial = %s", adCode, cOfficial));

            // The channel's plugins value is a JSON array of objects with name and status. Each
            // element that is a JSON object switches ad collection for the plugin with that title,
            // on only when status is exactly "1". Elements that are not objects, and names with no
            // registered plugin, are skipped.
            String plugins = ChannelUtil.get(mGlobal.getContext(), "plugins");
            if (!StringUtil.isEmpty(plugins)) {
                JSONArray jsonArray = JSON.parseArray(plugins);
                for (int i = 0; i < jsonArray.size(); i++) {
                    if (JsonUtil.isJson(jsonArray.getString(i))) {
                        Map<String, String> m = JSONObject.parseObject(jsonArray.getString(i), Map.class);
                        String name = m.get("name");
                        String status = m.get("status");
                        LogUtil.i(String.format("ad name : %s status : %s", name, status));
                        RTBasePlugin basePlugin = (RTBasePlugin) mGlobal.getPluginByTitle(name);
                        if (basePlugin != null) {
                            basePlugin.setAdCollectionOpen("1".equals(status));
                        }
                    }
                }
            }

            // Fall back to the VasDolly channel info
            if (StringUtil.isEmpty(adCode)) {
                // Reached only when neither sdk.xml nor ChannelUtil supplied an ad code; the
                // channel string is parsed as JSON, and a null result leaves the settings as they
                // are.
                String s = ChannelReaderUtil.getChannel(mGlobal.getContext());
                LogUtil.i("channel json = " + s);
                JSONObject channelObject = JSON.parseObject(s);
                if (channelObject == null) {
                    return;
                } else {
                    LogUtil.i(channelObject.toString());
                }
                mGlobal.getProjectInfo().setAdCode(channelObject.getString("adCode"));
                mGlobal.getProjectInfo().setcOfficial(channelObject.getString("cOfficial"));

                // The same name/status toggling as above, read from the plugins field of the
                // channel JSON.
                List<AdCodeInfo.PluginsBean> beans = JSON.parseArray(channelObject.getString("plugins"), AdCodeInfo.PluginsBean.class);
                if (beans == null) {
                    return;
                }
                for (AdCodeInfo.PluginsBean info : beans) {
                    RTBasePlugin basePlugin = (RTBasePlugin) mGlobal.getPluginByTitle(info.name);
                    if (basePlugin == null) {
                        continue;
                    }
                    basePlugin.setAdCollectionOpen("1".equals(info.status));
                }
            }
        }
    }

    /**
     * Same aim as adPluginInit but with two sources only: sdk.xml, then the channel JSON read by
     * ChannelReaderUtil and bound straight into an AdCodeInfo. ChannelUtil is not consulted.
     */
    public static void adPluginInitNew() {
        synchronized (PluginFactory.class) {
            if (map.size() == 0) {
                LogUtil.i("sdk.xml is error");
                return;
            }

            String adCode = map.get("adCode") == null ? "" : map.get("adCode").getString("value");
            String cOfficial = map.get("cOfficial") == null ? "" : map.get("cOfficial").getString("value");
            if (!StringUtil.isEmpty(adCode)) {
                LogUtil.i("adCode in sdk.xml");
                mGlobal.getProjectInfo().setAdCode(adCode);
                mGlobal.getProjectInfo().setcOfficial(cOfficial);
            } else {
                String s = ChannelReaderUtil.getChannel(mGlobal.getContext());
                LogUtil.i("channel json = " + s);
                // A null bean, for example from a null channel string, ends the method without
                // setting the ad code.
                AdCodeInfo adCodeInfo = JSON.parseObject(s, AdCodeInfo.class);
                if (adCodeInfo == null) {
                    return;
                } else {
                    LogUtil.i(adCodeInfo.toString());
                }
                mGlobal.getProjectInfo().setAdCode(adCodeInfo.adCode);
                mGlobal.getProjectInfo().setcOfficial(adCodeInfo.cOfficial);
                // Without a plugins list, the ad code and cOfficial stay set but no plugin's ad
                // collection is changed.
                if (adCodeInfo.plugins == null) {
                    return;
                }
                for (AdCodeInfo.PluginsBean info : adCodeInfo.plugins) {
                    RTBasePlugin basePlugin = (RTBasePlugin) mGlobal.getPluginByTitle(info.name);
                    if (basePlugin == null) {
                        continue;
                    }
                    basePlugin.setAdCollectionOpen("1".equals(info.status));
                }
            }
        }
    }

    /**
     * Picks the receiver class from the isYcProxy flag and instantiates it by reflection with its
     * no-argument constructor; if loading or construction fails, the error is printed and the
     * proxy callback is not set.
     */
    public synchronized static void setupCallback() {
        try {
            Object callback = (RTGlobal.getInstance().isYcProxy()) ? Class.forName("com.GF.framework.YCReceiver").newInstance() : Class.forName("sdk.oldproxy.ProxyReceiver").newInstance();
            RTGlobal.getInstance().setProxyCallback(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void putPluginWithTitle(String title, String className) {
        try {
            // The class must have a public no-argument constructor and be an RTBasePlugin, or the
            // exception is printed and nothing is registered.
            RTBasePlugin basePlugin = (RTBasePlugin) Class.forName(className).newInstance();
            List<String> protocols = new ArrayList<>();
            // getInterfaces lists only the interfaces declared directly on this class, not those
            // inherited from superclasses, so only those simple names become the plugin's
            // protocols.
            Class<?>[] interfaces = basePlugin.getClass().getInterfaces();
            for (Class<?> it : interfaces) {
                LogUtil.i(String.format("add protocol title : %s name : %s", title, it.getSimpleName()));
                protocols.add(it.getSimpleName());
            }
            basePlugin.setTitle(title);
            basePlugin.setProtocols(protocols);
            // contains compares with equals, so whether a second registration under the same title
            // is caught depends on how RTBasePlugin defines equality.
            if (!mGlobal.getPlugins().contains(basePlugin)) {
                mGlobal.putPlugin(basePlugin);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void putPluginWithEvents(String title, Map<String, String> events) {
        try {
            // The first event map stored for a title stays; later calls for that title are
            // ignored.
            if (mGlobal.getEvents(title) == null) {
                mGlobal.putEvent(title, events);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void putRelatedPlugin(String title, String relatedTitle) {
        try {
            // Pairs with an empty title on either side are dropped silently.
            if (StringUtil.isEmpty(title) || StringUtil.isEmpty(relatedTitle)) {
                return;
            }
            mGlobal.putRelated(title, relatedTitle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
