/*
 * Holds the user id and SDK version for one program-start report; both start empty, and both
 * getters pass the stored value through Utils.getString.
 */
package com.zaltador.collect.info.impl;

import com.zaltador.collect.info.ParamsInfo;
import com.zaltador.collect.utils.Utils;

/**
 * 启动程序数据
 */
public class StartInfo extends ParamsInfo {
	/**
	 * 用户id
	 */
	private String user_id = "";
	/**
	 * sdk版本号
	 */
	private String SDKVersion = "";

	public StartInfo() {

	}

	public StartInfo(String user_id, String sdkVersion) {
		this.user_id = user_id;
		this.SDKVersion = sdkVersion;
	}

	/**
	 * The parameter name differs from the field name, so the field is assigned without a this
	 * qualifier.
	 */
	public void setSDKVersion(String sDKVersion) {
		SDKVersion = sDKVersion;
	}

	public String getSDKVersion() {
		return Utils.getString(SDKVersion);
	}

	public String getUser_id() {
		return Utils.getString(user_id);
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
}
