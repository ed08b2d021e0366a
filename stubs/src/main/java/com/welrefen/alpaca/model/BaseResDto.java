// Stands in for outside code: the alpaca policy-cancel service's DTO.
package com.welrefen.alpaca.model;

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
