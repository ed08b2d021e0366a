/*
 * Request for the SMS gateway: the number to send to, the text and a token string. Like the other
 * DTOs here, it only carries values and does no checking.
 */
package com.welrefen.karma.dto;

/**
 * 短信网关请求
 */
public class SmsDto extends BaseDto {

	private static final long serialVersionUID = 1L;

	private String telephone;
	private String content;
	private String token;

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
