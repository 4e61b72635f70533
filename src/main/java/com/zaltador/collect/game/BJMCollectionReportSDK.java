/*
 * Reads the reporting settings once, when the single instance is built, from shared preferences,
 * manifest meta-data, the package info and two XML assets. It then turns JSON strings from callers
 * into payloads handed to ZaltadorCollect. Every send method first checks the on/off switch and
 * the upload region, and returns early when the switch is off or the region is empty. Start events
 * pass through a persisted list of already-seen event ids, so each id is reported at most once
 * across launches. Download and action events are not filtered.
 */
package com.zaltador.collect.game;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.zaltador.collect.ZaltadorCollect;
import com.zaltador.collect.config.LocalEnvConstants;
import com.jalvivel.foundation.config.NetWorkEnvConstants;
import com.zaltador.collect.info.impl.GameDownloadInfo;
import com.zaltador.collect.info.impl.GameStartInfo;
import com.obbedex.ft_logger.LogProxy;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class BJMCollectionReportSDK {
	private static final String TAG = BJMCollectionReportSDK.class.getSimpleName();

	/**
	 * Preference key holding "1" or "0"; when present it takes precedence over the manifest
	 * meta-data flag.
	 */
	private static final String SP_SWITCH_SDKCOLLECTION = "prefs_switch_report_startup";
	/**
	 * Preference key holding the seen start-event ids joined by "|", for example "3|7".
	 */
	private static final String SP_RECORD_COLLECTION_STEPS = "prefs_record_collection_step";

	private static final String META_FIRST_GAM_REPORT = "is_first_upload_collection_sdk";
	private static final String META_GAM_LOCAL = "local_collection_sdk";

	/**
	 * volatile so the double-checked locking in getHelper publishes a fully built instance to
	 * other threads.
	 */
	private static volatile BJMCollectionReportSDK singleton = null;
	/**
	 * Null until the first start event, when checkIsNeedSendAndRecordEvents loads it lazily from
	 * preferences.
	 */
	private List<Integer> mCollectionSteps;

	private boolean mIsUseSDKCollection = true;
	/**
	 * Region from meta-data; an empty value disables every send method regardless of the switch.
	 */
	private String mUploadLocal = "";
	private int mAppVersion = 0;
	private String mPfCode = "";

	private Context mContext = null;
	private String mAppId;

	private BJMCollectionReportSDK(Context context) {
		super();
		this.mContext = context;
		
		// initBJMCollection uses only mContext, so it does not depend on the fields assigned after
		// it, which only the send methods read.
		initBJMCollection();
		mAppId = getAppId(context);
		mPfCode = getSDKConfig(context, "Operator");
		mAppVersion = getVersionCode(context);
	}

	/**
	 * Only the Context from the first call is kept; later calls get the same instance whatever
	 * Context they pass.
	 */
	public static BJMCollectionReportSDK getHelper(Context context) {
		if (singleton == null) {
			synchronized (BJMCollectionReportSDK.class) {
				if (singleton == null) {
					singleton = new BJMCollectionReportSDK(context);
				}
			}
		}
		return singleton;
	}

	private void initBJMCollection() {
		SharedPreferences sp = mContext.getSharedPreferences("playerprefs", Context.MODE_PRIVATE);
		
		ApplicationInfo info = null;
		try {
			info = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		// For example, a stored "1" turns reporting on and a stored "0" or "" turns it off, and in
		// either case the manifest flag is not consulted.
		if (sp.contains(SP_SWITCH_SDKCOLLECTION)) {
			String isUseSDK = sp.getString(SP_SWITCH_SDKCOLLECTION, "");
			if (!"".equals(isUseSDK) && isUseSDK.equals("1")) {
				mIsUseSDKCollection = true;
			} else {
				mIsUseSDKCollection = false;
			}

		} else {
			String result = "";
			try {
				// If info is null, the resulting exception is caught; a missing meta-data key
				// leaves the default true in place.
				Object isUseSDK = info.metaData.get(META_FIRST_GAM_REPORT);
				if (isUseSDK != null) {
					result = String.valueOf(isUseSDK);
					if (result.equals("1")) {
						mIsUseSDKCollection = true;
					} else
						mIsUseSDKCollection = false;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			LogProxy.d(TAG, "mIsUseSDKCollection : result = " + result);
		}

		if (info != null && info.metaData != null) {
			mUploadLocal = info.metaData.getString(META_GAM_LOCAL, "");
		}
		LogProxy.i(TAG, "initBJMCollection : mIsUseSDKCollection = " + mIsUseSDKCollection+"mUploadLocal:"+mUploadLocal);
		// Network and region are configured only here, at construction, and only when reporting is
		// on and a region exists; "cn" selects domestic and any other value overseas.
		if (mIsUseSDKCollection && !"".equals(mUploadLocal)) {
			ZaltadorCollect.getInstance().setNetWorkEnvConstants(NetWorkEnvConstants.HTTPS);
			if ("cn".equals(mUploadLocal)){
				ZaltadorCollect.getInstance().setLocalEnvConstants(LocalEnvConstants.DOMESTIC);
			} else {
				ZaltadorCollect.getInstance().setLocalEnvConstants(LocalEnvConstants.OVERSEAS);
			}

		}
	}

	/**
	 * The in-memory flag changes immediately; initBJMCollection reads the persisted value back on
	 * the next process start.
	 */
	public void setBJMCollectSwitch(boolean isOpen) {
		mIsUseSDKCollection = isOpen;
		SharedPreferences sp = mContext.getSharedPreferences("playerprefs", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString(SP_SWITCH_SDKCOLLECTION, mIsUseSDKCollection ? "1" : "0");
		// commit writes synchronously, so the value is stored before this method returns.
		editor.commit();
		LogProxy.i(TAG, "setBJMCollectSwitch : isOpen = " + isOpen);
	}

	public void sendActionEventToBJMCollection(String extraParams) {
		LogProxy.e(TAG, "sendActionEventToBJMCollection : extraParams = "+extraParams);
		// Unlike the other senders, this one reports nothing when extraParams is empty or is not
		// valid JSON.
		if (!mIsUseSDKCollection || "".equals(mUploadLocal)) {
			return;
		}
		if (!TextUtils.isEmpty(extraParams)) {
			JSONObject js;
			try {
				js = new JSONObject(extraParams);
				Map<String, String> params = new HashMap<String, String>();
				// Each caller key is renamed to a short field code, and absent keys become empty
				// strings.
				params.put("et", js.optString("event_type", ""));
				params.put("em", js.optString("module_id", ""));
				params.put("ep", js.optString("page_id", ""));
				params.put("eb", js.optString("button_id", ""));
				params.put("epa", js.optString("extra_param", ""));
				params.put("sf", js.optString("funnel", ""));
				params.put("at", js.optString("type", ""));
				params.put("ae", js.optString("errorcode", ""));
				params.put("au", js.optString("url", ""));
				params.put("ei", js.optString("errorinfo", ""));
				ZaltadorCollect.getInstance().collectGameBehaviour(mContext,params);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	public void sendEventToDownloadCollection(int eventId, String extraParams) {
		LogProxy.d(TAG, "mIsUseSDKCollection:" + mIsUseSDKCollection + ",mUploadLocal=" + mUploadLocal);

		if (!mIsUseSDKCollection||"".equals(mUploadLocal)) {
			return;
		}

		String type = "";
		String ps = "";
		String pti = "";
		String url = "";
		String epa = "";
		String ec = "";
		String em = "";

		// Defaults to the installed versionCode; a non-empty "v" in the JSON replaces it.
		String version = String.valueOf(mAppVersion);
		if (!TextUtils.isEmpty(extraParams)) {
			try {
				JSONObject json = new JSONObject(extraParams);
				if (!"".equals(json.optString("v"))) {
					version = json.optString("v");
				}
				json.optString("tt");
				// opt returns null for an absent key, which String.valueOf turns into the text
				// "null"; the optString fields below default to "" instead.
				type = String.valueOf(json.opt("et"));
				ps = json.optString("ps");
				pti = json.optString("pti");
				url = json.optString("au");
				epa = json.optString("epa");
				ec = json.optString("ec");
				em = json.optString("em");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		// Sent even when extraParams is empty or fails to parse, in which case the fields keep
		// their defaults.
		GameDownloadInfo gdi = new GameDownloadInfo(mAppId, mPfCode, "", version, "", type, ps, pti, epa, ec, em, url);
		ZaltadorCollect.getInstance().collectGameDownload(mContext, gdi);
	}

	public void sendEventToBJMCollection(int eventId, String extraParams) {

		LogProxy.d(TAG, "mIsUseSDKCollection:" + mIsUseSDKCollection + ",mUploadLocal=" + mUploadLocal);
		if (!mIsUseSDKCollection ||"".equals(mUploadLocal)) {
			return;
		}
		//去除重复的EventID
		if (!checkIsNeedSendAndRecordEvents(eventId)) {
			return;
		}
		String result = "";
		String version = String.valueOf(mAppVersion);
		
		String em = "";
		String ec = "";

		if (!TextUtils.isEmpty(extraParams)) {
			try {
				JSONObject json = new JSONObject(extraParams);
				if (!"".equals(json.optString("v"))) {
					version = json.optString("v");
				}
				json.optString("tt");
				json.optString("ps");
				json.optString("pi");
				result = json.optString("epa");
				ec = json.optString("ec");
				em = json.optString("em");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// The event id is passed as text, and "1" is passed as a fixed value in the following
		// position.
		GameStartInfo gsi = new GameStartInfo(mAppId, mPfCode, "", version, "", String.valueOf(eventId), "1", result, ec, em, "");
		LogProxy.i(TAG, "sendEventToBJMCollection : " + eventId);
		ZaltadorCollect.getInstance().collectGameStart(mContext,gsi);
	}

	/**
	 * Reads the asset appconfig.xml and scans its String elements for a Name attribute equal to
	 * AppID, ignoring case. The last match wins, and "0" is returned if the file is missing or
	 * unparsable or no element matches.
	 */
	private String getAppId(Context context) {

		String appId = "0";
		InputStream inputStream = null;
		try {
			inputStream = context.getAssets().open("appconfig.xml");
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document doc = builder.parse(inputStream);
			NodeList nl = doc.getElementsByTagName("String");
			for (int i = 0; i < nl.getLength(); i++) {
				Element ele = (Element) nl.item(i);
				String attr = ele.getAttribute("Name");
				String value = ele.getAttribute("Value");
				if (attr.equalsIgnoreCase("AppID")) {
					appId = value;
				}

			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		}

		return appId;
	}

	/**
	 * Runs the same scan over the asset sdk.xml for the given name, returning "" when nothing
	 * matches or reading fails.
	 */
	private String getSDKConfig(Context context, String nodeName) {

		String result = "";
		InputStream inputStream = null;
		try {
			inputStream = context.getAssets().open("sdk.xml");

			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document doc = builder.parse(inputStream);
			NodeList nl = doc.getElementsByTagName("String");
			for (int i = 0; i < nl.getLength(); i++) {
				Element ele = (Element) nl.item(i);
				String attr = ele.getAttribute("Name");
				String value = ele.getAttribute("Value");
				if (attr.equalsIgnoreCase(nodeName)) {
					result = value;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Returns 0 if the package lookup fails.
	 */
	private int getVersionCode(Context context) {
		int versionCode = 0;
		try {
			PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			versionCode = pInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	/**
	 * Returns true only the first time an id is seen, and records the id in memory and in
	 * preferences before returning.
	 */
	private boolean checkIsNeedSendAndRecordEvents(int eventId) {
		if (mCollectionSteps == null) {
			mCollectionSteps = new ArrayList<Integer>();
			SharedPreferences sp = mContext.getSharedPreferences("playerprefs", Context.MODE_PRIVATE);
			if (sp.contains(SP_RECORD_COLLECTION_STEPS)) {
				String stepsRecord = sp.getString(SP_RECORD_COLLECTION_STEPS, "");
				// For example, "3|7" gives [3, 7]; empty pieces are skipped, duplicates are kept
				// once, and every other piece is parsed as an integer.
				String[] steps = stepsRecord.split("\\|");
				for (String step : steps) {
					if (step == null || "".equals(step)) {
						continue;
					}
					int intStep = Integer.valueOf(step);
					if (!mCollectionSteps.contains(intStep)) {
						mCollectionSteps.add(intStep);
					}
				}
			}
		}

		// contains autoboxes eventId, and Integer equality compares values, so 7 matches a stored
		// 7.
		boolean isExited = mCollectionSteps.contains(eventId);
		if (!isExited) {
			String stepsRecord = "";
			mCollectionSteps.add(eventId);
			// Rebuilds the whole record from the list: with [3, 7] and a new id 9 it writes
			// "3|7|9".
			for (int i = 0; i < mCollectionSteps.size(); i++) {
				if (i > 0) {
					stepsRecord += "|";
				}
				stepsRecord += String.valueOf(mCollectionSteps.get(i));
			}

			SharedPreferences sp = mContext.getSharedPreferences("playerprefs", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			editor.putString(SP_RECORD_COLLECTION_STEPS, stepsRecord);
			// commit persists synchronously, so the id stays marked as sent after a restart.
			editor.commit();
		}
		return !isExited;
	}
}
