// Stands in for outside code: the zeus gateway's DTO (insurers' quote, policy-date and vehicle-registry server).
package com.welrefen.zeus.dto;

public class BaseResDto {

	// 0 for success
	private Integer errCode;
	private String errMsg;

	public Integer getErrCode() {
		return errCode;
	}

	public void setErrCode(Integer errCode) {
		this.errCode = errCode;
	}

	public String getErrMsg() {
		return errMsg;
	}

	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}
}
