/*
 * Runs a one-time global SDK setup when accept is first called, with every later call doing
 * nothing. It puts the application and context into ProxyPool, turns logging on, starts services
 * and injects the protocol fields. It then reads assets/sdk.xml into a Params object, builds a
 * ProjectInfo from it, and sets each component's status and parameters. The order matters:
 * resolveSdkXml, initComponentArgs and initAd use protocol fields that the inject step fills. The
 * ProjectInfo stored by initProjectInfo is read back from ProxyPool by the later steps. When an
 * NktProtocol component is registered, a background LogInfo task then dumps the registered
 * components and event handlers.
 */
package com.dratetor.router.consumer;

import android.app.Application;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import com.dratetor.event.Flow;
import com.dratetor.event.function.Predicate;
import com.dratetor.event.function.consumer.Consumer;
import com.dratetor.event.task.ExecRunnable;
import com.dratetor.event.task.ThreadExecutors;
import com.dratetor.event.task.ThreadToken;
import com.dratetor.router.component.AdServiceComponent;
import com.dratetor.router.component.BaseComponent;
import com.dratetor.router.component.ChannelServiceComponent;
import com.dratetor.router.component.ServiceComponent;
import com.dratetor.router.core.Util;
import com.dratetor.router.helper.ComponentHelper;
import com.dratetor.router.helper.ParamsHelper;
import com.dratetor.router.helper.ToolHelper;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.internal.DefaultLogger;
import com.dratetor.router.model.Constants;
import com.dratetor.router.model.ProjectInfo;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.pool.EventMethodPool;
import com.dratetor.router.pool.ProxyPool;
import com.dratetor.router.process.AutowiredProcess;
import com.dratetor.router.protocol.function.NktProtocol;
import com.dratetor.router.protocol.function.ObbProtocol;
import com.dratetor.router.service.ServiceLoader;
import com.dratetor.router.utils.NotFoundComponentException;
import com.dratetor.router.utils.Params;
import com.dratetor.router.utils.PriorityList;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import sdk.proxy.protocol.ChannelToolProtocol;
import sdk.proxy.protocol.StringToolProtocol;
import sdk.proxy.protocol.XmlToJsonProtocol;

@SuppressWarnings("all")
public class InstallGlobalConsumer implements Consumer {

    /**
     * Used as the Debugger tag both in LogInfo and in initAd.
     */
    private final String TAG = InstallGlobalConsumer.class.getSimpleName();

    // 以下字段由 InstallGlobalConsumer$$Autowired 按名称注入
    private XmlToJsonProtocol xmlToJsonProtocol;

    private ChannelToolProtocol channelToolProtocol;

    private StringToolProtocol stringToolProtocol;

    /**
     * When the project area is "cn", accept casts this field to ServiceComponent, so the injected
     * object must be one.
     */
    private ObbProtocol obbProtocol;

    /**
     * Set to true before any setup step runs, so each later accept call skips the whole body.
     */
    private boolean install;

    private Application application;
    private Context context;

    /**
     * Only stores the two references; accept later passes them to ProxyPool, and resolveSdkXml
     * uses the context to open the asset.
     */
    public InstallGlobalConsumer(Application application, Context context) {
        this.application = application;
        this.context = context;
    }

    /**
     * Background task that reads the component and event pools and writes one Debugger line per
     * component and per event handler; it changes nothing.
     */
    class LogInfo extends ExecRunnable {
        @Override
        public void execute() {
            Flow.just(ComponentPool.getInstance().getAllComponents()).subscribe(new Consumer<BaseComponent>() {
                @Override
                public void accept(BaseComponent baseComponent) {
                    Debugger.info(TAG, "[ROUNDTABLE] => component -> titles:%s protocols:%s class:[%s] group:[%s] status:[%s] has obj:[%s]",
                            baseComponent.getTitles().toString(),
                            baseComponent.getProtocols().toString(),
                            baseComponent.getClass().getCanonicalName(),
                            baseComponent.getGroup(),
                            baseComponent.status(),
                            baseComponent.getObj() != null);
                }
            });

            // Iterates the map returned by snapshot() rather than the live event pool.
            Map<String, PriorityList<EventMethodPool.ComponentEvent>> allEvents = EventMethodPool.getInstance().getAllEvents().snapshot();

            for (final Map.Entry<String, PriorityList<EventMethodPool.ComponentEvent>> entry : allEvents.entrySet()) {
                Flow.just(entry.getValue())
                        .subscribe(new Consumer<EventMethodPool.ComponentEvent>() {
                            @Override
                            public void accept(EventMethodPool.ComponentEvent componentEvent) {
                                String threadMode;
                                // Turns the thread-mode constant into a label; any value other
                                // than BACKGROUND or UI is printed as "default".
                                switch (componentEvent.getThreadMode()) {
                                    case Constants.ThreadMode.BACKGROUND:
                                        threadMode = "background";
                                        break;
                                    case Constants.ThreadMode.UI:
                                        threadMode = "ui";
                                        break;
                                    default:
                                        threadMode = "default";
                                        break;
                                }
                                String key = entry.getKey();
                                // The size is the number of handlers under that event name, so it
                                // repeats on every line for that entry.
                                Debugger.info(TAG, "[ROUNDTABLE] => event -> name:[%s] size:[%s] component:[%s] method's name:[%s] priority:[%s] thread:[%s]",
                                        key, entry.getValue().size(), componentEvent.getTitle(), componentEvent.getMethod().getName(), componentEvent.getPriority(), threadMode);
                            }
                        });
            }

        }
    }

    @Override
    public void accept(Object o) {
        if (!install) {
            install = true;
            // The application and context go into ProxyPool before services start, so they are
            // already set when the later steps run.
            final ProxyPool proxyPool = ProxyPool.getInstance();
            proxyPool.setApplication(application);
            proxyPool.setContext(context);

            // 日志默认开启
            Debugger.setLogger(DefaultLogger.INSTANCE);
            // Logging is switched on here whatever the later sdk.xml values are.
            Debugger.setEnableLog(true);

            // 初始化服务
            ServiceLoader.init();

            // 注入sdk当中由RT管理的protocol参数
            AutowiredProcess.inject(this);

            // 检查sdk系统组件
            checkComponents();

            // 全局sdk.xml当中的参数
            Params sdkXmlParams = new Params();

            // When this flag is off, sdkXmlParams stays empty but is still published under
            // RT_SdkXmlParams.
            if (Util.isResolveSdkXml) {
                resolveSdkXml(sdkXmlParams);
            }

            // 放进项目参数
            ProxyPool.getInstance().putField("RT_SdkXmlParams", sdkXmlParams);

            // When this flag is off, setup ends after publishing the sdk.xml params, with no
            // ProjectInfo, component args or ad setup.
            if (Util.isInitProjectInfo) {
                // 初始化项目信息
                ProjectInfo projectInfo = initProjectInfo(sdkXmlParams);
                // The area is the second underscore-separated part of extraSign, e.g. "x_cn_y"
                // gives "cn" (case ignored), which disables the obb component.
                if (projectInfo.getArea().equalsIgnoreCase("cn")) {
                    if (obbProtocol != null) {
                        ((ServiceComponent) obbProtocol).setStatus(false);
                    }
                }

                // 如果有渠道插件，将渠道写入title
                if (Util.getChannelComponent() != null) {
                    // Reads the channel from the ProjectInfo that initProjectInfo just stored in
                    // ProxyPool.
                    Util.getChannelComponent().addTitle(proxyPool.getProjectInfo().getChannel());
                }

                // The language comes from the sdk.xml languageName key.
                proxyPool.setCurrentLanguageName(proxyPool.getProjectInfo().getLanguageName());

                // Runs only after ProjectInfo and the language are stored in ProxyPool.
                Util.init();

                initComponentArgs(sdkXmlParams);

                // 初始化广告
                if (Util.getChannelComponent() != null) {
                    // Guarded because initAd uses getChannelComponent() without a null check.
                    initAd();
                }

                try {
                    // Used only as a presence check: when no NktProtocol component exists this
                    // throws, and the catch skips scheduling LogInfo.
                    ComponentPool.getInstance().getComponent(NktProtocol.class);

                    // 初始化日志信息
                    ThreadExecutors.run(new LogInfo(), ThreadToken.BACKGROUND);
                } catch (NotFoundComponentException e) {
                }
            }

        }
    }

    /**
     * Reads sdk.xml keys through ParamsHelper, fills a new ProjectInfo, stores it in ProxyPool and
     * returns it. It requires gameAssetsType to parse as an int, extraSign to contain at least one
     * underscore and ycPlugins to be non-null, or a runtime exception ends the setup.
     */
    private ProjectInfo initProjectInfo(Params sdkXmlParams) {
        final String ycPlugins = ParamsHelper.getSdkXmlProperty(sdkXmlParams, "ycPlugins");
        String plugins = ParamsHelper.getSdkXmlProperty(sdkXmlParams, "Plugins");
        final int gameAssetsType = Integer.parseInt(ParamsHelper.getSdkXmlProperty(
                sdkXmlParams, "gameAssetsType"));
        // gameAssetsType 0 selects the Plugins list; any other value, e.g. 1, selects ycPlugins.
        String currentPlugins = gameAssetsType == 0 ? plugins : ycPlugins;

        ProjectInfo projectInfo = new ProjectInfo();
        projectInfo.setAppId(ParamsHelper.getSdkXmlProperty(sdkXmlParams, "appId"));
        projectInfo.setAppKey(ParamsHelper.getSdkXmlProperty(sdkXmlParams, "appKey"));
        projectInfo.setAppTitle(ParamsHelper.getSdkXmlProperty(sdkXmlParams, "appCode"));
        projectInfo.setBuglyId(ParamsHelper.getSdkXmlProperty(sdkXmlParams, "buglyId"));
        projectInfo.setCrcValue(ParamsHelper.getSdkXmlProperty(sdkXmlParams, "crcValue"));
        projectInfo.setEnterType(gameAssetsType);
        projectInfo.setExtraSign(ParamsHelper.getSdkXmlProperty(sdkXmlParams, "extraSign"));
        projectInfo.setArea(projectInfo.getExtraSign().split("_")[1]);
        projectInfo.setProxyDomain(ParamsHelper.getSdkXmlProperty(sdkXmlParams, "sdkParamsDomain"));
        // Stored as whole seconds since the epoch, as a string.
        projectInfo.setFirstReportTime(String.valueOf(System.currentTimeMillis() / 1000));
        projectInfo.setLanguageName(ParamsHelper.getSdkXmlProperty(sdkXmlParams, "languageName"));
        projectInfo.setOperator(ParamsHelper.getSdkXmlProperty(sdkXmlParams, "Operator"));
        // Takes the first comma-separated entry, e.g. "a,b" gives "a"; a value with no comma is
        // used whole.
        projectInfo.setOtherOperator(ycPlugins.split(",")[0]);
        projectInfo.setPermissionTipsType(ParamsHelper.getSdkXmlProperty(sdkXmlParams, "permissionTipsType"));
        projectInfo.setPlugins(plugins);
        projectInfo.setSdkVersion(ParamsHelper.getSdkXmlProperty(sdkXmlParams, "sdkVersion"));
        projectInfo.setServerVersion(ParamsHelper.getSdkXmlProperty(sdkXmlParams, "sdkParamsUrlVersion"));
        projectInfo.setYcPlugins(ycPlugins);
        // Split on commas into the array that initComponentArgs walks, one component title per
        // entry.
        projectInfo.setCurrentPlugins(currentPlugins.split(","));
        projectInfo.setProDomain(ParamsHelper.getSdkXmlProperty(sdkXmlParams, "proDomain"));
        projectInfo.setSitDomain(ParamsHelper.getSdkXmlProperty(sdkXmlParams, "sitDomain"));
        projectInfo.setNewPushDomain(ParamsHelper.getSdkXmlProperty(sdkXmlParams, "newPushDomain"));
        projectInfo.setBugFlyId(ParamsHelper.getSdkXmlProperty(sdkXmlParams, "BugFlyID"));
        // Stored before returning because accept and the later helpers read it back through
        // ProxyPool.
        ProxyPool.getInstance().setProjectInfo(projectInfo);

        if (Util.getChannelComponent() != null) {
            // This sdk.xml adCode is overwritten by the channelToolProtocol value when initAd
            // runs.
            Util.getChannelComponent().setAdCode(ParamsHelper.getSdkXmlProperty(sdkXmlParams, "adCode"));
        }

        return projectInfo;
    }

    /**
     * Opens assets/sdk.xml, converts it to JSON and copies each StringList/String entry into
     * sdkXmlParams as Name to value. It then makes that object the ParamsHelper default. Any
     * exception is printed and swallowed, leaving the params partly filled and the default
     * unchanged.
     */
    private void resolveSdkXml(final Params sdkXmlParams) {
        try {

            InputStream inputStream = context.getAssets().open("sdk.xml");
            // Expects the root object "StringList" holding an array named "String"; any other
            // shape throws and lands in the catch.
            JSONArray jsonArray = xmlToJsonProtocol.toJson(inputStream).getJSONObject("StringList").getJSONArray("String");
            inputStream.close();

            Flow.just(jsonArray).filter(new Predicate() {
                @Override
                public boolean apply(Object o) {
                    // Drops array items that are not JSON objects, so the consumer below receives
                    // only JSONObject entries.
                    return o instanceof JSONObject;
                }
            }).subscribe(new Consumer<JSONObject>() {
                @Override
                public void accept(JSONObject jsonObject) {
                    String name = jsonObject.getString("Name");
                    String value = jsonObject.getString("Value");
                    // An empty Value falls back to the entry's content, e.g. Name "appId", Value
                    // "" and content "123" store appId=123.
                    sdkXmlParams.put(name, ToolHelper.stringTool().isEmpty(value) ? jsonObject.getString("content") : value);
                }
            });

            // 将全局params设置默认值
            ParamsHelper.defaultParams = sdkXmlParams;
        } catch (Exception e) {
            // Reached on a missing asset, a parse failure or an unexpected shape; setup then
            // continues with whatever params were read.
            e.printStackTrace();
        }
    }

    // 检查组件初始化参数
    private void checkComponents() {
        // Every ad service component starts disabled here, and initAd re-enables only those listed
        // with status "1". Components accepted by the ProxyPool predicate get an empty
        // component.params, which initComponentArgs may replace.
        for (BaseComponent t : (List<BaseComponent>) (List) ComponentPool.getInstance().getAllComponents()) {
            if (t instanceof AdServiceComponent) {
                t.setStatus(false);
            }

            if (ProxyPool.getInstance().getPredicate().apply(t)) {
                t.putParams("component.params", new Params());
            }
        }

        // 检查回调当中线程模式
        Map<String, PriorityList<EventMethodPool.ComponentEvent>> events = EventMethodPool.getInstance().getAllEvents().snapshot();
        // Forces UI thread mode on every event handler that belongs to a ChannelServiceComponent
        // and returns void.
        for (Map.Entry<String, PriorityList<EventMethodPool.ComponentEvent>> entry : events.entrySet()) {
            Flow.just(entry.getValue())
                    .filter(new Predicate<EventMethodPool.ComponentEvent>() {
                        @Override
                        public boolean apply(EventMethodPool.ComponentEvent componentEvent) {
                            try {
                                return ComponentPool.getInstance().getComponentByTitle(componentEvent.getTitle()) instanceof ChannelServiceComponent
                                        && componentEvent.getMethod().getReturnType().getName().equalsIgnoreCase("void");
                            } catch (NotFoundComponentException e) {
                                // Handlers whose title matches no registered component keep their
                                // thread mode.
                                return false;
                            }
                        }
                    })
                    .subscribe(new Consumer<EventMethodPool.ComponentEvent>() {
                        @Override
                        public void accept(EventMethodPool.ComponentEvent componentEvent) {
                            // 1 表示ui线程
                            componentEvent.setThreadMode(Constants.ThreadMode.UI);
                        }
                    });
        }
    }

    /**
     * For each current plugin title that has a component, reads sdkParams_<title> from sdk.xml.
     * When that value is a non-empty JSON object, it sets the component's current title and
     * replaces component.params with the parsed map, e.g. sdkParams_foo = {"k":"v"} gives params
     * k=v.
     */
    private void initComponentArgs(Params sdkXmlParams) {
        String[] currentPlugins = ProxyPool.getInstance().getProjectInfo().getCurrentPlugins();
        for (String plugin : currentPlugins) {
            BaseComponent component = ComponentHelper.getComponentByTitle(plugin);
            // Titles with no registered component are skipped.
            if (component != null) {
                String sdkParamsString = ParamsHelper.getSdkXmlProperty(sdkXmlParams, "sdkParams_" + plugin);
                if (!stringToolProtocol.isEmpty(sdkParamsString)) {
                    try {
                        // Parsing once first means invalid JSON throws before setCurrentTitle,
                        // leaving the component's title and params unchanged.
                        JSONObject.parseObject(sdkParamsString);

                        component.setCurrentTitle(plugin);
                        Params params = new Params();
                        Map map = JSONObject.parseObject(sdkParamsString, Map.class);
                        params.setParams(map);
                        component.putParams("component.params", params);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Copies adCode and cOfficial from channelToolProtocol into the channel component and gdtCode
     * into ProjectInfo. It then walks the "plugins" JSON array, enabling each named component
     * whose status is "1".
     */
    private void initAd() {
        Util.getChannelComponent().setAdCode(channelToolProtocol.get("adCode"));
        Util.getChannelComponent().setOfficial(channelToolProtocol.get("cOfficial"));

        String gdtCode = channelToolProtocol.get("gdtCode");
        Debugger.info(TAG, "gdtCode : %s", gdtCode);
        ProxyPool.getInstance().getProjectInfo().setGdtCode(gdtCode);

        String plugins = channelToolProtocol.get("plugins");

        if (!ToolHelper.stringTool().isEmpty(plugins)) {
            JSONArray jsonArray = JSON.parseArray(plugins);
            for (int i = 0; i < jsonArray.size(); i++) {
                // Each entry has its own try, so one malformed entry does not stop the rest.
                try {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String name = jsonObject.getString("name");
                    final String status = jsonObject.getString("status");
                    Debugger.info(TAG, "ad name : %s status : %s", name, status);
                    try {
                        final BaseComponent component = ComponentPool.getInstance().getComponentByTitle(name);
                        // Only the exact string "1" enables a component; any other status, or
                        // none, leaves its current status, which for ad components is the disabled
                        // state set in checkComponents.
                        if ("1".equals(status)) {
                            component.setStatus(true);
                        }
                    } catch (NotFoundComponentException e) {
                        // A name that matches no component is only logged, with the exception
                        // message passed as the tag.
                        Debugger.info(e.getMsg(), name);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }

}
