/*
 * Holds process-wide SDK state in a lazily created singleton: the project, game and recharge
 * models, the merged parameters, registered plugins, named events, related-event lists,
 * per-channel SDK parameters, and the current context, activity and application. RTPlugin and
 * RTBase capture getInstance when they are constructed. Plugins are found by protocol or title in
 * registration order, and channel lookups key on the project's channel code. The setters for the
 * application, SDK parameters and event listener must run before the getters that dereference
 * them. Only instance creation is synchronized.
 */
package sdk.protocol.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sdk.protocol.listener.PluginBasicEventListener;
import sdk.protocol.model.GameInfo;
import com.dratetor.router.utils.Params;
import sdk.protocol.model.ProjectInfo;
import sdk.protocol.model.RechargeInfo;

/**
 * Global data.
 */

public class RTGlobal {

    /**
     * Declared volatile so that the double-checked creation in getInstance publishes a fully built
     * object to other threads.
     */
    private volatile static RTGlobal instance;

    private ProjectInfo projectInfo;//项目信息

    private GameInfo gameInfo;//游戏信息

    private RechargeInfo rechargeInfo;//充值信息

    private Params params;

    private Map<String, List<String>> relatedInfo;

    private Object proxyCallback;

    private List<Object> mPlugins;

    private Map<String, Map<String, String>> mEvents;

    /**
     * 获取sdk参数
     */
    private Map<String, Params> sdkMapParams;

    private PluginBasicEventListener pluginBasicEventListener;

    private Context context;

    private Activity activity;

    private Application application;

    /**
     * The models, params and collections start non-null, while sdkMapParams, the listener,
     * context, activity and application stay null until they are set.
     */
    public RTGlobal() {

        projectInfo = new ProjectInfo();

        gameInfo = new GameInfo();

        rechargeInfo = new RechargeInfo();

        params = new Params();

        relatedInfo = new HashMap<>();

        proxyCallback = null;

        mPlugins = new ArrayList<>();

        mEvents = new HashMap<>();

    }

    public static RTGlobal getInstance() {
        // Checks once without the lock for the common path and again under it, so two threads
        // racing on first use create only one instance.
        if (instance == null) {
            synchronized (RTGlobal.class) {
                if (instance == null) {
                    instance = new RTGlobal();
                }
            }
        }
        return instance;
    }

    public Context getContext() {
        // A context set through setContext wins; otherwise this falls back to the application's
        // base context, which requires setApplication to have been called.
        return context == null ? application.getBaseContext() : context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public ProjectInfo getProjectInfo() {
        return projectInfo;
    }

    public GameInfo getGameInfo() {
        return gameInfo;
    }

    public RechargeInfo getRechargeInfo() {
        return rechargeInfo;
    }

    public void setRechargeInfo(RechargeInfo rechargeInfo) {
        this.rechargeInfo = rechargeInfo;

    }

    public boolean isYcProxy() {
        // True for enter types 1 and 2, and false only for 0.
        return getProjectInfo().getEnterType() != RTConsts.PROJECT_TYPE.ENTER_NORMAL_TYPE;
    }

    public void putPlugin(final RTBasePlugin plugin) {
        mPlugins.add(plugin);
    }

    public List<Object> getPlugins() {
        return mPlugins;
    }

    public Object getPluginByProtocol(String protocol) {
        // Returns the first registered plugin, in insertion order, whose protocols contain the
        // name, or null if none do. The unchecked cast assumes every element is an RTBasePlugin.
        for (RTBasePlugin plugin : (List<RTBasePlugin>) (List) mPlugins) {
            if (plugin.getProtocols().contains(protocol)) {
                return plugin;
            }
        }
        return null;
    }

    public Object getPluginByTitle(String title) {
        for (RTBasePlugin plugin : (List<RTBasePlugin>) (List) mPlugins) {
            // The title match ignores case, so "Foo" and "foo" find the same plugin; the first
            // match wins.
            if (plugin.getTitle().equalsIgnoreCase(title)) {
                return plugin;
            }
        }
        return null;
    }

    public String getCurrentPlugins() {
        // Enter type 0 returns the normal plugin string; any other type returns the other plugin
        // string.
        return getProjectInfo().getEnterType() == RTConsts.PROJECT_TYPE.ENTER_NORMAL_TYPE ? getProjectInfo().getPlugins() : getProjectInfo().getOtherPlugins();
    }


    /**
     * sdk渠道参数
     *
     * @param mapParams
     */
    public void setSdkMapParams(Map<String, Params> mapParams) {
        sdkMapParams = mapParams;
    }

    public Map<String, Params> getSdkMapParams() {
        return sdkMapParams;
    }

    public PluginBasicEventListener getPluginBasicEventListener() {
        return pluginBasicEventListener;
    }

    public void setPluginBasicEventListener(PluginBasicEventListener pluginBasicEventListener) {
        this.pluginBasicEventListener = pluginBasicEventListener;
    }

    public Application getApplication() {
        return application;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public Object getProxyCallback() {
        return proxyCallback;
    }

    public void setProxyCallback(Object o) {
        proxyCallback = o;
    }

    public void putEvent(String eventName, Map<String, String> event) {
        mEvents.put(eventName, event);
    }

    public Map<String, String> getEvents(String eventName) {
        return mEvents.get(eventName);
    }

    public Params getChannelParams() {
        // Requires setSdkMapParams to have been called, and returns null when no entry matches the
        // channel code.
        return getSdkMapParams().get(projectInfo.getChannelCode());
    }

    public Params getChannelIntentParams() {
        // Requires a registered plugin whose title matches the channel code and which is an
        // RTChannelPlugin. A missing plugin gives a null reference, and a plugin of another type
        // gives a cast failure.
        return ((RTChannelPlugin) getPluginByTitle(projectInfo.getChannelCode())).getIntentParams();
    }

    public Params getParams() {
        return params;
    }

    public void setParams(Params params) {
        // Passes the argument into the held Params object instead of replacing it, so references
        // already obtained from getParams stay in use.
        this.params.setParams(params);

    }

    public void putRelated(String related, String event) {

        // Appends to the list for the key, creating it on first use. For example,
        // putRelated("a","x") followed by putRelated("a","y") leaves "a" mapped to [x, y];
        // duplicates are kept.
        if (relatedInfo.get(related) == null) {
            List<String> list = new ArrayList<>();
            list.add(event);
            relatedInfo.put(related, list);
        } else {
            relatedInfo.get(related).add(event);
        }

    }

    public Map<String, List<String>> getRelatedInfo() {
        return relatedInfo;
    }
}
