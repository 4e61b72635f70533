/*
 * Implements IProxy by handing each kind of report to one of three uploaders. Most reports go to a
 * shared HttpUtils instance along with a fixed .gif name chosen by report type; gameplay behaviour
 * maps go to the UpLoadUtils singleton, and image and log files go to the FileUpLoadUtils
 * singleton. Many report types have both an Activity and a Context overload with identical bodies,
 * and because Activity is a Context, a call with an Activity argument binds to the Activity
 * version at compile time. Activation is the only path with a branch: it may keep the channel code
 * locally instead of sending.
 */
package com.zaltador.collect.proxy;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.zaltador.collect.info.impl.ActivateInfo;
import com.zaltador.collect.info.impl.CheckDomainResultInfo;
import com.zaltador.collect.info.impl.CreateInfo;
import com.zaltador.collect.info.impl.EventInfo;
import com.zaltador.collect.info.impl.GameDownloadInfo;
import com.zaltador.collect.info.impl.GameLoginInfo;
import com.zaltador.collect.info.impl.GameStartInfo;
import com.zaltador.collect.info.impl.NetWorkConsumeInfo;
import com.zaltador.collect.info.impl.NetWorkErrorInfo;
import com.zaltador.collect.info.impl.SDKLoginInfo;
import com.zaltador.collect.info.impl.StartInfo;
import com.zaltador.collect.info.impl.UserDefinedInfo;
import com.zaltador.collect.proxy.proxyabstract.IProxy;
import com.zaltador.collect.utils.FileUpLoadUtils;
import com.zaltador.collect.utils.HttpUtils;
import com.zaltador.collect.utils.UpLoadUtils;
import com.zaltador.collect.utils.Utils;

import java.io.File;
import java.util.Map;

/**
 * 代理收集类
 */

public class ProxyCollect implements IProxy {
	/**
	 * One HttpUtils per ProxyCollect, shared by every report method on that instance.
	 */
	private HttpUtils http = new HttpUtils();

	@Override
	public void collectActivate(Activity context, ActivateInfo activate) {
		// isFirstStart is called for its effect before writeData, in that order, on every
		// activation call.
		Utils.isFirstStart(context);
		// When writeData returns true, the activation is sent as _a.gif; otherwise nothing is sent
		// and the SDK channel code is saved under the key sdkcode in the private config
		// preferences.
		if (Utils.writeData(context, activate)) {
			http.setInfo(context, activate, "_a.gif");
		} else {
			SharedPreferences sp = context.getSharedPreferences("config",
					Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			editor.putString("sdkcode", activate.getSdkChannelCode());
			// commit writes synchronously and returns a success flag, which is not checked here.
			editor.commit();
		}
	}

	/**
	 * Follows the same steps as the Activity overload.
	 */
	@Override
	public void collectActivate(Context context, ActivateInfo activate) {
		Utils.isFirstStart(context);
		if (Utils.writeData(context, activate)) {
			http.setInfo(context, activate, "_a.gif");
		} else {
			SharedPreferences sp = context.getSharedPreferences("config",
					Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			editor.putString("sdkcode", activate.getSdkChannelCode());
			editor.commit();
		}
	}

	/* 程序启动统计 */
	@Override
	public void collectStart(Activity context, StartInfo start) {
		http.setInfo(context, start, "_s.gif");
	}

	@Override
	public void collectStart(Context context, StartInfo start) {
		http.setInfo(context, start, "_s.gif");

	}

	/* 创建角色统计 */
	@Override
	public void collectCreateRole(Activity context, CreateInfo role) {
		http.setInfo(context, role, "_c.gif");
	}

	@Override
	public void collectCreateRole(Context context, CreateInfo role) {
		http.setInfo(context, role, "_c.gif");
	}

	@Override
	public void collectUserDefined(Activity context, UserDefinedInfo define) {
		http.setInfo(context, define, "_de.gif");
	}

	@Override
	public void collectUserDefined(Context context, UserDefinedInfo define) {
		http.setInfo(context, define, "_de.gif");
	}

	/* 游戏登录统计 */
	@Override
	public void collectGameLogin(Activity context, GameLoginInfo login) {
		// Game logins and SDK logins share the _l.gif name, so the name alone does not tell them
		// apart.
		http.setInfo(context, login, "_l.gif");
	}

	@Override
	public void collectGameLogin(Context context, GameLoginInfo login) {
		http.setInfo(context, login, "_l.gif");
	}

	/* SDK登录统计 */
	@Override
	public void collectSDKLogin(Activity context, SDKLoginInfo login) {
		http.setInfo(context, login, "_l.gif");
	}

	@Override
	public void collectSDKLogin(Context context, SDKLoginInfo login) {
		http.setInfo(context, login, "_l.gif");
	}

	/* 网络错误统计 */
	@Override
	public void collectNetWorkError(Activity context, NetWorkErrorInfo error) {
		// Network errors and network timing reports both use _b.gif.
		http.setInfo(context, error, "_b.gif");
	}

	@Override
	public void collectNetWorkError(Context context, NetWorkErrorInfo error) {
		http.setInfo(context, error, "_b.gif");
	}

	/* 网络连接消耗时间 */
	@Override
	public void collectNetWorkConsumeTime(Activity context,
			NetWorkConsumeInfo consume) {
		http.setInfo(context, consume, "_b.gif");
	}

	@Override
	public void collectNetWorkConsumeTime(Context context,
			NetWorkConsumeInfo consume) {
		http.setInfo(context, consume, "_b.gif");
	}

	/* 统计事件 */
	@Override
	public void collectEvent(Activity context, EventInfo event) {
		http.setInfo(context, event, "_e.gif");
	}

	@Override
	public void collectEvent(Context context, EventInfo event) {
		http.setInfo(context, event, "_e.gif");
	}

	/* 程序初始化启动统计 */
	@Override
	public void collectGameStart(Context context, GameStartInfo event) {
		// Game start, game download and domain-check reports have only a Context overload.
		http.setInfo(context, event, "_st.gif");
	}

	/* 程序下载统计 */
	@Override
	public void collectGameDownload(Context context, GameDownloadInfo event) {
		http.setInfo(context, event, "_dp.gif");
	}

	/**
	 * 游戏中玩家行为日志
	 * 
	 * @param context
	 */
	@Override
	public void collectGameBehaviour(Context context, Map<String, String> map) {
		// Skips HttpUtils and passes the raw key-value map to the UpLoadUtils singleton.
		UpLoadUtils.getInstance().uploadGameBehaviourData(context, map);
	}

	@Override
	public void collectCheckDomain(Context context,
			CheckDomainResultInfo result) {
		http.setInfo(context, result, "_bc.gif");
	}

	@Override
	public void collectUploadImageAndLog(Activity context, File imgFile,
			File logFile) {
		// Uploads both files in one call through the FileUpLoadUtils singleton, with no .gif name
		// involved.
		FileUpLoadUtils uploadUtils = FileUpLoadUtils.getInstance();
		uploadUtils.upLoad(context, imgFile, logFile);
	}

}
