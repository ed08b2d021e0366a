/*
 * Reply of the policy push service, read from XML whose root element is responseInfo. In the push
 * test the server sends code 0 with an empty errorsInfo on success, and code 9 with a reason
 * otherwise.
 */
package com.welrefen.karma.dto;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * 保单推送服务的xml应答
 */
@XStreamAlias("responseInfo")
public class ResponseInfo extends BaseDto {

	private static final long serialVersionUID = 1L;

	private Integer responseCode;
	private String errorsInfo;

	public Integer getResponseCode() {
		return responseCode;
	}

	public void setResponseCode(Integer responseCode) {
		this.responseCode = responseCode;
	}

	public String getErrorsInfo() {
		return errorsInfo;
	}

	public void setErrorsInfo(String errorsInfo) {
		this.errorsInfo = errorsInfo;
	}
}
