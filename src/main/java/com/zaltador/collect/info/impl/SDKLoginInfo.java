/*
 * Carries one SDK login report: user id, login type code, SDK version, account name and two extra
 * fields, with class constants naming login type codes "1" to "7". User id, login type and SDK
 * version are read back through Utils.getString, while the other getters return the stored field
 * as is.
 */
package com.zaltador.collect.info.impl;

import com.zaltador.collect.info.ParamsInfo;
import com.zaltador.collect.utils.Utils;

public class SDKLoginInfo extends ParamsInfo {
	/**
	 * 注册自动登录
	 */
	public static final String REGISTER_AUTO_LOGIN = "1";
	/**
	 * 自动登录
	 */
	public static final String AUTO_LOGIN = "2";
	/**
	 * 自动注册自动登录
	 */
	public static final String AUTO_REGISTER_LOGIN = "3";
	/**
	 * 从手机自动注册手机登录
	 */
	public static final String MOBILE_REGISTER_LOGIN = "4";

	/**
	 * 用户名密码注册登录
	 */
	public static final String USER_NAME_PASS = "5";
	/**
	 * 试玩
	 */
	public static final String TEST_PLAY = "6";

	/**
	 * sdk试玩vip
	 */
	public static final String TEST_PLAY_VIP = "7";

	/* 用户id */
	private String userId = "";
	/* 登录方式： 1 注册自动登录 2 自动登录 3 自动注册自动登录 4 从手机自动注册手机登录 5 用户名密码注册登录 6 试玩 7 试玩vip */
	private String loginType = "8";
	/* sdk版本 */
	private String sdkVersion = "";

	private String extendE5 = "";
	/**
	 * 用户账号名称
	 */
	private String accountName;

	private String extendE3 = "";

	public SDKLoginInfo() {

	}

	/**
	 * Sets only the three core fields; the loginType given here replaces the default "8", which
	 * matches none of the seven constants, and both extend fields keep their empty defaults.
	 */
	public SDKLoginInfo(String userId, String loginType, String sdkVersion) {
		this.userId = userId;
		this.loginType = loginType;
		this.sdkVersion = sdkVersion;
	}

	public String getExtendE5() {
		return extendE5;
	}

	public void setExtendE5(String extendE5) {
		this.extendE5 = extendE5;
	}

	@Override
	public String getUserId() {
		return Utils.getString(userId);
	}

	@Override
	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getLoginType() {
		return Utils.getString(loginType);
	}

	public void setLoginType(String loginType) {
		this.loginType = loginType;
	}

	@Override
	public String getSdkVersion() {
		return Utils.getString(sdkVersion);
	}

	@Override
	public void setSdkVersion(String sdkVersion) {
		this.sdkVersion = sdkVersion;
	}

	/**
	 * accountName has no initializer, so this returns null until setAccountName is called, unlike
	 * the other fields, which start empty.
	 */
	public String getAccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public String getExtendE3() {
		return extendE3;
	}

	public void setExtendE3(String extendE3) {
		this.extendE3 = extendE3;
	}

}
