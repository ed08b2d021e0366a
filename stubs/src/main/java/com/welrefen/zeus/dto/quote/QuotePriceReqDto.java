// Stands in for outside code: the zeus gateway's DTO (insurers' quote, policy-date and vehicle-registry server).
package com.welrefen.zeus.dto.quote;

import java.util.List;

public class QuotePriceReqDto {

	private String insuCom;
	private String channel;
	private String partner;
	private String origin;
	private String cityCode;
	private String licenseNo;
	private String frameNo;
	private String engineNo;
	private String uniqueVehicleCode;
	// yyyy-MM-dd
	private String tciStartDate;
	// yyyy-MM-dd
	private String vciStartDate;
	// 1: 精确报价
	private Integer isInsureConfirm;
	private String isElcInvoice;
	private List<CoverageDataDto> coverageDataDtoList;
	private CustomerDataDto ownerData;
	private CustomerDataDto insurantData;
	private CustomerDataDto policyHolderData;

	public String getInsuCom() {
		return insuCom;
	}

	public void setInsuCom(String insuCom) {
		this.insuCom = insuCom;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public String getPartner() {
		return partner;
	}

	public void setPartner(String partner) {
		this.partner = partner;
	}

	public String getOrigin() {
		return origin;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getLicenseNo() {
		return licenseNo;
	}

	public void setLicenseNo(String licenseNo) {
		this.licenseNo = licenseNo;
	}

	public String getFrameNo() {
		return frameNo;
	}

	public void setFrameNo(String frameNo) {
		this.frameNo = frameNo;
	}

	public String getEngineNo() {
		return engineNo;
	}

	public void setEngineNo(String engineNo) {
		this.engineNo = engineNo;
	}

	public String getUniqueVehicleCode() {
		return uniqueVehicleCode;
	}

	public void setUniqueVehicleCode(String uniqueVehicleCode) {
		this.uniqueVehicleCode = uniqueVehicleCode;
	}

	public String getTciStartDate() {
		return tciStartDate;
	}

	public void setTciStartDate(String tciStartDate) {
		this.tciStartDate = tciStartDate;
	}

	public String getVciStartDate() {
		return vciStartDate;
	}

	public void setVciStartDate(String vciStartDate) {
		this.vciStartDate = vciStartDate;
	}

	public Integer getIsInsureConfirm() {
		return isInsureConfirm;
	}

	public void setIsInsureConfirm(Integer isInsureConfirm) {
		this.isInsureConfirm = isInsureConfirm;
	}

	public String getIsElcInvoice() {
		return isElcInvoice;
	}

	public void setIsElcInvoice(String isElcInvoice) {
		this.isElcInvoice = isElcInvoice;
	}

	public List<CoverageDataDto> getCoverageDataDtoList() {
		return coverageDataDtoList;
	}

	public void setCoverageDataDtoList(List<CoverageDataDto> coverageDataDtoList) {
		this.coverageDataDtoList = coverageDataDtoList;
	}

	public CustomerDataDto getOwnerData() {
		return ownerData;
	}

	public void setOwnerData(CustomerDataDto ownerData) {
		this.ownerData = ownerData;
	}

	public CustomerDataDto getInsurantData() {
		return insurantData;
	}

	public void setInsurantData(CustomerDataDto insurantData) {
		this.insurantData = insurantData;
	}

	public CustomerDataDto getPolicyHolderData() {
		return policyHolderData;
	}

	public void setPolicyHolderData(CustomerDataDto policyHolderData) {
		this.policyHolderData = policyHolderData;
	}
}
