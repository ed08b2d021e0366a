/*
 * Order entity extended with display fields beside the stored order data: insuComName, insuCom,
 * the insurer image URL, the license number, the user and insured names, the coverage count, the
 * order creation time and the product name. Each extra field is set and read on its own through
 * plain accessors, so a caller must fill whichever fields a view needs. None of them is derived
 * here from the inherited order data.
 */
package com.welrefen.karma.dto;

import com.welrefen.karma.domain.model.AtinOrder;

/**
 * <p>
 * 功能描述:订单信息 Entity dto
 * </p>
 * 
 */
public class OrderDto extends AtinOrder {
	private String insuComName;
	private String insurerImgUrl;
	private String insuCom;
	private String licenseNo;
	private String userName;
	private String insuredName;
	/**
	 * Boxed Integer, so it stays null until set instead of defaulting to 0.
	 */
	private Integer coverageCount;
	/**
	 * Held as a String rather than a date type, so it carries whatever text the setter was given.
	 */
	private String createOrderTime;
	private String productName;
	

	public void setUserName(String userName) {
		this.userName = userName;
	}
	
	public String getUserName() {
		return userName;
	}

	public String getInsurerImgUrl() {
		return insurerImgUrl;
	}

	public void setInsurerImgUrl(String insurerImgUrl) {
		this.insurerImgUrl = insurerImgUrl;
	}

	public String getInsuComName() {
		return insuComName;
	}

	public void setInsuComName(String insuComName) {
		this.insuComName = insuComName;
	}

	public Integer getCoverageCount() {
		return coverageCount;
	}

	public void setCoverageCount(Integer coverageCount) {
		this.coverageCount = coverageCount;
	}
	
	public String getLicenseNo() {
		return licenseNo;
	}

	public void setLicenseNo(String licenseNo) {
		this.licenseNo = licenseNo;
	}
	
	public String getInsuredName() {
		return insuredName;
	}

	public void setInsuredName(String insuredName) {
		this.insuredName = insuredName;
	}
	
	public String getInsuCom() {
		return insuCom;
	}

	public void setInsuCom(String insuCom) {
		this.insuCom = insuCom;
	}

	public String getCreateOrderTime() {
		return createOrderTime;
	}

	public void setCreateOrderTime(String createOrderTime) {
		this.createOrderTime = createOrderTime;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}
	
}
