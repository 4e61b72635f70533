/*
 * Proxyer is a process-wide singleton that relays Android application and activity callbacks,
 * game-session events and channel operations to registered components. Each relay method starts a
 * Flow either from every service component in ComponentPool or from the single channel component
 * returned by Util. It runs that Flow through the ProxyPool predicate and this class's two
 * predicates, then subscribes a consumer built for that call by one of four lifecycle consumer
 * objects. Activity, session and most channel relays also map components through ProxyPool's
 * default component map first; application callbacks and the four request/success-params relays do
 * not. The remaining methods read or write state held in ProxyPool, or query the channel
 * component, falling back to the stored Context or to an empty string or false when no channel
 * component exists.
 */
package com.dratetor.router.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.alibaba.fastjson.JSONObject;

import com.dratetor.event.Flow;
import com.dratetor.event.function.Predicate;
import com.dratetor.router.component.BaseComponent;
import com.dratetor.router.consumer.ActivityLifecycleConsumer;
import com.dratetor.router.consumer.ApplicationLifecycleConsumer;
import com.dratetor.router.consumer.ChannelComponentLifecycleConsumer;
import com.dratetor.router.consumer.ComponentLifecycleConsumer;
import com.dratetor.router.consumer.InstallGlobalConsumer;
import com.dratetor.router.core.Util;
import com.dratetor.router.helper.ToolHelper;
import com.dratetor.router.listener.CheckVersionListener;
import com.dratetor.router.listener.ComponentBasicEventListener;
import com.dratetor.router.model.ChannelInfo;
import com.dratetor.router.model.ZhifuInfo;
import com.dratetor.router.pool.ComponentPool;
import com.dratetor.router.pool.ProxyPool;
import com.dratetor.router.protocol.function.CollectionProtocol;
import com.dratetor.router.protocol.lifecycle.ChannelComponentLifecycleProtocol;
import com.dratetor.router.service.ServiceLoader;
import com.dratetor.router.utils.NotFoundComponentException;
import com.dratetor.router.utils.Params;

import java.util.Map;

/**
 * 代理发射器
 */

public class Proxyer {
	/**
	 * Declared volatile so that the double-checked lock in getInstance cannot hand another thread
	 * a reference to a partly constructed Proxyer.
	 */
	private static volatile Proxyer instance;
	/**
	 * The four consumer factories are created once per Proxyer and reused by every call; each
	 * relay method asks one of them for a new consumer that carries that call's arguments.
	 */
	private ActivityLifecycleConsumer activityLifecycle = new ActivityLifecycleConsumer();
	private ApplicationLifecycleConsumer applicationLifecycle = new ApplicationLifecycleConsumer();
	private ComponentLifecycleConsumer componentLifecycle = new ComponentLifecycleConsumer();
	private ChannelComponentLifecycleConsumer channelComponentLifecycle = new ChannelComponentLifecycleConsumer();
	/**
	 * Keeps only components whose group equals "default" ignoring case, so "Default" passes and
	 * "pay" is dropped; getGroup must not return null, or apply throws NullPointerException.
	 */
	private Predicate mDefaultPredicate = new Predicate<BaseComponent>() {
		@Override
		public boolean apply(BaseComponent baseComponent) {
			return baseComponent.getGroup().equalsIgnoreCase(
					"default");
		}
	};

	private Predicate mComponentPredicate = new Predicate<BaseComponent>() {
		@Override
		public boolean apply(BaseComponent baseComponent) {
			// Lets a component veto itself: one that also implements Predicate is asked with a
			// null argument and kept only if it returns true, while any other component always
			// passes, so such a component's apply must accept null.
			return baseComponent instanceof Predicate ? ((Predicate) baseComponent)
					.apply(null) : true;
		}
	};

	public static Proxyer getInstance() {
		// Double-checked locking: the unlocked check skips synchronization once the instance
		// exists, and the second check inside the lock stops two racing threads from each creating
		// one.
		if (instance == null) {
			synchronized (Proxyer.class) {
				if (instance == null) {
					instance = new Proxyer();
				}
			}
		}
		return instance;
	}

	@SuppressWarnings("unchecked")
	public void setComponentBasicEventListener(
			ComponentBasicEventListener componentBasicEventListener) {
		// Only forwards to the ProxyPool singleton; this class keeps no copy of the listener.
		ProxyPool.getInstance().setComponentBasicEventListener(
				componentBasicEventListener);
	}

	public void attachBaseContext(Application application, Context base) {
		// 安装全局变量
		Flow.just().subscribe(new InstallGlobalConsumer(application, base));
		// The global install is subscribed before this dispatch, so it runs ahead of the
		// components' attachBaseContext consumer. Application relays pass filtered components
		// straight to the consumer, without the default component map used by activity relays.
		Flow.just(ComponentPool.getInstance().getServiceComponents())
				.filter(ProxyPool.getInstance().getPredicate())
				.filter(mDefaultPredicate).filter(mComponentPredicate)
				.subscribe(applicationLifecycle.newAttachBaseContext(base));
	}

	/**
	 * 将组件进行相关的初始化
	 */
	public void applicationOnCreate() {
		// Same three filters as attachBaseContext, applied in the order written: ProxyPool's
		// predicate, then the group check, then the component's own veto.
		Flow.just(ComponentPool.getInstance().getServiceComponents())
				.filter(ProxyPool.getInstance().getPredicate())
				.filter(mDefaultPredicate).filter(mComponentPredicate)
				.subscribe(applicationLifecycle.newOnCreate());
	}

	public void applicationOnConfigurationChanged(Configuration newConfig) {
		Flow.just(ComponentPool.getInstance().getServiceComponents())
				.filter(ProxyPool.getInstance().getPredicate())
				.filter(mDefaultPredicate).filter(mComponentPredicate)
				.subscribe(applicationLifecycle.newOnConfigurationChanged(newConfig));
	}

	public void onLowMemory() {
		Flow.just(ComponentPool.getInstance().getServiceComponents())
				.filter(ProxyPool.getInstance().getPredicate())
				.filter(mDefaultPredicate).filter(mComponentPredicate)
				.subscribe(applicationLifecycle.newOnLowMemory());
	}


	public void onTerminate() {
		Flow.just(ComponentPool.getInstance().getServiceComponents())
				.filter(ProxyPool.getInstance().getPredicate())
				.filter(mDefaultPredicate).filter(mComponentPredicate)
				.subscribe(applicationLifecycle.newOnTerminate());
	}

	/**
	 * The level is passed unchanged to the consumer, which is built once for this call.
	 */
	public void onTrimMemory(int level) {
		Flow.just(ComponentPool.getInstance().getServiceComponents())
				.filter(ProxyPool.getInstance().getPredicate())
				.filter(mDefaultPredicate).filter(mComponentPredicate)
				.subscribe(applicationLifecycle.newOnTrimMemory(level));
	}

	/**
	 * Unlike the application relays, each activity relay maps every component that survives the
	 * filters through ProxyPool's default component map before subscribing the consumer.
	 */
	public void onCreate(Activity activity) {
		Flow.just(ComponentPool.getInstance().getServiceComponents())
				.filter(ProxyPool.getInstance().getPredicate())
				.filter(mDefaultPredicate).filter(mComponentPredicate)
				.map(ProxyPool.getInstance().getDefaultComponentFlowMap())
				.subscribe(activityLifecycle.newOnCreate(activity));
	}

	/**
	 * All three values are captured by the one consumer built for this call and forwarded as
	 * received.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Flow.just(ComponentPool.getInstance().getServiceComponents())
				.filter(ProxyPool.getInstance().getPredicate())
				.filter(mDefaultPredicate).filter(mComponentPredicate)
				.map(ProxyPool.getInstance().getDefaultComponentFlowMap())
				.subscribe(
						activityLifecycle.newOnActivityResult(requestCode,
								resultCode, data));
	}

	public void onNewIntent(Intent intent) {
		Flow.just(ComponentPool.getInstance().getServiceComponents())
				.filter(ProxyPool.getInstance().getPredicate())
				.filter(mDefaultPredicate).filter(mComponentPredicate)
				.map(ProxyPool.getInstance().getDefaultComponentFlowMap())
				.subscribe(activityLifecycle.newOnNewIntent(intent));
	}

	public void onConfigurationChanged(Configuration newConfig) {
		Flow.just(ComponentPool.getInstance().getServiceComponents())
				.filter(ProxyPool.getInstance().getPredicate())
				.filter(mDefaultPredicate).filter(mComponentPredicate)
				.map(ProxyPool.getInstance().getDefaultComponentFlowMap())
				.subscribe(activityLifecycle.newOnConfigurationChanged(newConfig));
	}

	/**
	 * The permission and result arrays are passed by reference, so whatever the consumer receives
	 * shares them with the caller.
	 */
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
								 int[] grantResults) {
		Flow.just(ComponentPool.getInstance().getServiceComponents())
				.filter(ProxyPool.getInstance().getPredicate())
				.filter(mDefaultPredicate).filter(mComponentPredicate)
				.map(ProxyPool.getInstance().getDefaultComponentFlowMap())
				.subscribe(activityLifecycle.newOnRequestPermissionsResult(requestCode, permissions, grantResults));
	}

	public void onDestroy() {
		Flow.just(ComponentPool.getInstance().getServiceComponents())
				.filter(ProxyPool.getInstance().getPredicate())
				.filter(mDefaultPredicate).filter(mComponentPredicate)
				.map(ProxyPool.getInstance().getDefaultComponentFlowMap())
				.subscribe(activityLifecycle.newOnDestroy());
	}

	public void onBackPressed() {
		Flow.just(ComponentPool.getInstance().getServiceComponents())
				.filter(ProxyPool.getInstance().getPredicate())
				.filter(mDefaultPredicate).filter(mComponentPredicate)
				.map(ProxyPool.getInstance().getDefaultComponentFlowMap())
				.subscribe(activityLifecycle.newOnBackPressed());
	}

	public void onPause() {
		Flow.just(ComponentPool.getInstance().getServiceComponents())
				.filter(ProxyPool.getInstance().getPredicate())
				.filter(mDefaultPredicate).filter(mComponentPredicate)
				.map(ProxyPool.getInstance().getDefaultComponentFlowMap())
				.subscribe(activityLifecycle.newOnPause());
	}

	public void onStart() {
		Flow.just(ComponentPool.getInstance().getServiceComponents())
				.filter(ProxyPool.getInstance().getPredicate())
				.filter(mDefaultPredicate).filter(mComponentPredicate)
				.map(ProxyPool.getInstance().getDefaultComponentFlowMap())
				.subscribe(activityLifecycle.newOnStart());
	}

	public void onStop() {
		Flow.just(ComponentPool.getInstance().getServiceComponents())
				.filter(ProxyPool.getInstance().getPredicate())
				.filter(mDefaultPredicate).filter(mComponentPredicate)
				.map(ProxyPool.getInstance().getDefaultComponentFlowMap())
				.subscribe(activityLifecycle.newOnStop());
	}

	public void onRestart() {
		Flow.just(ComponentPool.getInstance().getServiceComponents())
				.filter(ProxyPool.getInstance().getPredicate())
				.filter(mDefaultPredicate).filter(mComponentPredicate)
				.map(ProxyPool.getInstance().getDefaultComponentFlowMap())
				.subscribe(activityLifecycle.newOnRestart());
	}

	public void onResume() {
		Flow.just(ComponentPool.getInstance().getServiceComponents())
				.filter(ProxyPool.getInstance().getPredicate())
				.filter(mDefaultPredicate).filter(mComponentPredicate)
				.map(ProxyPool.getInstance().getDefaultComponentFlowMap())
				.subscribe(activityLifecycle.newOnResume());
	}

	/**
	 * Sends the config map to every service component that passes the filters.
	 */
	public void init(final Map<String, Object> configItems) {
		Flow.just(ComponentPool.getInstance().getServiceComponents())
				.filter(ProxyPool.getInstance().getPredicate())
				.filter(mDefaultPredicate).filter(mComponentPredicate)
				.map(ProxyPool.getInstance().getDefaultComponentFlowMap())
				.subscribe(componentLifecycle.newInit(configItems));
	}

	/**
	 * Same chain, but started from the one given component, so the filters can still drop it; for
	 * example, a component whose group is not "default" gets no init call.
	 */
	public void init(BaseComponent baseComponent, final Map<String, Object> configItems) {
		Flow.just(baseComponent)
				.filter(ProxyPool.getInstance().getPredicate())
				.filter(mDefaultPredicate).filter(mComponentPredicate)
				.map(ProxyPool.getInstance().getDefaultComponentFlowMap())
				.subscribe(componentLifecycle.newInit(configItems));
	}

	/**
	 * Session events such as login finish, enter game, level change and role creation fan out to
	 * every filtered service component, not to the channel component.
	 */
	public void sdkLoginFinish(ChannelInfo channelInfo) {
		Flow.just(ComponentPool.getInstance().getServiceComponents())
				.filter(ProxyPool.getInstance().getPredicate())
				.filter(mDefaultPredicate).filter(mComponentPredicate)
				.map(ProxyPool.getInstance().getDefaultComponentFlowMap())
				.subscribe(componentLifecycle.newSdkLoginFinish(channelInfo));
	}

	public void enterGame(Params configItems) {
		Flow.just(ComponentPool.getInstance().getServiceComponents())
				.filter(ProxyPool.getInstance().getPredicate())
				.filter(mDefaultPredicate).filter(mComponentPredicate)
				.map(ProxyPool.getInstance().getDefaultComponentFlowMap())
				.subscribe(componentLifecycle.newEnterGame(configItems));
	}

	public void levelChange(Params configItems) {
		Flow.just(ComponentPool.getInstance().getServiceComponents())
				.filter(ProxyPool.getInstance().getPredicate())
				.filter(mDefaultPredicate).filter(mComponentPredicate)
				.map(ProxyPool.getInstance().getDefaultComponentFlowMap())
				.subscribe(componentLifecycle.newLevelChange(configItems));
	}

	public void createRole(Params configItems) {
		Flow.just(ComponentPool.getInstance().getServiceComponents())
				.filter(ProxyPool.getInstance().getPredicate())
				.filter(mDefaultPredicate).filter(mComponentPredicate)
				.map(ProxyPool.getInstance().getDefaultComponentFlowMap())
				.subscribe(componentLifecycle.newCreateRole(configItems));
	}

	/**
	 * The no-argument overload passes null parameters, so the login consumer and the channel
	 * component must accept null.
	 */
	public void login() {
		login(null);
	}

	/**
	 * Channel relays start from Util.getChannelComponent() alone instead of the whole pool, but
	 * still go through all three filters and the default map.
	 */
	public void login(Params configItems) {
		Flow.just(Util.getChannelComponent())
				.filter(ProxyPool.getInstance().getPredicate())
				.filter(mDefaultPredicate).filter(mComponentPredicate)
				.map(ProxyPool.getInstance().getDefaultComponentFlowMap())
				.subscribe(channelComponentLifecycle.newLogin(configItems));
	}

	public void logout() {
		Flow.just(Util.getChannelComponent())
				.filter(ProxyPool.getInstance().getPredicate())
				.filter(mDefaultPredicate).filter(mComponentPredicate)
				.map(ProxyPool.getInstance().getDefaultComponentFlowMap())
				.subscribe(channelComponentLifecycle.newLogout());
	}

	/**
	 * Dispatched only to the channel component; the ZhifuInfo is captured by the consumer built
	 * for this call.
	 */
	public void zhifu(ZhifuInfo zhifuInfo) {
		Flow.just(Util.getChannelComponent())
				.filter(ProxyPool.getInstance().getPredicate())
				.filter(mDefaultPredicate).filter(mComponentPredicate)
				.map(ProxyPool.getInstance().getDefaultComponentFlowMap())
				.subscribe(channelComponentLifecycle.newZhifu(zhifuInfo));
	}

	/**
	 * Draws from the service components instead of the channel component, and first keeps only
	 * those implementing ChannelComponentLifecycleProtocol.Extra before the three shared filters.
	 */
	public void exitGame() {
		Flow.just(ComponentPool.getInstance().getServiceComponents())
				.filter(new Predicate<BaseComponent>() {
					@Override
					public boolean apply(BaseComponent baseComponent) {
						return baseComponent instanceof ChannelComponentLifecycleProtocol.Extra;
					}
				}).filter(ProxyPool.getInstance().getPredicate())
				.filter(mDefaultPredicate).filter(mComponentPredicate)
				.map(ProxyPool.getInstance().getDefaultComponentFlowMap())
				.subscribe(channelComponentLifecycle.newExitGame());
	}

	/**
	 * The request/success-params relays skip the default component map and give the filtered
	 * service components straight to the channel consumer; one consumer holds the same configItems
	 * for the whole dispatch.
	 */
	public void loginRequestParams(Map<String, String> configItems) {
		Flow.just(ComponentPool.getInstance().getServiceComponents())
				.filter(ProxyPool.getInstance().getPredicate())
				.filter(mDefaultPredicate).filter(mComponentPredicate)
				.subscribe(channelComponentLifecycle.newLoginRequestParams(configItems));
	}

	public void zhifuRequestParams(Map<String, String> configItems) {
		Flow.just(ComponentPool.getInstance().getServiceComponents())
				.filter(ProxyPool.getInstance().getPredicate())
				.filter(mDefaultPredicate).filter(mComponentPredicate)
				.subscribe(channelComponentLifecycle.newZhifuRequestParams(configItems));
	}

	/**
	 * Same shape as the request-params relays, carrying a fastjson JSONObject instead of a string
	 * map.
	 */
	public void initSuccessParams(JSONObject configItems) {
		Flow.just(ComponentPool.getInstance().getServiceComponents())
				.filter(ProxyPool.getInstance().getPredicate())
				.filter(mDefaultPredicate).filter(mComponentPredicate)
				.subscribe(channelComponentLifecycle.newInitSuccessParams(configItems));
	}

	public void loginSuccessParams(JSONObject configItems) {
		Flow.just(ComponentPool.getInstance().getServiceComponents())
				.filter(ProxyPool.getInstance().getPredicate())
				.filter(mDefaultPredicate).filter(mComponentPredicate)
				.subscribe(channelComponentLifecycle.newLoginSuccessParams(configItems));
	}

	/**
	 * Sent only to the channel component; the listener is captured by the consumer built for this
	 * call.
	 */
	public void getUpdateDownloadUrl(CheckVersionListener checkVersionListener) {
		Flow.just(Util.getChannelComponent())
				.filter(ProxyPool.getInstance().getPredicate())
				.filter(mDefaultPredicate).filter(mComponentPredicate)
				.map(ProxyPool.getInstance().getDefaultComponentFlowMap())
				.subscribe(channelComponentLifecycle.newGetUpdateDownloadUrl(checkVersionListener));
	}

	/**
	 * Bypasses the components entirely and goes straight to the project tool from ToolHelper.
	 */
	public void saveGameInfo(String gameInfo) {
		ToolHelper.projectTool().saveGameInfo(gameInfo);
	}

	public void setContext(Context context) {
		// The context lives in ProxyPool, so getContext, getActivity and the fallbacks below all
		// read what was last set here.
		ProxyPool.getInstance().setContext(context);
	}

	public Context getContext() {
		return ProxyPool.getInstance().getContext();
	}

	public Activity getActivity() {
		// Casts the stored context, so it throws ClassCastException if a non-Activity context,
		// such as the Application, was set.
		return (Activity) getContext();
	}

	public Resources getResources() {
		// Prefers the channel component's resources and uses the stored context only when no
		// channel component exists; getTheme and getSystemService follow the same rule.
		return Util.getChannelComponent() == null ? getContext().getResources() : Util.getChannelComponent().getResources();
	}


	/**
	 * Field storage is held in ProxyPool, so values put here are shared by every caller of
	 * getField.
	 */
	public void putField(String key, Object value) {
		ProxyPool.getInstance().putField(key, value);
	}

	public <T> T getField(Class<T> clazz, String key) {
		// The two-argument overload passes null as the default value.
		return getField(clazz, key, null);
	}

	public <T> T getField(Class<T> clazz, String key, T defaultValue) {
		return ProxyPool.getInstance().getField(clazz, key, defaultValue);
	}


	public Resources.Theme getTheme() {
		return Util.getChannelComponent() == null ? getContext().getTheme() : Util.getChannelComponent().getTheme();
	}

	public Object getSystemService(String name) {
		return Util.getChannelComponent() == null ? getContext().getSystemService(name) : Util.getChannelComponent().getSystemService(name);
	}

	/**
	 * Returns an empty string when no channel component exists; getExt and getOmCode follow the
	 * same rule.
	 */
	public String getAdCode() {
		return Util.getChannelComponent() == null ? "" : Util.getChannelComponent().adCode();
	}


	public String getImei() {
		// Without a channel component this returns an empty string even if a CollectionProtocol
		// component is registered. Otherwise the pool's CollectionProtocol component is asked
		// first, and the channel component answers only when the pool throws
		// NotFoundComponentException.
		if (Util.getChannelComponent() == null) {
			return "";
		} else {
			try {
				return ComponentPool.getInstance().getComponent(CollectionProtocol.class).getImei();
			} catch (NotFoundComponentException e) {
				return Util.getChannelComponent().getImei();
			}
		}
	}

	public String getExt(ZhifuInfo zhifuInfo) {
		return Util.getChannelComponent() == null ? "" : Util.getChannelComponent().ext(zhifuInfo);
	}

	public String getOmCode() {
		return Util.getChannelComponent() == null ? "" : Util.getChannelComponent().omCode();
	}


	/**
	 * Reports false whenever no channel component exists; isLogin follows the same rule.
	 */
	public boolean isInit() {
		return Util.getChannelComponent() == null ? false : Util.getChannelComponent().isInit();
	}


	public boolean isLogin() {
		return Util.getChannelComponent() == null ? false : Util.getChannelComponent().isLogin();
	}

	public String eventHandler(String event) {
		// Returns the string form of the service loader's result and passes null as the data.
		return ServiceLoader.eventHandler(event, null).toString();
	}

	public String eventHandler(String event, String data) {
		// Same as the one-argument form, but forwards a string payload.
		return ServiceLoader.eventHandler(event, data).toString();
	}

	public String eventHandler(String event, Params params) {
		// Same as the other overloads, but forwards a Params object as the payload.
		return ServiceLoader.eventHandler(event, params).toString();
	}

}
