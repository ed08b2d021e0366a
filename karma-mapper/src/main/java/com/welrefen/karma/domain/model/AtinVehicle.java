/*
 * Mutable bean for one vehicle tied to a user id: plate, frame and engine numbers, brand, owner
 * details and model data. AtinVehicleMapper finds it by user id with license number, by license
 * number alone, or as a user's active vehicle. It changes the isActive flag by vehicle id or by
 * user id. Most descriptive values are plain Strings, so this bean checks no format or range.
 */
package com.welrefen.karma.domain.model;

import java.util.Date;

public class AtinVehicle {
    private Integer id;
    /**
     * Together with licenseNo, this is the pair that getVehicleByUserIdAndLicenseNo and
     * setActiveVehicleById work from.
     */
    private Integer userId;
    private String licenseNo;
    private String frameNo;
    private String engineNo;
    private String brandName;
    /**
     * Kept as a String, not a Date, so nothing here parses or checks it. Callers must agree on its
     * text format.
     */
    private String enrollDate;
    private String owner;
    private String ownerCertNo;
    private String uniqueVehicleCode;
    private String rbcode;
    private String vehicleTypeDesc;
    /**
     * Purchase price and exhaust capacity are Strings too. Any arithmetic needs parsing by the
     * caller, and that parsing can fail on text that is not a number.
     */
    private String purchasePrice;
    private String exhaustcapacity;
    private String marketDate;
    /**
     * Integer flag read by getActiveVehicleByUserId and written by the setActive and setNoActive
     * mapper methods. It is null when never set.
     */
    private Integer isActive;
    /**
     * java.util.Date is mutable, and the getter returns the stored object itself, so a caller that
     * changes it also changes this bean.
     */
    private Date modifyTime;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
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

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getOwnerCertNo() {
        return ownerCertNo;
    }

    public void setOwnerCertNo(String ownerCertNo) {
        this.ownerCertNo = ownerCertNo;
    }

    public String getUniqueVehicleCode() {
        return uniqueVehicleCode;
    }

    public void setUniqueVehicleCode(String uniqueVehicleCode) {
        this.uniqueVehicleCode = uniqueVehicleCode;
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

    public String getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(String purchasePrice) {
        this.purchasePrice = purchasePrice;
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

    public Integer getIsActive() {
        return isActive;
    }

    public void setIsActive(Integer isActive) {
        this.isActive = isActive;
    }

    public Date getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Date modifyTime) {
        this.modifyTime = modifyTime;
    }
}
