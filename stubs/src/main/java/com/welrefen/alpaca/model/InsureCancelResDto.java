// Stands in for outside code: the alpaca policy-cancel service's DTO.
package com.welrefen.alpaca.model;

public class InsureCancelResDto extends BaseResDto {

	// the cancelled policy
	private String policyNo;

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}
}
