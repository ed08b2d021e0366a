/*
 * Holds one coverage line of a quotation, linked by quotationId. It carries a coverageCode,
 * amount, unimount, quantity and modelCode, an isDeductibleChoice flag, premium, benchmarkPremium,
 * discount and reason. Apart from quotationId and isDeductibleChoice, its fields match
 * AtinPolicyCoverage's one for one. Copying a line into an AtinPolicyCoverage therefore takes each
 * shared setter, and isDeductibleChoice has no field to go to there.
 */
package com.welrefen.karma.domain.model;

import java.math.BigDecimal;

public class AtinQuotationCoverage {
    private Integer id;
    /**
     * quotationId is the only link to the owning quotation; it is a boxed Integer and stays null
     * until set.
     */
    private Integer quotationId;
    /**
     * coverageCode is a String, the same type as on AtinCoverage and AtinPolicyCoverage.
     */
    private String coverageCode;
    private BigDecimal amount;
    /**
     * amount, unimount and quantity sit side by side, and the class does not compute or check one
     * from the others.
     */
    private BigDecimal unimount;
    private Integer quantity;
    private Integer modelCode;
    /**
     * isDeductibleChoice is an Integer rather than a boolean, so it can hold null or any number;
     * the class names no allowed values.
     */
    private Integer isDeductibleChoice;
    private BigDecimal premium;
    private BigDecimal benchmarkPremium;
    /**
     * discount is stored as given and is not worked out from premium and benchmarkPremium here.
     */
    private BigDecimal discount;
    /**
     * reason is a free String with no length or content check.
     */
    private String reason;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getQuotationId() {
        return quotationId;
    }

    public void setQuotationId(Integer quotationId) {
        this.quotationId = quotationId;
    }

    public String getCoverageCode() {
        return coverageCode;
    }

    public void setCoverageCode(String coverageCode) {
        this.coverageCode = coverageCode;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getUnimount() {
        return unimount;
    }

    public void setUnimount(BigDecimal unimount) {
        this.unimount = unimount;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public Integer getModelCode() {
        return modelCode;
    }

    public void setModelCode(Integer modelCode) {
        this.modelCode = modelCode;
    }

    public Integer getIsDeductibleChoice() {
        return isDeductibleChoice;
    }

    public void setIsDeductibleChoice(Integer isDeductibleChoice) {
        this.isDeductibleChoice = isDeductibleChoice;
    }

    public BigDecimal getPremium() {
        return premium;
    }

    public void setPremium(BigDecimal premium) {
        this.premium = premium;
    }

    public BigDecimal getBenchmarkPremium() {
        return benchmarkPremium;
    }

    public void setBenchmarkPremium(BigDecimal benchmarkPremium) {
        this.benchmarkPremium = benchmarkPremium;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
