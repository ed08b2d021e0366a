/*
 * Holds the fields of a payment receipt notice: innerPlcyNo, chargeComCode, chargeNo,
 * chargeStatus, outChargeNo and totalFee. Two constants give the status values.
 */
package com.welrefen.karma.dto;

/**
 * <p>回执返回dto类</p>
 */
public class RmNotifyDto {

	// 缴费成功
	public static final String STATUS_SUCCESS = "ACH";
	// 缴费失败
	public static final String STATUS_FAIL = "NCH";
	// 保单号
	private String innerPlcyNo;
	// 保司编号
	private String chargeComCode;
	// 缴费单号
	private String chargeNo;
	// 缴费状态
	private String chargeStatus;
	// 支付单号
	private String outChargeNo;
	// 支付总金额
	private Integer totalFee;
	public String getChargeNo() {
		return chargeNo;
	}
	public void setChargeNo(String chargeNo) {
		this.chargeNo = chargeNo;
	}
	public String getOutChargeNo() {
		return outChargeNo;
	}
	public void setOutChargeNo(String outChargeNo) {
		this.outChargeNo = outChargeNo;
	}
	public String getInnerPlcyNo() {
		return innerPlcyNo;
	}
	public void setInnerPlcyNo(String innerPlcyNo) {
		this.innerPlcyNo = innerPlcyNo;
	}
	public String getChargeComCode() {
		return chargeComCode;
	}
	public void setChargeComCode(String chargeComCode) {
		this.chargeComCode = chargeComCode;
	}
	/**
	 * Returns the raw status string; compare it with STATUS_SUCCESS or STATUS_FAIL using equals,
	 * since nothing in this class limits it to those two values.
	 */
	public String getChargeStatus() {
		return chargeStatus;
	}
	public void setChargeStatus(String chargeStatus) {
		this.chargeStatus = chargeStatus;
	}
	/**
	 * Boxed Integer, so a notice that was never given a fee leaves this null rather than 0.
	 */
	public Integer getTotalFee() {
		return totalFee;
	}
	public void setTotalFee(Integer totalFee) {
		this.totalFee = totalFee;
	}
}
