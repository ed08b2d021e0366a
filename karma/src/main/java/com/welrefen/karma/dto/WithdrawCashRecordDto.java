/*
 * Cash withdrawal record entity extended with display fields for a listing: username, nickname,
 * the account balance, the request and payout dates, the phone number and bankCode. The dates are
 * strings, so their format is whatever the setter was given. The balance is a BigDecimal, which
 * keeps decimal amounts exact.
 */
package com.welrefen.karma.dto;

import com.welrefen.karma.domain.model.AtinWithdrawCashRecord;

import java.math.BigDecimal;

/**
 * <p>提现记录表DTO</p>
 *
 */
public class WithdrawCashRecordDto extends AtinWithdrawCashRecord {

	/** 用户名 */
	private String username;
	/** 昵称 */
	private String nickname;
	/** 账户余额 */
	private BigDecimal amountBalance;
	/** 提现申请时间 */
	private String reqDate;
	/** 打款日期 */
	private String modifyDate;
	/** 电话号码 */
	private String phoneNum;
	/** 开户银行名称 */
	private String bankCode;
	
	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}

	public String getPhoneNum() {
		return phoneNum;
	}

	public void setModifyDate(String modifyDate) {
		this.modifyDate = modifyDate;
	}

	public String getModifyDate() {
		return modifyDate;
	}

	public String getReqDate() {
		return reqDate;
	}

	public void setReqDate(String reqDate) {
		this.reqDate = reqDate;
	}

	public void setUsername(String username){
		this.username = username;
	}
	
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	/**
	 * Stored as given; the balance is whatever the caller worked out, and nothing in this class
	 * computes it.
	 */
	public void setAmountBalance(BigDecimal amountBalance) {
		this.amountBalance = amountBalance;
	}

	public String getUsername() {
		return username;
	}

	public String getNickname() {
		return nickname;
	}

	public BigDecimal getAmountBalance() {
		return amountBalance;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}
}
