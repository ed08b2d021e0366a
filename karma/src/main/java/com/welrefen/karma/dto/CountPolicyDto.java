/*
 * Holds a policy tally for one insurance company: a count and a total amount.
 */
package com.welrefen.karma.dto;

import java.math.BigDecimal;

public class CountPolicyDto {

	private String insureCom;
	/**
	 * A primitive long, so a count that was never set reads as 0, while an unset policyAmount
	 * reads as null.
	 */
	private long policyNum;
	private BigDecimal policyAmount;

	public String getInsureCom() {
		return insureCom;
	}

	public BigDecimal getPolicyAmount() {
		return policyAmount;
	}

	public long getPolicyNum() {
		return policyNum;
	}

	public void setInsureCom(String insureCom) {
		this.insureCom = insureCom;
	}

	public void setPolicyAmount(BigDecimal policyAmount) {
		this.policyAmount = policyAmount;
	}

	public void setPolicyNum(long policyNum) {
		this.policyNum = policyNum;
	}

}
