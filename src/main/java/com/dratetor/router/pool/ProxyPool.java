/*
 * Holds process-wide settings shared through one lazily created instance: the Application and
 * Context, project and role info, listeners, a key/value Params store, and two replaceable
 * strategies. The default predicate accepts a component only when it is non-null and its status()
 * is true. The default flow map turns each service component into a FlowTaskNode. The current
 * language is kept in the Params store and drives getString, which resolves localized text from
 * string resources in the context's package.
 */
package com.dratetor.router.pool;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.dratetor.event.function.Function;
import com.dratetor.event.function.Predicate;
import com.dratetor.event.node.FlowTaskNode;
import com.dratetor.event.task.ThreadToken;
import com.dratetor.router.component.BaseComponent;
import com.dratetor.router.component.ChannelServiceComponent;
import com.dratetor.router.component.ServiceComponent;
import com.dratetor.router.internal.Debugger;
import com.dratetor.router.listener.ComponentBasicEventListener;
import com.dratetor.router.listener.GlobalListener;
import com.dratetor.router.model.ProjectInfo;
import com.dratetor.router.model.RoleInfo;
import com.dratetor.router.utils.Params;

public class ProxyPool {

    /**
     * Key in the Params store for the language chosen at run time.
     */
    private static final String PROJECT_LANGUAGE = "project." + "language";

    private static volatile ProxyPool instance;

    private Application application;
    private Context context;

    private ProjectInfo projectInfo;
    private RoleInfo roleInfo;

    private Predicate<BaseComponent> predicate;
    private Function<ServiceComponent, FlowTaskNode> defaultComponentFlowMap;

    private ComponentBasicEventListener componentBasicEventListener;
    private GlobalListener globalListener;
    private Params mParams;

    public ProxyPool() {

        roleInfo = new RoleInfo();
        projectInfo = new ProjectInfo();

        predicate = new Predicate<BaseComponent>() {
            @Override
            public boolean apply(BaseComponent component) {
                // A null component is rejected before status() is called.
                return component != null && component.status();
            }
        };

        defaultComponentFlowMap = new Function<ServiceComponent, FlowTaskNode>() {
            @Override
            public FlowTaskNode apply(ServiceComponent component) {
                // Channel components run on the UI thread token, all others on the default one.
                if (component instanceof ChannelServiceComponent) {
                    return new FlowTaskNode(component, ThreadToken.UI);
                } else {
                    return new FlowTaskNode(component, ThreadToken.DEFAULT);
                }
            }
        };

        mParams = new Params();
    }

    public static ProxyPool getInstance() {
        if (instance == null) {
            synchronized (ProxyPool.class) {
                if (instance == null) {
                    instance = new ProxyPool();
                }
            }
        }
        return instance;
    }

    public ComponentBasicEventListener getComponentBasicEventListener() {
        return componentBasicEventListener;
    }

    public void setComponentBasicEventListener(ComponentBasicEventListener basicEventListener) {
        this.componentBasicEventListener = basicEventListener;
    }

    public RoleInfo getRoleInfo() {
        return roleInfo;
    }

    public void setProjectInfo(ProjectInfo projectInfo) {
        this.projectInfo = projectInfo;
    }

    public ProjectInfo getProjectInfo() {
        return projectInfo;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Application getApplication() {
        return application;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    /**
     * Puts into the shared Params store that getField and the language lookup read.
     */
    public void putField(String key, Object obj) {
        mParams.put(key, obj);
    }

    public Params getFields() {
        return mParams;
    }

    public <T> T getField(Class<T> tClass, String key) {
        return getField(tClass, key, null);
    }

    /**
     * Returns defaultValue when the key is absent or its value is not a tClass, and a failed cast
     * is logged. For example, after putField("k", 5), getField(String.class, "k", "x") returns
     * "x".
     */
    public <T> T getField(Class<T> tClass, String key, T defaultValue) {
        Object o = getFields().get(key);
        if (o != null) {
            try {
                return tClass.cast(o);
            } catch (ClassCastException e) {
                Debugger.i(e.getMessage());
                return defaultValue;
            }
        } else {
            return defaultValue;
        }
    }

    public void setCurrentLanguageName(String language) {
        putField(PROJECT_LANGUAGE, language);
    }

    /**
     * A language set here wins; when none is stored, or the stored one is empty, the project's
     * language name is used.
     */
    public String getCurrentLanguageName() {
        String language = getField(String.class, PROJECT_LANGUAGE);
        return TextUtils.isEmpty(language) ? getProjectInfo().getLanguageName() : language;
    }

    public String getString(String action) {
        return getString(getCurrentLanguageName(), action);
    }

    /**
     * Looks up a string resource named language_action, then us_action, then en_action. For
     * example, language "fr" with action "title" tries fr_title, us_title and en_title in turn.
     * getIdentifier gives 0 for a missing name and getString(0) throws NotFoundException, which
     * moves the lookup to the next name; if en_title is also missing, the exception reaches the
     * caller. setContext must have been called first.
     */
    public String getString(String language, String action) {
        int id;
        String defLang = "us";
        try {
            id = getStringId(getContext(), language + "_" + action);
            return getContext().getString(id);
        } catch (Resources.NotFoundException e) {
            try {
                id = getStringId(getContext(), defLang + "_" + action);
                return getContext().getString(id);
            } catch (Resources.NotFoundException e1) {
                defLang = "en";
                id = getStringId(getContext(), defLang + "_" + action);
                return getContext().getString(id);
            }
        }
    }

    public Predicate getPredicate() {
        return predicate;
    }

    public void setPredicate(Predicate predicate) {
        this.predicate = predicate;
    }

    public Function<ServiceComponent, FlowTaskNode> getDefaultComponentFlowMap() {
        return defaultComponentFlowMap;
    }

    /**
     * Replaces the default mapping, including its choice of the UI token for channel components.
     */
    public void setDefaultComponentFlowMap(Function<ServiceComponent, FlowTaskNode> defaultComponentFlowMap) {
        this.defaultComponentFlowMap = defaultComponentFlowMap;
    }

    private int getStringId(Context context, String key) {
        return getResourceId(context, key, "string");
    }

    /**
     * Resolves by name within the context's own package, and a name that is not found yields 0.
     */
    private int getResourceId(Context context, String key, String type) {
        return context.getResources().getIdentifier(key, type, context.getPackageName());
    }

    public GlobalListener getGlobalListener() {
        return globalListener;
    }

    public void setGlobalListener(GlobalListener globalListener) {
        this.globalListener = globalListener;
    }
}
