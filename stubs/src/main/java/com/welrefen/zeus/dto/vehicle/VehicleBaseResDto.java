// Stands in for outside code: the zeus gateway's DTO (insurers' quote, policy-date and vehicle-registry server).
package com.welrefen.zeus.dto.vehicle;

import com.welrefen.zeus.dto.BaseResDto;

/** 行驶证信息 of one plate */
public class VehicleBaseResDto extends BaseResDto {

	private String licenseNo;
	private String frameNo;
	private String engineNo;
	private String brandName;
	private String enrollDate;
	private Integer seatCount;
	// yuan
	private String purchasePrice;
	private String rbcode;
	private String vehicleTypeDesc;
	private String exhaustcapacity;
	private String marketDate;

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

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getEnrollDate() {
		return enrollDate;
	}

	public void setEnrollDate(String enrollDate) {
		this.enrollDate = enrollDate;
	}

	public Integer getSeatCount() {
		return seatCount;
	}

	public void setSeatCount(Integer seatCount) {
		this.seatCount = seatCount;
	}

	public String getPurchasePrice() {
		return purchasePrice;
	}

	public void setPurchasePrice(String purchasePrice) {
		this.purchasePrice = purchasePrice;
	}

	public String getRbcode() {
		return rbcode;
	}

	public void setRbcode(String rbcode) {
		this.rbcode = rbcode;
	}

	public String getVehicleTypeDesc() {
		return vehicleTypeDesc;
	}

	public void setVehicleTypeDesc(String vehicleTypeDesc) {
		this.vehicleTypeDesc = vehicleTypeDesc;
	}

	public String getExhaustcapacity() {
		return exhaustcapacity;
	}

	public void setExhaustcapacity(String exhaustcapacity) {
		this.exhaustcapacity = exhaustcapacity;
	}

	public String getMarketDate() {
		return marketDate;
	}

	public void setMarketDate(String marketDate) {
		this.marketDate = marketDate;
	}
}
