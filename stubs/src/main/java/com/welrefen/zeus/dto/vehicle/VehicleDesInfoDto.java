// Stands in for outside code: the zeus gateway's DTO (insurers' quote, policy-date and vehicle-registry server).
package com.welrefen.zeus.dto.vehicle;

import java.math.BigDecimal;

/** 一个车型 */
public class VehicleDesInfoDto {

	// 车型代码
	private String rbcode;
	private String uniqueVehicleCode;
	private String brandName;
	private String vehicleTypeDesc;
	// 新车购置价, yuan
	private BigDecimal purchasePrice;
	private String exhaustCapacity;
	private String marketDate;
	private Integer seatCount;

	public String getRbcode() {
		return rbcode;
	}

	public void setRbcode(String rbcode) {
		this.rbcode = rbcode;
	}

	public String getUniqueVehicleCode() {
		return uniqueVehicleCode;
	}

	public void setUniqueVehicleCode(String uniqueVehicleCode) {
		this.uniqueVehicleCode = uniqueVehicleCode;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getVehicleTypeDesc() {
		return vehicleTypeDesc;
	}

	public void setVehicleTypeDesc(String vehicleTypeDesc) {
		this.vehicleTypeDesc = vehicleTypeDesc;
	}

	public BigDecimal getPurchasePrice() {
		return purchasePrice;
	}

	public void setPurchasePrice(BigDecimal purchasePrice) {
		this.purchasePrice = purchasePrice;
	}

	public String getExhaustCapacity() {
		return exhaustCapacity;
	}

	public void setExhaustCapacity(String exhaustCapacity) {
		this.exhaustCapacity = exhaustCapacity;
	}

	public String getMarketDate() {
		return marketDate;
	}

	public void setMarketDate(String marketDate) {
		this.marketDate = marketDate;
	}

	public Integer getSeatCount() {
		return seatCount;
	}

	public void setSeatCount(Integer seatCount) {
		this.seatCount = seatCount;
	}
}
