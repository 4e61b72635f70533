/*
 * Routes named events to plugins by reflection and hands out plugins by protocol name or by
 * channel code, all through the RTGlobal registry. customNavigation walks the registered plugins
 * in order and maps the event to a method name through each plugin's event table. It invokes that
 * method with Params, with a String or with no argument, reports each successful call through
 * CheckTool and returns the first non-null result. Misses and failures yield an empty string
 * rather than null.
 */
package gf.roundtable.util;

import com.dratetor.proxy.utils.LogUtil;
import com.dratetor.proxy.utils.StringUtil;

import java.util.Map;

import sdk.protocol.base.RTBasePlugin;
import sdk.protocol.base.RTChannelPlugin;
import sdk.protocol.base.RTGlobal;
import com.dratetor.router.utils.Params;

public class FTMediator {
    private RTGlobal mGlobal = RTGlobal.getInstance();
    /**
     * volatile, so the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile FTMediator instance;


    public static FTMediator getInstance() {
        if (instance == null) {
            synchronized (FTMediator.class) {
                if (instance == null) {
                    instance = new FTMediator();
                }
            }
        }
        return instance;
    }

    public Object navigation(String event) {
        LogUtil.i(String.format("navigation eventName : %s",event));
        return customNavigation(event, null);
    }

    public Object navigation(String event, Params params) {
        LogUtil.i(String.format("navigation eventName : %s and params : %s",event,params));
        return customNavigation(event, params);
    }

    public Object navigation(String event, String jsonInfo) {
        LogUtil.i(String.format("navigation eventName : %s and info : %s",event,jsonInfo));
        return customNavigation(event, jsonInfo);
    }


    /**
     * Synchronized on the singleton, so only one dispatch runs at a time. A plugin is skipped if
     * it has no event table, if its table lacks the event or if the event maps to a blank name. A
     * method that returns null also lets the loop go on to the next plugin. Example: the event
     * login with Params reaches a plugin whose table maps login to doLogin; doLogin(Params) is
     * invoked, and its non-null result is returned.
     */
    public synchronized Object customNavigation(String event, Object params) {
        try {
            if (StringUtil.isEmpty(event)) {
                LogUtil.i("event name is empty");
                // An empty event name returns an empty string without touching any plugin.
                return "";
            }
            for (Object channel : RTGlobal.getInstance().getPlugins()) {
                String title = ((RTBasePlugin) channel).getTitle();
                Map<String, String> holder = mGlobal.getEvents(title);
                if (holder != null) {
                    String methodName = holder.get(event);
                    if (methodName != null && methodName.trim().length() > 0) {
                        if (params == null) {
                            LogUtil.i("invoke method no params");
                            try {
                                // getDeclaredMethod finds only methods declared on the plugin's
                                // own class, not inherited ones, and a non-public method fails the
                                // access check because setAccessible is never called. Any failure
                                // returns "" at once and ends the search, even if later plugins
                                // could handle the event.
                                Object invoke = channel.getClass()
                                        .getDeclaredMethod(methodName).invoke(channel);
                                CheckTool.nktCheck(title,event,"");
                                if (invoke != null) {
                                    return invoke;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                LogUtil.i("not found such method");
                                return "";
                            }
                        } else {
                            if (params instanceof Params) {
                                try {
                                    // Before the call, the event name is written into the caller's
                                    // Params under game2proxy_event_name so the target method can
                                    // tell which event it serves; the caller's object keeps that
                                    // entry afterwards.
                                    LogUtil.i(String.format("invoke method with params title : %s memthodname : %s",title,methodName));
                                    ((Params) params).put("game2proxy_event_name", event);
                                    Object invoke = channel.getClass().getDeclaredMethod(methodName,
                                            Params.class).invoke(channel, (Params) params);

                                    CheckTool.nktCheck(title,event,params);
                                    if (invoke != null) {
                                        return invoke;
                                    }
                                } catch (Exception e) {
                                    // fall back to the no-argument variant of the method
                                    try {
                                        // Reached when the Params overload is missing or throws,
                                        // because invoke wraps the target's own exceptions. The
                                        // no-argument variant is then tried and reported with an
                                        // empty payload.
                                        LogUtil.i("invoke method with params and params is empty");
                                        Object invoke = channel.getClass()
                                                .getDeclaredMethod(methodName).invoke(channel);
                                        CheckTool.nktCheck(title,event,"");
                                        if (invoke != null) {
                                            return invoke;
                                        }
                                    } catch (Exception ex) {
                                        LogUtil.i("not found such method (params)");
                                        return "";
                                    }
                                }
                            } else if (params instanceof String) {
                                try {
                                    LogUtil.i(String.format("invoke method with string title : %s memthodname : %s",title,methodName));
                                    Object invoke = channel.getClass().getDeclaredMethod(
                                            methodName, String.class).invoke(channel,
                                            (String) params);

                                    CheckTool.nktCheck(title,event,params);
                                    if (invoke != null) {
                                        return invoke;
                                    }
                                } catch (Exception e) {
                                    // fall back to the no-argument variant of the method
                                    try {
                                        // The same fallback as for Params: a missing or failing
                                        // String overload leads to the no-argument method.
                                        LogUtil.i("invoke method with string and string is empty");
                                        Object invoke = channel.getClass()
                                                .getDeclaredMethod(methodName).invoke(channel);
                                        CheckTool.nktCheck(title,event,"");
                                        if (invoke != null) {
                                            return invoke;
                                        }
                                    } catch (Exception ex) {
                                        LogUtil.i("not found such method (string)");
                                        return "";
                                    }
                                }
                            } else {
                                // Parameters that are neither Params nor String are never
                                // dispatched and give an empty string.
                                LogUtil.i("no find such method with params");
                                return "";
                            }
                        }
                    }
                } else {
                    continue;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Looks up the plugin registered under the protocol's simple name and casts it unchecked, so a
     * plugin of the wrong type only fails as ClassCastException where the caller assigns it; a
     * null protocol throws NullPointerException.
     */
    public <T> T navigation(Class<? extends T> protocol) throws NullPointerException {
        String protocolName = protocol.getSimpleName();
        return (T) RTGlobal.getInstance().getPluginByProtocol(protocolName);
    }

    /**
     * Resolves the plugin whose title equals the project's channel code; every ChannelTool getter
     * reads its values through this.
     */
    public RTChannelPlugin getChannel() {
        return (RTChannelPlugin) mGlobal.getPluginByTitle(mGlobal.getProjectInfo().getChannelCode());
    }
}
