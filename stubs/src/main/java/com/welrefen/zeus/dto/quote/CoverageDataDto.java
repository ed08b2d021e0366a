// Stands in for outside code: the zeus gateway's DTO (insurers' quote, policy-date and vehicle-registry server).
package com.welrefen.zeus.dto.quote;

public class CoverageDataDto {

	private String coverageCode;
	// 保额, fen
	private Integer amount;
	// 每座保额, fen
	private Integer unitAmount;
	// 座位数
	private Integer quantity;
	private String modeCode;
	// 1: 不计免赔
	private Integer isDeductibleChoice;
	// fen
	private Integer premium;
	// fen
	private Integer benchmarkPremium;
	// 1 accepted, 0 refused (see reason)
	private Integer isApprove;
	private String reason;

	public String getCoverageCode() {
		return coverageCode;
	}

	public void setCoverageCode(String coverageCode) {
		this.coverageCode = coverageCode;
	}

	public Integer getAmount() {
		return amount;
	}

	public void setAmount(Integer amount) {
		this.amount = amount;
	}

	public Integer getUnitAmount() {
		return unitAmount;
	}

	public void setUnitAmount(Integer unitAmount) {
		this.unitAmount = unitAmount;
	}

	public Integer getQuantity() {
		return quantity;
	}

	public void setQuantity(Integer quantity) {
		this.quantity = quantity;
	}

	public String getModeCode() {
		return modeCode;
	}

	public void setModeCode(String modeCode) {
		this.modeCode = modeCode;
	}

	public Integer getIsDeductibleChoice() {
		return isDeductibleChoice;
	}

	public void setIsDeductibleChoice(Integer isDeductibleChoice) {
		this.isDeductibleChoice = isDeductibleChoice;
	}

	public Integer getPremium() {
		return premium;
	}

	public void setPremium(Integer premium) {
		this.premium = premium;
	}

	public Integer getBenchmarkPremium() {
		return benchmarkPremium;
	}

	public void setBenchmarkPremium(Integer benchmarkPremium) {
		this.benchmarkPremium = benchmarkPremium;
	}

	public Integer getIsApprove() {
		return isApprove;
	}

	public void setIsApprove(Integer isApprove) {
		this.isApprove = isApprove;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}
}
