/*
 * Carries one agency-to-insuCom entry, scoped by a cityCode and a licensePrefix, with a type
 * string and two BigDecimal values, discount and tciDiscount. Every property sits behind a plain
 * getter and setter that store whatever they are given.
 */
package com.welrefen.karma.domain.model;

import java.math.BigDecimal;

/**
 * 网点支持的保险公司及其折扣。agencyId is an int, so ServiceUtil's {@code agencyId == getAgencyId()}
 * compares values rather than Integer references.
 */
public class AtinAgencySupportInsuc {
    private Integer id;
    private String cityCode;
    private String licensePrefix;
    /**
     * Unlike the boxed id, agencyId defaults to 0 on a new instance, so an unset value cannot be
     * told apart from an agency whose id is 0.
     */
    private int agencyId;
    private String insuCom;
    private String type;
    /**
     * discount and tciDiscount are separate values with no link between them here, and either
     * stays null until its setter is called.
     */
    private BigDecimal discount;
    private BigDecimal tciDiscount;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public int getAgencyId() {
        return agencyId;
    }

    /**
     * Takes a primitive int, so passing a null Integer here fails with a NullPointerException
     * during unboxing, before the assignment runs.
     */
    public void setAgencyId(int agencyId) {
        this.agencyId = agencyId;
    }

    public String getInsuCom() {
        return insuCom;
    }

    public void setInsuCom(String insuCom) {
        this.insuCom = insuCom;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

    public BigDecimal getTciDiscount() {
        return tciDiscount;
    }

    public void setTciDiscount(BigDecimal tciDiscount) {
        this.tciDiscount = tciDiscount;
    }

    public String getLicensePrefix() {
        return licensePrefix;
    }

    public void setLicensePrefix(String licensePrefix) {
        this.licensePrefix = licensePrefix;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
}
