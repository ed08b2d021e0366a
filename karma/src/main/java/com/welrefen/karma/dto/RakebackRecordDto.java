/*
 * Rakeback record entity extended with display strings: the nickname, username, insuCom,
 * insurerName, the order creation time and the owner's name. Each extra field is set one by one
 * and none is computed here. The creation time is text rather than a date, so it keeps whatever
 * format the setter was given.
 */
package com.welrefen.karma.dto;

import com.welrefen.karma.domain.model.AtinRakebackRecord;

/**
 * <p>佣金发放记录表DTO</p>
 *
 */
public class RakebackRecordDto extends AtinRakebackRecord {

	/** 用户昵称 */
	private String nickname;
	/** 用户名 */
	private String username;
	/** 保险公司名称 */
	private String insuCom;
	/** 投保人名称 */
	private String insurerName;
	/** 出单时间 */
	private String createOrderTime;
	/** 本次返利的拥有者 */
	private String name;
	
	public String getNickname() {
		return nickname;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getInsuCom() {
		return insuCom;
	}
	public void setInsuCom(String insuCom) {
		this.insuCom = insuCom;
	}
	public String getInsurerName() {
		return insurerName;
	}
	public void setInsurerName(String insurerName) {
		this.insurerName = insurerName;
	}
	public String getCreateOrderTime() {
		return createOrderTime;
	}
	public void setCreateOrderTime(String createOrderTime) {
		this.createOrderTime = createOrderTime;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
}
