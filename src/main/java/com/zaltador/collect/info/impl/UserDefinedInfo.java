/*
 * Holds one user-defined report as five string fields: element id, step order, error code, built
 * id and trigger count. Every field starts as an empty string, and every getter passes the stored
 * value through Utils.getString.
 */
package com.zaltador.collect.info.impl;

import com.zaltador.collect.info.ParamsInfo;
import com.zaltador.collect.utils.Utils;

/**
 * 用户自定义数据
 */
public class UserDefinedInfo extends ParamsInfo {
	/** 用户自已配的id号 */
	private String elementId = "";
	/** 行为顺序 */
	private String elementProcedureId = "";
	/** 错误代码 */
	private String errorCode = "";
	/** 行为对应的id */
	private String elementBuiltId = "";
	/** 第几次触发 */
	private String pollingNumber = "";

	public UserDefinedInfo() {

	}

	/**
	 * Arguments are stored as given, so a null here replaces the empty-string default.
	 */
	public UserDefinedInfo(String elementId, String elementProcedureId,
			String errorCode, String elementBuiltId, String pollingNumber) {
		this.elementId = elementId;
		this.elementProcedureId = elementProcedureId;
		this.errorCode = errorCode;
		this.elementBuiltId = elementBuiltId;
		this.pollingNumber = pollingNumber;
	}

	public String getElementId() {
		return Utils.getString(elementId);
	}

	public void setElementId(String elementId) {
		this.elementId = elementId;
	}

	public String getElementProcedureId() {
		return Utils.getString(elementProcedureId);
	}

	public void setElementProcedureId(String elementProcedureId) {
		this.elementProcedureId = elementProcedureId;
	}

	/**
	 * Overrides the ParamsInfo error-code accessor, so callers holding a ParamsInfo reference
	 * reach this field.
	 */
	@Override
	public String getErrorCode() {
		return Utils.getString(errorCode);
	}

	@Override
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getElementBuiltId() {
		return Utils.getString(elementBuiltId);
	}

	public void setElementBuiltId(String elementBuiltId) {
		this.elementBuiltId = elementBuiltId;
	}

	/**
	 * The trigger count is kept and returned as a string, not as a number.
	 */
	public String getPollingNumber() {
		return Utils.getString(pollingNumber);
	}

	public void setPollingNumber(String pollingNumber) {
		this.pollingNumber = pollingNumber;
	}
}
