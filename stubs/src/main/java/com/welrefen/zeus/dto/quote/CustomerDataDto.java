// Stands in for outside code: the zeus gateway's DTO (insurers' quote, policy-date and vehicle-registry server).
package com.welrefen.zeus.dto.quote;

/** 车主、被保人或投保人 */
public class CustomerDataDto {

	private String name;
	private String certNo;
	private String mobile;
	private String email;
	// 0 owner, 1 insured, 2 policy holder
	private String personType;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCertNo() {
		return certNo;
	}

	public void setCertNo(String certNo) {
		this.certNo = certNo;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPersonType() {
		return personType;
	}

	public void setPersonType(String personType) {
		this.personType = personType;
	}
}
