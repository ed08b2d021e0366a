/*
 * Holds one insurance company's discount rates for the two kinds of vehicle insurance. Both rates
 * are stored as strings, so any numeric parsing falls to the caller.
 */
package com.welrefen.karma.dto;

public class RakeRateDetailDto {
	
	/**
	 * 保险公司代码
	 */
	private String insuComCode;
	
	/**
	 * 交强险折扣率
	 */
	private String tciDiscount;
	
	/**
	 * 商业险折扣率
	 */
	private String vciDiscount;

	public String getInsuComCode() {
		return insuComCode;
	}

	public void setInsuComCode(String insuComCode) {
		this.insuComCode = insuComCode;
	}

	public String getTciDiscount() {
		return tciDiscount;
	}

	public void setTciDiscount(String tciDiscount) {
		this.tciDiscount = tciDiscount;
	}

	public String getVciDiscount() {
		return vciDiscount;
	}

	public void setVciDiscount(String vciDiscount) {
		this.vciDiscount = vciDiscount;
	}

}
