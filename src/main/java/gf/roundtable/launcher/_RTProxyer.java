/*
 * Routes a game's application, activity, account, payment and statistic calls either to every SDK
 * plugin held in the shared RTGlobal or to the single channel plugin returned by FTMediator.
 * `init(Application, Context)` must run first: it stores the application and context, has
 * PluginFactory build the plugins, merges related-plugin parameters, then runs the ad setup and
 * callback wiring. Most fan-out methods post a Runnable to the main thread through
 * ApplicationUtil.runOnMain using the stored context. They loop over `getPlugins()` with a
 * try/catch per plugin, so one plugin's exception is printed and the loop moves on. Successful
 * plugin calls are usually followed by a CheckTool.nktCheck report naming the plugin, the step and
 * its data.
 */
package gf.roundtable.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Environment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.dratetor.proxy.utils.ApplicationUtil;
import com.dratetor.proxy.utils.JsonUtil;
import com.dratetor.proxy.utils.LogUtil;
import com.dratetor.proxy.utils.StringUtil;

import gf.roundtable.consumer.ApplicationLifecycleConsumer;
import gf.roundtable.event.AndroidSchedulers;
import gf.roundtable.event.Observable;
import gf.roundtable.event.consumer.Consumer;
import gf.roundtable.manage.EventManage;
import gf.roundtable.util.ChannelTool;
import gf.roundtable.util.CheckTool;
import gf.roundtable.util.FTMediator;
import gf.roundtable.util.PluginFactory;
import gf.roundtable.util.Util;

import java.io.File;
import java.util.List;
import java.util.Map;

import sdk.protocol.IActivityLifecycleProtocol;
import sdk.protocol.IChannelProtocol;
import sdk.protocol.ICollectProtocol;
import sdk.protocol.IPluginLifecycleProtocol;
import sdk.protocol.IRTCommonProtocol;
import sdk.protocol.base.RTBasePlugin;
import sdk.protocol.base.RTChannelPlugin;
import sdk.protocol.base.RTGlobal;
import sdk.protocol.listener.CheckVersionListener;
import sdk.protocol.listener.InterceptEventListener;
import sdk.protocol.model.AccountInfo;
import com.dratetor.router.utils.Params;
import sdk.protocol.model.PurchaseInfo;
import sdk.protocol.model.RechargeInfo;
import sdk.proxy.mediator.BJMRTMediator;

/**
 * 中间人（RTProxyer 的实现）
 */

public class _RTProxyer {
    /**
     * Shared RTGlobal singleton, taken in the constructor; application, context, activity, plugin
     * list and the per-title parameter maps all live there rather than in this object.
     */
    private RTGlobal mGlobal;

    private boolean isInitRelated;

    /**
     * volatile is what makes the double-checked locking in getInstance correct: another thread
     * cannot see a non-null reference to a half-built object.
     */
    private volatile static _RTProxyer instance;

    /**
     * Double-checked locking: the first null check skips the lock once the instance exists. The
     * second check, inside the lock, stops two threads that both saw null from each building an
     * instance.
     */
    public static _RTProxyer getInstance() {
        if (instance == null) {
            synchronized (_RTProxyer.class) {
                if (instance == null) {
                    instance = new _RTProxyer();
                }
            }
        }
        return instance;
    }

    /**
     * Any instance reads the same RTGlobal singleton, so all state this class uses is shared no
     * matter how the object was obtained.
     */
    public _RTProxyer() {
        mGlobal = RTGlobal.getInstance();
    }

    /**
     * 读取 sdk.xml，按当前插件列表创建插件、注册事件，再读取广告码和回调
     */
    public synchronized void init(Application application, Context context) {
        // Application and context are stored before anything else because every runOnMain call in
        // this class reads the context back from mGlobal.
        mGlobal.setApplication(application);
        mGlobal.setContext(context);
        PluginFactory.init(context);
        PluginFactory.createObject();
        // initRelated runs between plugin creation and ad setup. It walks mGlobal.getPlugins() and
        // adds prefixed related-plugin entries to each title's Params in place.
        initRelated();
        PluginFactory.adPluginInit();
        PluginFactory.setupCallback();
    }

    /**
     * 处理 sdk 发下的事件回调
     *
     * @param callBackCode 事件名
     * @param params       回调参数
     */
    public void handlerEvent(final String callBackCode, final Params params) {
        // Each handlerEvent overload only moves the FTMediator.navigation call onto the main
        // thread; the event name and payload are captured as finals for the Runnable.
        ApplicationUtil.runOnMain(mGlobal.getContext(), new Runnable() {
            @Override
            public void run() {
                FTMediator.getInstance().navigation(callBackCode, params);
            }
        });
    }

    /**
     * 处理 sdk 发下的事件回调，参数为字符串
     *
     * @param callBackCode 事件名
     * @param info         回调信息
     */
    public void handlerEvent(final String callBackCode, final String info) {
        ApplicationUtil.runOnMain(mGlobal.getContext(), new Runnable() {
            @Override
            public void run() {
                FTMediator.getInstance().navigation(callBackCode, info);
            }
        });
    }

    /**
     * 处理 sdk 发下的事件回调，并且不需要参数
     *
     * @param callBackCode 事件名
     */
    public void handlerEvent(final String callBackCode) {
        ApplicationUtil.runOnMain(mGlobal.getContext(), new Runnable() {
            @Override
            public void run() {
                FTMediator.getInstance().navigation(callBackCode);
            }
        });
    }

    /**
     * Sdk 插件一般是单独存在的，但有些sdk插件需要与其他插件关联，
     * 这里把关联插件的参数加上其 title 前缀后合并回去，并合并当前插件的参数
     */
    public void initRelated() {
        // Uses the same monitor as the synchronized init methods. Because Java monitors are
        // reentrant, the call from init does not block, and a concurrent init cannot interleave
        // with the merge.
        synchronized (this) {

            // Double cast through the raw List retypes the list without a copy. The check is
            // unchecked, so a non-RTBasePlugin element only fails with ClassCastException when the
            // loop reaches it.
            final List<RTBasePlugin> mPlugins = (List<RTBasePlugin>) (List) mGlobal.getPlugins();

            for (RTBasePlugin plugin : mPlugins) {

                final String title = plugin.getTitle();

                // The related-info map goes from a plugin title to the titles it depends on. A
                // null or empty list means this plugin keeps only its own parameters.
                final List<String> mRelatedInfo = mGlobal.getRelatedInfo().get(title);

                if (mRelatedInfo != null && mRelatedInfo.size() > 0) {

                    for (String relatedTitle : mRelatedInfo) {

                        // Looks up the related plugin's own sdk parameters by its title. These are
                        // copied, not moved, so the related plugin keeps its entries unchanged.
                        Params params = mGlobal.getSdkMapParams().get(relatedTitle);

                        Params p = null;

                        // An empty related map leaves p null, so nothing prefixed is built for
                        // that related title.
                        if (params.size() != 0) {
                            p = new Params();

                            for (Map.Entry entry : params.getMaps().entrySet()) {

                                // The related title prefix keeps keys apart. Example: related
                                // title "ad" with entry "appId"="123" becomes "ad_appId"="123" in
                                // the current plugin's Params, so it cannot clash with the
                                // plugin's own "appId".
                                p.put(relatedTitle + "_" + entry.getKey(), entry.getValue());

                            }
                        }

                        Params current = mGlobal.getSdkMapParams().get(title);

                        // The prefixed copy is folded into the current plugin's Params object in
                        // mGlobal. With several related titles, the loop repeats this once per
                        // title.
                        current.setParams(p);
                    }

                }
            }
        }
    }

    /**
     * Each application callback builds a fresh ApplicationLifecycleConsumer, wraps the arguments
     * in one of its inner consumer classes and subscribes it to an empty Observable.just().
     */
    public synchronized void initApplication() {
        Observable.just().subscribe(new ApplicationLifecycleConsumer().new OnCreate());
    }

    /**
     * Synchronized like initApplication and init, so attachBaseContext cannot run while another
     * synchronized method of this instance holds the monitor.
     */
    public synchronized void attachBaseContext(Context base) {
        Observable.just().subscribe(new ApplicationLifecycleConsumer().new AttachBaseContext(base));
    }

    public void onApplicationConfigurationChanged(Configuration newConfig) {
        Observable.just().subscribe(new ApplicationLifecycleConsumer().new OnConfigurationChanged(newConfig));
    }

    public void onLowMemory() {
        Observable.just().subscribe(new ApplicationLifecycleConsumer().new OnLowMemory());
    }

    public void onTerminate() {
        Observable.just().subscribe(new ApplicationLifecycleConsumer().new OnTerminate());
    }

    public void onTrimMemory(int level) {
        Observable.just().subscribe(new ApplicationLifecycleConsumer().new OnTrimMemory(level));
    }

    /**
     * The channel plugin may supply the application's Resources. Any exception, including a
     * NullPointerException when no channel is set, falls back to the base context's own resources.
     */
    public Resources getResources(Application application) {
        try {
            return FTMediator.getInstance().getChannel().getResources(application);
        } catch (Exception e) {
            return application.getBaseContext().getResources();
        }
    }

    /**
     * Same fallback as getResources: the channel plugin's theme if it returns one without
     * throwing, otherwise the base context theme.
     */
    public Resources.Theme getTheme(Application application) {
        try {
            return FTMediator.getInstance().getChannel().getTheme(application);
        } catch (Exception e) {
            return application.getBaseContext().getTheme();
        }
    }

    /**
     * System services are also asked of the channel first. On any exception the lookup goes to the
     * base context with the same service name.
     */
    public Object getSystemService(Application application, String name) {
        try {
            return FTMediator.getInstance().getChannel().getSystemService(application, name);
        } catch (Exception e) {
            return application.getBaseContext().getSystemService(name);
        }
    }

    /**
     * The activity is stored synchronously, before the post, so code that runs right after
     * onCreate returns already sees it in mGlobal. A plugin that does not implement
     * IActivityLifecycleProtocol throws ClassCastException, which the per-plugin catch absorbs.
     */
    public void onCreate(final Activity activity) {
        mGlobal.setActivity(activity);
        ApplicationUtil.runOnMain(mGlobal.getContext(), new Runnable() {
            @Override
            public void run() {

                for (Object obj : RTGlobal.getInstance().getPlugins()) {
                    try {
                        ((IActivityLifecycleProtocol) obj).onCreate(activity);
                        // nktCheck is only reached when the plugin's onCreate returned normally; a
                        // throwing plugin gets no check report.
                        CheckTool.nktCheck(((RTBasePlugin) obj).getTitle(), "onCreate", "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * The one caller-supplied Params object is reused for every plugin. Before each plugin's
     * onCreate, setParams is called with that plugin's sdk entry, so what a later plugin receives
     * also depends on what earlier iterations put into the same object.
     */
    public void onCreate(final Activity activity, final Params params) {
        mGlobal.setActivity(activity);
        ApplicationUtil.runOnMain(mGlobal.getContext(), new Runnable() {
            @Override
            public void run() {

                for (Object obj : RTGlobal.getInstance().getPlugins()) {
                    try {
                        params.setParams(RTGlobal.getInstance().getSdkMapParams().get(((RTBasePlugin) obj).getTitle()));
                        ((IActivityLifecycleProtocol) obj).onCreate(activity, params);
                        CheckTool.nktCheck(((RTBasePlugin) obj).getTitle(), "onCreate", "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * The activity result is forwarded unchanged to every plugin on the main thread, and each
     * plugin that returns normally gets an onActivityResult check report.
     */
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        ApplicationUtil.runOnMain(mGlobal.getContext(), new Runnable() {
            @Override
            public void run() {
                for (Object obj : RTGlobal.getInstance().getPlugins()) {
                    try {
                        ((IActivityLifecycleProtocol) obj).onActivityResult(requestCode, resultCode, data);
                        CheckTool.nktCheck(((RTBasePlugin) obj).getTitle(), "onActivityResult", "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Unlike onCreate, onNewIntent and the configuration, permission, destroy, back and restart
     * forwards below send no nktCheck report.
     */
    public void onNewIntent(final Intent intent) {
        ApplicationUtil.runOnMain(mGlobal.getContext(), new Runnable() {
            @Override
            public void run() {
                for (Object obj : RTGlobal.getInstance().getPlugins()) {
                    try {
                        ((IActivityLifecycleProtocol) obj).onNewIntent(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void onConfigurationChanged(final Configuration newConfig) {
        ApplicationUtil.runOnMain(mGlobal.getContext(), new Runnable() {
            @Override
            public void run() {
                for (Object obj : RTGlobal.getInstance().getPlugins()) {
                    try {
                        ((IActivityLifecycleProtocol) obj).onConfigurationChanged(newConfig);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * The permission arrays are passed by reference to every plugin in turn, so a plugin that
     * edits them changes what later plugins see.
     */
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        ApplicationUtil.runOnMain(mGlobal.getContext(), new Runnable() {
            @Override
            public void run() {
                for (Object obj : RTGlobal.getInstance().getPlugins()) {
                    try {
                        ((IActivityLifecycleProtocol) obj).onRequestPermissionsResult(requestCode, permissions, grantResults);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * The activity reference stored by onCreate is not cleared here; only the plugins are told.
     */
    public void onDestroy() {
        ApplicationUtil.runOnMain(mGlobal.getContext(), new Runnable() {
            @Override
            public void run() {
                for (Object obj : RTGlobal.getInstance().getPlugins()) {
                    try {
                        ((IActivityLifecycleProtocol) obj).onDestroy();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void onBackPressed() {
        ApplicationUtil.runOnMain(mGlobal.getContext(), new Runnable() {
            @Override
            public void run() {
                for (Object obj : RTGlobal.getInstance().getPlugins()) {
                    try {
                        ((IActivityLifecycleProtocol) obj).onBackPressed();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * onPause, onStart, onStop and onResume follow the same pattern: forward to every plugin on
     * the main thread, then report a check named after the step.
     */
    public void onPause() {
        ApplicationUtil.runOnMain(mGlobal.getContext(), new Runnable() {
            @Override
            public void run() {
                for (Object obj : RTGlobal.getInstance().getPlugins()) {
                    try {
                        ((IActivityLifecycleProtocol) obj).onPause();
                        CheckTool.nktCheck(((RTBasePlugin) obj).getTitle(), "onPause", "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void onStart() {
        ApplicationUtil.runOnMain(mGlobal.getContext(), new Runnable() {
            @Override
            public void run() {
                for (Object obj : RTGlobal.getInstance().getPlugins()) {
                    try {
                        ((IActivityLifecycleProtocol) obj).onStart();
                        CheckTool.nktCheck(((RTBasePlugin) obj).getTitle(), "onStart", "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    public void onStop() {
        ApplicationUtil.runOnMain(mGlobal.getContext(), new Runnable() {
            @Override
            public void run() {
                for (Object obj : RTGlobal.getInstance().getPlugins()) {
                    try {
                        ((IActivityLifecycleProtocol) obj).onStop();
                        CheckTool.nktCheck(((RTBasePlugin) obj).getTitle(), "onStop", "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Forwards onRestart with no check report.
     */
    public void onRestart() {
        ApplicationUtil.runOnMain(mGlobal.getContext(), new Runnable() {
            @Override
            public void run() {
                for (Object obj : RTGlobal.getInstance().getPlugins()) {
                    try {
                        ((IActivityLifecycleProtocol) obj).onRestart();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * Forwards onResume to every plugin and reports a check for each one that returns normally.
     */
    public void onResume() {
        ApplicationUtil.runOnMain(mGlobal.getContext(), new Runnable() {
            @Override
            public void run() {
                for (Object obj : RTGlobal.getInstance().getPlugins()) {
                    try {
                        ((IActivityLifecycleProtocol) obj).onResume();
                        CheckTool.nktCheck(((RTBasePlugin) obj).getTitle(), "onResume", "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * The empty title selects the initialize-all path in init(title, params). Text that is not
     * JSON still goes through as an empty Params.
     */
    public void init(String json) {
        init("", toParams(json));
    }

    /**
     * Wraps the caller's map in a new Params and then follows the same empty-title path as the
     * JSON overload.
     */
    public void init(Map<String, Object> map) {
        Params params = new Params();
        params.setParams(map);
        init("", params);
    }

    /**
     * Branches on whether the channel plugin already reports isInit. If it does, only a named
     * plugin that is still uninitialized is set up, and initFinish may be fired. If it does not,
     * either all plugins or the one named plugin is initialized, with the channel plugin first and
     * the others 500 ms later.
     */
    public void init(final String title, final Params params) {
        // This branch is taken on a repeat call after the channel is up. It adds single late
        // plugins without re-running channel init.
        if (FTMediator.getInstance().getChannel().isInit()) {
            LogUtil.i(String.format("channel is inited : %s", title));

            if (!StringUtil.isEmpty(title)) {
                final RTBasePlugin plugin = (RTBasePlugin) mGlobal.getPluginByTitle(title);

                if (plugin != null) {

                    if (!plugin.isInit()) {

                        LogUtil.i(String.format("plugin is not inited, start init, title : %s", title));

                        // Runs after a 500 ms delay on the main thread. Each later call for the
                        // same still-uninitialized title schedules another run, because the init
                        // flag is only set inside the Runnable.
                        ApplicationUtil.runOnMainDelayed(mGlobal.getContext(), new Runnable() {
                            @Override
                            public void run() {
                                // A fresh Params per run leaves the caller's object untouched. It
                                // is filled with the caller's values first, then the plugin's own
                                // sdk entry.
                                Params p = new Params();

                                p.setParams(params);

                                p.setParams(mGlobal.getSdkMapParams().get(plugin.getTitle()));

                                try {
                                    ((IPluginLifecycleProtocol) plugin).init(p);
                                    CheckTool.nktCheck(plugin.getTitle(), "init", p);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // setInit(true) sits outside the try, so the plugin counts as
                                // initialized even when its init threw, and later calls through
                                // this branch skip it.
                                plugin.setInit(true);
                            }
                        }, 500);

                    }
                }
            }

            // Example: with channel code "abc", a title of "" or "ABC" fires initFinish for the
            // channel with empty Params and true. Any other title does not.
            if (StringUtil.isEmpty(title) || title.equalsIgnoreCase(mGlobal.getProjectInfo().getChannelCode())) {
                EventManage.getInstance().initFinish(FTMediator.getInstance().getChannel(), new Params(), true);
            }

        } else {

            // An empty title with the channel not yet initialized means every plugin in mGlobal is
            // set up.
            if (StringUtil.isEmpty(title)) {
                //此时初始化所有插件
                for (final Object obj : mGlobal.getPlugins()) {
                    // Each plugin gets its own Params built now, on the calling thread, from the
                    // caller's values plus that plugin's sdk entry; the Runnable captures that
                    // copy.
                    final Params p = new Params();
                    p.setParams(params);
                    p.setParams(mGlobal.getSdkMapParams().get(((RTBasePlugin) obj).getTitle()));

                    LogUtil.i(String.format("init title : %s params : %s", ((RTBasePlugin) obj).getTitle(), p.toString()));

                    // Identity check against the channel plugin. The channel is initialized on the
                    // next main-thread turn and is not marked init here; every other plugin waits
                    // 500 ms and is marked init only if its init returned normally.
                    if (obj == FTMediator.getInstance().getChannel()) {
                        ApplicationUtil.runOnMain(mGlobal.getContext(), new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    ((IPluginLifecycleProtocol) obj).init(p);
                                    CheckTool.nktCheck(((RTBasePlugin) obj).getTitle(), "init", p);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } else {
                        ApplicationUtil.runOnMainDelayed(mGlobal.getContext(), new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    ((IPluginLifecycleProtocol) obj).init(p);
                                    ((RTBasePlugin) obj).setInit(true);
                                    CheckTool.nktCheck(((RTBasePlugin) obj).getTitle(), "init", p);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 500);
                    }
                }
            } else {
                //只初始化对应 title 的插件
                //此时的 params 就不需要添上对应 title 的前置消息
                params.setParams(mGlobal.getSdkMapParams().get(title));
                LogUtil.i(String.format("init title : %s params : %s", title, params.toString()));

                // params has just been merged in place with this title's sdk entry, so the
                // caller's object is changed. The channel title, compared case-insensitively, runs
                // at once; any other title waits 500 ms and is marked init on success.
                if (title.equalsIgnoreCase(mGlobal.getProjectInfo().getChannelCode())) {
                    ApplicationUtil.runOnMain(mGlobal.getContext(), new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The plugin is looked up when the Runnable runs, and a title with
                                // no plugin is silently skipped.
                                if (mGlobal.getPluginByTitle(title) != null) {
                                    ((IPluginLifecycleProtocol) mGlobal.getPluginByTitle(title)).init(params);
                                    CheckTool.nktCheck(title, "init", params);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    ApplicationUtil.runOnMainDelayed(mGlobal.getContext(), new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (mGlobal.getPluginByTitle(title) != null) {
                                    ((IPluginLifecycleProtocol) mGlobal.getPluginByTitle(title)).init(params);
                                    ((RTBasePlugin) mGlobal.getPluginByTitle(title)).setInit(true);
                                    CheckTool.nktCheck(title, "init", params);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 500);
                }
            }
        }
    }

    /**
     * Register completion is fanned out to every plugin on the main thread with the same
     * AccountInfo object.
     */
    public void sdkRegisterFinish(final AccountInfo info) {
        ApplicationUtil.runOnMain(mGlobal.getContext(), new Runnable() {
            @Override
            public void run() {
                for (Object obj : RTGlobal.getInstance().getPlugins()) {
                    try {
                        ((IPluginLifecycleProtocol) obj).sdkAccountRegister(info);
                        CheckTool.nktCheck(((RTBasePlugin) obj).getTitle(), "sdkRegisterFinish", "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * Unlike most fan-outs, both sdkLoginFinish overloads loop on the caller's thread with no
     * runOnMain.
     */
    public void sdkLoginFinish() {
        for (Object obj : RTGlobal.getInstance().getPlugins()) {
            try {
                ((IPluginLifecycleProtocol) obj).sdkLoginFinish();
                CheckTool.nktCheck(((RTBasePlugin) obj).getTitle(), "sdkLoginFinish", "");
                //插件登陆完成
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The same AccountInfo goes to every plugin in turn and into each plugin's check report.
     */
    public void sdkLoginFinish(AccountInfo info) {
        for (Object obj : RTGlobal.getInstance().getPlugins()) {
            try {
                ((IPluginLifecycleProtocol) obj).sdkLoginFinish(info);
                CheckTool.nktCheck(((RTBasePlugin) obj).getTitle(), "sdkLoginFinish", info);
                //插件登陆完成
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Purchase completion goes to every plugin on the main thread, and the PurchaseInfo is
     * reported with each successful call.
     */
    public void rechargeFinish(final PurchaseInfo info) {
        ApplicationUtil.runOnMain(mGlobal.getContext(), new Runnable() {
            @Override
            public void run() {
                for (Object obj : RTGlobal.getInstance().getPlugins()) {
                    try {
                        ((IPluginLifecycleProtocol) obj).rechargeFinish(info);
                        CheckTool.nktCheck(((RTBasePlugin) obj).getTitle(), "rechargeFinish", info);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * The check report for logout carries null data, unlike the empty string most other reports
     * pass.
     */
    public void sdkLogoutFinish() {
        ApplicationUtil.runOnMain(mGlobal.getContext(), new Runnable() {
            @Override
            public void run() {
                for (Object obj : RTGlobal.getInstance().getPlugins()) {
                    try {
                        ((IPluginLifecycleProtocol) obj).sdkLogoutFinish();
                        CheckTool.nktCheck(((RTBasePlugin) obj).getTitle(), "sdkLogoutFinish", null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * The check data is the current game info read from mGlobal when the Runnable runs. Here it is
     * sent as its string form, while createRole and enterGame pass the object itself.
     */
    public void levelChange() {
        ApplicationUtil.runOnMain(mGlobal.getContext(), new Runnable() {
            @Override
            public void run() {
                for (Object obj : RTGlobal.getInstance().getPlugins()) {
                    try {
                        ((IPluginLifecycleProtocol) obj).levelChange();
                        CheckTool.nktCheck(((RTBasePlugin) obj).getTitle(), "levelChange", mGlobal.getGameInfo().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Role creation is signalled with no arguments; plugins read any role details from shared
     * state themselves.
     */
    public void createRole() {
        ApplicationUtil.runOnMain(mGlobal.getContext(), new Runnable() {
            @Override
            public void run() {
                for (Object obj : RTGlobal.getInstance().getPlugins()) {
                    try {
                        ((IPluginLifecycleProtocol) obj).createRole();
                        CheckTool.nktCheck(((RTBasePlugin) obj).getTitle(), "createRole", mGlobal.getGameInfo());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Entering the game is fanned out the same way, with the current game info as check data.
     */
    public void enterGame() {
        ApplicationUtil.runOnMain(mGlobal.getContext(), new Runnable() {
            @Override
            public void run() {
                for (Object obj : RTGlobal.getInstance().getPlugins()) {
                    try {
                        ((IPluginLifecycleProtocol) obj).enterGame();
                        CheckTool.nktCheck(((RTBasePlugin) obj).getTitle(), "enterGame", mGlobal.getGameInfo());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Decides on the main thread whether the channel SDK must show its login or a login-success
     * event can be sent with account data held by ChannelTool. Any exception in the whole sequence
     * is printed and nothing is sent.
     */
    public void login(final String serverId) {

        ApplicationUtil.runOnMain(mGlobal.getContext(), new Runnable() {
            @Override
            public void run() {
                try {
                    // Removes a "pic_cache" entry under external storage if one exists.
                    // File.delete only removes a file or an empty directory, and its boolean
                    // result is ignored.
                    if (new File(Environment.getExternalStorageDirectory() + File.separator + "pic_cache").exists()) {
                        new File(Environment.getExternalStorageDirectory() + File.separator + "pic_cache").delete();
                    }

                    // An empty serverId leaves the stored server id unchanged, and it also rules
                    // out the re-login check further down.
                    if (!StringUtil.isEmpty(serverId)) {
                        mGlobal.getGameInfo().setServerID(serverId);
                    }

                    RTChannelPlugin plugin = FTMediator.getInstance().getChannel();

                    // The account record is filled from ChannelTool before the branch, but only
                    // the paths that call EventManage.login use it.
                    AccountInfo accountInfo = new AccountInfo();
                    accountInfo.setPassport(ChannelTool.getPassport());
                    accountInfo.setPassword(ChannelTool.getPassword());
                    accountInfo.setUid(ChannelTool.getUid());
                    accountInfo.setToken(ChannelTool.getToken());
                    accountInfo.setLoginType(ChannelTool.getLoginType());
                    accountInfo.setServerId(ChannelTool.getSid());
                    accountInfo.setPp(ChannelTool.getPp());
                    accountInfo.setTime(ChannelTool.getTime());
                    accountInfo.setType(ChannelTool.getType());
                    accountInfo.setChannel(ChannelTool.getChannel());
                    accountInfo.setAdCode(ChannelTool.getAdCode());
                    accountInfo.setMsg(ChannelTool.getMsg());

                    // When the channel reports no login, a uid already in the game info is enough
                    // to send the login event without the SDK login; with no uid, the channel's
                    // own login runs.
                    if (!plugin.isLogin()) {

                        LogUtil.i("not login");
                        if (!StringUtil.isEmpty(mGlobal.getGameInfo().getUid())) {
                            LogUtil.i("don't exec sdk login");
                            EventManage.getInstance().login(accountInfo);
                            CheckTool.nktCheck(plugin.getTitle(), "login", accountInfo.toString());
                        } else {
                            LogUtil.i("do sdk login");
                            plugin.login();
                            CheckTool.nktCheck(plugin.getTitle(), "login", "");
                        }
                    } else {

                        LogUtil.i("already login");

                        if (!StringUtil.isEmpty(serverId)) {
                            // Re-login needs three things at once: a non-empty serverId, a channel
                            // that asks for it and the game-proxy-login flag. Both flags are
                            // cleared before plugin.login, and the return skips the success event
                            // below.
                            if (plugin.isNeedReLogin() && mGlobal.getGameInfo().isGameProxyLogin()) {
                                plugin.setLogin(false);
                                mGlobal.getGameInfo().setGameProxyLogin(false);
                                plugin.login();
                                CheckTool.nktCheck(plugin.getTitle(), "login", "");
                                return;
                            }
                        }

                        // Otherwise an already logged-in channel just repeats the success event
                        // with the freshly built AccountInfo.
                        LogUtil.i("do login success command serverId : " + serverId);
                        EventManage.getInstance().login(accountInfo);
                        CheckTool.nktCheck(plugin.getTitle(), "login", accountInfo.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * A logged-in channel performs its own logout; otherwise EventManage.logout is called
     * directly. A check report is sent in both cases.
     */
    public void logout() {
        ApplicationUtil.runOnMain(mGlobal.getContext(), new Runnable() {
            @Override
            public void run() {
                try {
                    if (isLogin()) {
                        FTMediator.getInstance().getChannel().logout();
                    } else {
                        EventManage.getInstance().logout();
                    }

                    CheckTool.nktCheck(FTMediator.getInstance().getChannel().getTitle(), "logout", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The no-argument form lets the channel read its order data itself; the log shows mGlobal's
     * recharge info, and no check report is sent.
     */
    public void recharge() {
        ApplicationUtil.runOnMain(mGlobal.getContext(), new Runnable() {
            @Override
            public void run() {
                try {
                    LogUtil.i(String.format("recharge params : %s", mGlobal.getRechargeInfo().toString()));
                    FTMediator.getInstance().getChannel().recharge();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The given RechargeInfo goes straight to the channel. The log line prints mGlobal's recharge
     * info, and the check report uses the argument's string form.
     */
    public void recharge(final RechargeInfo info) {
        ApplicationUtil.runOnMain(mGlobal.getContext(), new Runnable() {
            @Override
            public void run() {
                try {
                    LogUtil.i(String.format("recharge params : %s", mGlobal.getRechargeInfo().toString()));
                    //info 就是充值信息
                    FTMediator.getInstance().getChannel().recharge(info);
                    CheckTool.nktCheck(FTMediator.getInstance().getChannel().getTitle(), "recharge", info.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void exitGame() {
        ApplicationUtil.runOnMain(mGlobal.getContext(), new Runnable() {
            @Override
            public void run() {
                try {
                    // Enter type 1 always uses the channel's exit. Any other value uses the
                    // channel's exit only when isUseSdkExit is true, and Util.showExitGame
                    // otherwise.
                    if (mGlobal.getProjectInfo().getEnterType() == 1) {

                        FTMediator.getInstance().getChannel().exitGame();

                    } else {

                        if (!mGlobal.getProjectInfo().isUseSdkExit()) {

                            //不使用渠道退出
                            Util.showExitGame();

                        } else {

                            //使用渠道退出
                            FTMediator.getInstance().getChannel().exitGame();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Statistics go only to the channel plugin, never to the other plugins, and run on the main
     * thread.
     */
    public void statistic(final Params params) {
        ApplicationUtil.runOnMain(mGlobal.getContext(), new Runnable() {
            @Override
            public void run() {
                try {
                    FTMediator.getInstance().getChannel().statistic(params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Text that is not JSON becomes an empty Params and is still forwarded to the channel.
     */
    public void statistic(String json) {
        statistic(toParams(json));
    }

    /**
     * The JSON form follows the same conversion: unparsable text becomes an empty Params that is
     * still passed to the channel.
     */
    public void setExtend(String json) {
        setExtend(toParams(json));
    }

    public void setExtend(final Params params) {
        ApplicationUtil.runOnMain(mGlobal.getContext(), new Runnable() {
            @Override
            public void run() {
                try {
                    FTMediator.getInstance().getChannel().setExtend(params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Runs on the caller's thread with no try/catch, so a missing channel or a plugin exception
     * reaches the caller.
     */
    public void interceptEvent(String eventName, String info, InterceptEventListener listener) {
        FTMediator.getInstance().getChannel().interceptEvent(eventName, info, listener);
    }

    /**
     * The channel is wrapped in an Observable and handed to a Consumer. No observeOn is applied
     * here, unlike getUpdateDownloadUrl.
     */
    public void initSuccessParams(final JSONObject objJson) {

        Observable.just(FTMediator.getInstance().getChannel()).subscribe(new Consumer<IChannelProtocol>() {
            @Override
            public void accept(IChannelProtocol value) {
                value.initSuccessParams(objJson);
            }
        });

    }

    /**
     * Login request parameters are handed to the channel only; the same map reference is passed,
     * so any changes the channel makes are visible to the caller.
     */
    public void loginRequestParams(final Map<String, String> params) {
        Observable.just(FTMediator.getInstance().getChannel()).subscribe(new Consumer<IChannelProtocol>() {
            @Override
            public void accept(IChannelProtocol value) {
                value.loginRequestParams(params);
            }
        });
    }

    /**
     * After the channel, the same JSON goes to whatever FTMediator returns for IRTCommonProtocol,
     * cast to BJMRTMediator. That second call is outside any try/catch.
     */
    public void loginSuccessParams(final JSONObject objJson) {
        Observable.just(FTMediator.getInstance().getChannel()).subscribe(new Consumer<IChannelProtocol>() {
            @Override
            public void accept(IChannelProtocol value) {
                value.loginSuccessParams(objJson);
            }
        });
        ((BJMRTMediator) FTMediator.getInstance().navigation(IRTCommonProtocol.class)).loginSuccessParams(objJson);
    }

    /**
     * The channel sees the map first, then every plugin gets the same map through rechargeParams.
     * Since it is one reference, a plugin sees any changes made before it.
     */
    public void rechargeRequestParams(final Map<String, String> params) {

        Observable.just(FTMediator.getInstance().getChannel()).subscribe(new Consumer<IChannelProtocol>() {
            @Override
            public void accept(IChannelProtocol value) {
                value.rechargeRequestParams(params);
            }
        });

        for (Object obj : RTGlobal.getInstance().getPlugins()) {
            try {
                ((IPluginLifecycleProtocol) obj).rechargeParams(params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * observeOn(AndroidSchedulers.mainThread()) puts the channel's update-URL lookup on the main
     * thread; the listener receives the result.
     */
    public void getUpdateDownloadUrl(final CheckVersionListener listener) {
        Observable.just(FTMediator.getInstance().getChannel()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<IChannelProtocol>() {
            @Override
            public void accept(IChannelProtocol value) {
                value.getUpdateDownloadUrl(listener);
            }
        });
    }

    /**
     * No try/catch, so isLogin throws if the channel lookup or the plugin fails. logout relies on
     * this inside its own catch.
     */
    public boolean isLogin() {
        return FTMediator.getInstance().getChannel().isLogin();
    }

    /**
     * The channel derives the IMEI with help from the ICollectProtocol implementation that
     * FTMediator resolves. Any exception yields "".
     */
    public String getImei() {
        try {
            return FTMediator.getInstance().getChannel().getImei(FTMediator.getInstance().navigation(ICollectProtocol.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Both this and isRequestCreateOrder pass the channel's answer straight through, with no
     * fallback on exceptions.
     */
    public boolean isSelfUpdate() {
        return FTMediator.getInstance().getChannel().isSelfUpdate();
    }

    public boolean isRequestCreateOrder() {
        return FTMediator.getInstance().getChannel().requestCreateOrder();
    }

    /**
     * Both ext overloads return the channel's extra string, or "" if the channel throws or is
     * missing.
     */
    public String ext() {

        try {
            return FTMediator.getInstance().getChannel().ext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    public String ext(RechargeInfo info) {
        try {
            return FTMediator.getInstance().getChannel().ext(info);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * The ad code comes from the channel, with "" on any exception.
     */
    public String getAdCode() {
        try {
            return FTMediator.getInstance().getChannel().adCode();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * The om code is worked out like getImei: the channel gets the resolved ICollectProtocol, and
     * any exception yields "".
     */
    public String getOmCode() {
        try {
            return FTMediator.getInstance().getChannel().omCode(FTMediator.getInstance().navigation(ICollectProtocol.class));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 游戏传来的 json 转成插件参数
     */
    private Params toParams(String json) {
        // Always returns a new Params. Text that JsonUtil does not accept as JSON leaves it empty.
        // Example: "{\"a\":1}" gives a Params holding a=1, while "abc" gives an empty one.
        Params params = new Params();
        if (JsonUtil.isJson(json)) {
            params.setParams(JSON.parseObject(json, Map.class));
        }
        return params;
    }
}
