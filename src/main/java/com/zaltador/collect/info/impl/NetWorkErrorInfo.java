/*
 * Holds the fields of one network-error report as strings, each starting as an empty string,
 * filled by a constructor or by the setters and read back through the getters. The getters for
 * request type, request URL, error code, SDK version, user id and error message pass the stored
 * value through Utils.getString, while those for ext1, ext3, serverId and roleId return the field
 * unchanged.
 */
package com.zaltador.collect.info.impl;

import com.zaltador.collect.info.ParamsInfo;
import com.zaltador.collect.utils.Utils;

/**
 * 网络错误信息
 */
public class NetWorkErrorInfo extends ParamsInfo {
	/**
	 * 请求类型
	 */
	private String askType = "";
	/**
	 * 请求地址
	 */
	private String askUrl = "";
	/**
	 * 错误代码
	 */
	private String errorCode = "";
	/**
	 * SDK版本号
	 */
	private String sdkVersion = "";
	/**
	 * 用户id
	 */
	private String userId = "";
	/**
	 * 错误消息
	 */
	private String errorMsg = "";

	private String ext1 = "";

	private String ext3 = "";

	/**
	 * Neither constructor sets serverId or roleId, so they stay empty unless setServerId or
	 * setRoleId is called.
	 */
	private String serverId = "";

	private String roleId = "";

	public NetWorkErrorInfo() {

	}

	/**
	 * Each argument replaces its empty-string default as given, including null; ext1, ext3,
	 * serverId and roleId keep their defaults.
	 */
	public NetWorkErrorInfo(String askType, String askUrl, String errorCode,
			String sdkVersion, String userId, String errorMsg) {
		this.askType = askType;
		this.askUrl = askUrl;
		this.errorCode = errorCode;
		this.sdkVersion = sdkVersion;
		this.userId = userId;
		this.errorMsg = errorMsg;
	}

	/**
	 * Makes the same assignments as the six-argument constructor, plus ext1 and ext3.
	 */
	public NetWorkErrorInfo(String askType, String askUrl, String errorCode,
			String sdkVersion, String userId, String errorMsg, String ext1,
			String ext3) {
		this.askType = askType;
		this.askUrl = askUrl;
		this.errorCode = errorCode;
		this.sdkVersion = sdkVersion;
		this.userId = userId;
		this.errorMsg = errorMsg;
		this.ext1 = ext1;
		this.ext3 = ext3;
	}

	public String getServerId() {
		return serverId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	/**
	 * Returns the field without Utils.getString, so a null stored through the constructor or
	 * setter comes back as null.
	 */
	public String getExt1() {
		return ext1;
	}

	public void setExt1(String ext1) {
		this.ext1 = ext1;
	}

	public String getExt3() {
		return ext3;
	}

	public void setExt3(String ext3) {
		this.ext3 = ext3;
	}

	public String getAskType() {
		return Utils.getString(askType);
	}

	public void setAskType(String askType) {
		this.askType = askType;
	}

	public String getAskUrl() {
		return Utils.getString(askUrl);
	}

	public void setAskUrl(String askUrl) {
		this.askUrl = askUrl;
	}

	@Override
	public String getErrorCode() {
		return Utils.getString(errorCode);
	}

	@Override
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	@Override
	public String getSdkVersion() {
		return Utils.getString(sdkVersion);
	}

	@Override
	public void setSdkVersion(String sdkVersion) {
		this.sdkVersion = sdkVersion;
	}

	@Override
	public String getUserId() {
		return Utils.getString(userId);
	}

	@Override
	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public String getErrorMsg() {
		return Utils.getString(errorMsg);
	}
}
