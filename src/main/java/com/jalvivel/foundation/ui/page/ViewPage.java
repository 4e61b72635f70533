/*
 * Base for a UI page that inflates its layout once and registers with the default EventBus while
 * attached. When click collection is on, or the per-page check allows it, it reports the page and
 * wraps each view's click listener so clicks are collected. onAttach registers and calls onResume,
 * and onDetach unregisters and calls onPause, so the two calls are meant to alternate.
 */
package com.jalvivel.foundation.ui.page;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zaltador.collect.ZaltadorCollect;
import com.zaltador.collect.tools.AcquisitionTools;
import com.zaltador.collect.utils.Utils;
import com.jalvivel.foundation.collection.FoundationCollection;
import com.jalvivel.foundation.ui.listener.ViewClickListenerWrapper;
import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * UI 页面
 */
public abstract class ViewPage {
	protected EventBus eventBus = EventBus.getDefault();

	protected int layoutId;
	protected View pageView;
	private String tag = "";

	protected Context context;
	protected PageManager manager;

	private Map<String, Object> paramsMap = new HashMap<String, Object>();

	//界面行为采集参数
	private Map<String, String> uiBehaviourParams = new HashMap<>();

	public ViewPage(int layoutId, Context context, PageManager manager) {
		this.layoutId = layoutId;
		this.context = context;
		this.manager = manager;
	}

	public Context getContext() {
		return context;
	}

	public PageManager getManager() {
		return manager;
	}

	public abstract void onCreateView(View pageView);

	public EventBus getEventBus() {
		return eventBus;
	}

	public void onEvent(Object event) {
	}

	public void onResume() {
	}

	public void onAttach(ViewGroup parent) {

		// The inflated view is kept across attaches, so onCreateView runs only on the first
		// attach.
		if (pageView == null) {
			pageView = View.inflate(context, layoutId, null);
			onCreateView(pageView);
		}

		// Pairs with the unregister in onDetach, which must run before the page is attached again.
		eventBus.register(this);
		onResume();

		// The layout's resource entry name is used as the page name in every report below.
		String viewName = pageView.getResources().getResourceEntryName(layoutId);

		//开启点击采集时上报页面行为并挂钩点击监听
		if (FoundationCollection.getInstance().getIsOpenViewClickCollection()) {
			// Reset before refilling so only this page's et and ep entries are sent.
			uiBehaviourParams.clear();
			uiBehaviourParams.put("et", "sdk01");
			uiBehaviourParams.put("ep", viewName);
			ZaltadorCollect.getInstance().collectSdkBehaviour(context, uiBehaviourParams);

			// Walks the whole view tree, and setHook skips listeners that are already wrapped, so
			// repeated attaches don't wrap twice.
			checkViewGroupForListener(pageView, viewName);

		}
		AcquisitionTools.getInstance().collectSelfSdkViewEvent(context, viewName, "", "");
		//配置中是否需要收集
		if (!FoundationCollection.getInstance().getIsOpenViewClickCollection()) {
			if (Utils.isOpenSdkViewEvent(context, viewName)) {
				checkViewGroupForListener(pageView, viewName);
			}
		}

	}

	public void onPause() {
	}

	public void onDetach() {
		eventBus.unregister(this);
		onPause();
	}

	public View getPageView() {
		return pageView;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void putParams(Map<String, Object> params) {
		// The previous map is emptied before the reference is swapped, so anyone still holding it
		// sees it empty.
		this.paramsMap.clear();
		this.paramsMap = params;
	}

	public Map<String, Object> getParams() {
		return paramsMap;
	}

	/**
	 * Description: 递归遍历视图，为其点击监听器挂钩
	 *
	 * @param view
	 */
	private void checkViewGroupForListener(View view, String viewName) {
		// 是viewgroup，一直遍历下去
		if (view instanceof ViewGroup) {
			ViewGroup vg = (ViewGroup) view;
			int childCount = vg.getChildCount();
			// Children are visited before the group itself, so every view in the tree, leaves and
			// groups alike, reaches setHook.
			for (int i = 0; i < childCount; i++) {
				checkViewGroupForListener(vg.getChildAt(i), viewName);
			}
		}
		setHook(view, viewName);
	}

	private void setHook(View v, String viewName) {
		try {
			Class viewClass = Class.forName("android.view.View");
			// Any failure along this reflective chain is caught below, and the view keeps its
			// original listener because set is the last step.
			Method listenerInfoMethod = viewClass.getDeclaredMethod("getListenerInfo");
			listenerInfoMethod.setAccessible(true);
			//产生ListenerInfo实例的对象
			Object mListenerInfo = listenerInfoMethod.invoke(v);

			//获取ListenerInfo的类对象
			Class listenerInfoClass = mListenerInfo.getClass();
			//从ListenerInfo实例的对象中获取其中的OnClickListener对象
			Field mOnClickListener = listenerInfoClass.getField("mOnClickListener");
			View.OnClickListener onClickListener = (View.OnClickListener) mOnClickListener.get(mListenerInfo);
			// Views without a click listener are left alone, and a listener that is already a
			// wrapper is not wrapped again.
			if (onClickListener == null) {
				return;
			}
			if (onClickListener instanceof ViewClickListenerWrapper) {
				return;
			}
			//把setOnClickListener时传入的OnClickListener对象交给ViewClickListenerWrapper 处理
			ViewClickListenerWrapper listenerWrapper = new ViewClickListenerWrapper(context, uiBehaviourParams, viewName, onClickListener);

			//通过反射注入监听器对象，让其生效
			mOnClickListener.set(mListenerInfo, listenerWrapper);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * 是否可以返回
	 *
	 * @return
	 */
	public boolean canBack() {
		return true;
	}

}
