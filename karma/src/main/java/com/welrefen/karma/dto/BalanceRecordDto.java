/*
 * Balance record entity extended with a user name, a serial number and an occurrence date, all as
 * strings; the date is text, so its format is whatever the setter was given.
 */
package com.welrefen.karma.dto;

import com.welrefen.karma.domain.model.AtinBalanceRecord;

/**
 * <p>余额记录表DTO</p>
 *
 */
public class BalanceRecordDto extends AtinBalanceRecord {

	private String userName;
	
	private String seriNum;
	
	private String occurDate;

	public void setOccurDate(String occurDate) {
		this.occurDate = occurDate;
	}

	public String getOccurDate() {
		return occurDate;
	}

	public String getUserName() {
		return userName;
	}

	public String getSeriNum() {
		return seriNum;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setSeriNum(String seriNum) {
		this.seriNum = seriNum;
	}
	
}
