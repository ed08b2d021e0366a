/*
 * Carries one policy: the quotationId and agencyId it links to, a channel, a cityCode and a
 * queryNo, three start dates, and a set of BigDecimal premiums, tax and discounts. Most of its
 * fields repeat AtinQuotation's. It adds quotationId and a marketPremium that AtinQuotation lacks,
 * and it drops the quotation's userId, agentId, insuCom, licenseNo and uniqueVehicleCode. Each
 * property is a plain field behind a getter and setter, and none is computed from another.
 */
package com.welrefen.karma.domain.model;

import java.math.BigDecimal;
import java.util.Date;

public class AtinPolicy {
    private Integer id;
    /**
     * quotationId is a boxed Integer link to a quotation record, and nothing here checks that it
     * is set.
     */
    private Integer quotationId;
    private Integer agencyId;
    private String channel;
    private String cityCode;
    private String queryNo;
    /**
     * insuStartDate, tciStartDate and vciStartDate are three separate Dates. The class does not
     * relate them or check their order.
     */
    private Date insuStartDate;
    private Date tciStartDate;
    private Date vciStartDate;
    /**
     * tciPremium and vciPremium are kept apart, and no total of them is stored or computed in this
     * class.
     */
    private BigDecimal tciPremium;
    private BigDecimal vciPremium;
    private BigDecimal sumTravelTax;
    private BigDecimal benchmarkPremium;
    /**
     * marketPremium appears here and on AtinOrder but not on AtinQuotation.
     */
    private BigDecimal marketPremium;
    private BigDecimal agencyPremium;
    private BigDecimal agentPremium;
    /**
     * Each discount comes in a plain form and a tci form, for both agency and agent. AtinOrder
     * carries only the plain agencyDiscount and agentDiscount.
     */
    private BigDecimal agencyDiscount;
    private BigDecimal tciAgencyDiscount;
    private BigDecimal agentDiscount;
    private BigDecimal tciAgentDiscount;
    /**
     * rackbackPremium and netFeePremium share their names with fields on AtinOrder and
     * AtinQuotation. No common type links these classes, so copying values between them means
     * calling each setter.
     */
    private BigDecimal rackbackPremium;
    private BigDecimal netFeePremium;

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

    public Integer getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(Integer agencyId) {
        this.agencyId = agencyId;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getQueryNo() {
        return queryNo;
    }

    public void setQueryNo(String queryNo) {
        this.queryNo = queryNo;
    }

    public Date getInsuStartDate() {
        return insuStartDate;
    }

    public void setInsuStartDate(Date insuStartDate) {
        // Like the other Date setters here, it keeps the caller's Date object itself, so later
        // changes made to that object show through the getter.
        this.insuStartDate = insuStartDate;
    }

    public Date getTciStartDate() {
        return tciStartDate;
    }

    public void setTciStartDate(Date tciStartDate) {
        this.tciStartDate = tciStartDate;
    }

    public Date getVciStartDate() {
        return vciStartDate;
    }

    public void setVciStartDate(Date vciStartDate) {
        this.vciStartDate = vciStartDate;
    }

    public BigDecimal getTciPremium() {
        return tciPremium;
    }

    public void setTciPremium(BigDecimal tciPremium) {
        this.tciPremium = tciPremium;
    }

    public BigDecimal getVciPremium() {
        return vciPremium;
    }

    public void setVciPremium(BigDecimal vciPremium) {
        this.vciPremium = vciPremium;
    }

    public BigDecimal getSumTravelTax() {
        return sumTravelTax;
    }

    public void setSumTravelTax(BigDecimal sumTravelTax) {
        this.sumTravelTax = sumTravelTax;
    }

    public BigDecimal getBenchmarkPremium() {
        return benchmarkPremium;
    }

    public void setBenchmarkPremium(BigDecimal benchmarkPremium) {
        this.benchmarkPremium = benchmarkPremium;
    }

    public BigDecimal getMarketPremium() {
        return marketPremium;
    }

    public void setMarketPremium(BigDecimal marketPremium) {
        this.marketPremium = marketPremium;
    }

    public BigDecimal getAgencyPremium() {
        return agencyPremium;
    }

    public void setAgencyPremium(BigDecimal agencyPremium) {
        this.agencyPremium = agencyPremium;
    }

    public BigDecimal getAgentPremium() {
        return agentPremium;
    }

    public void setAgentPremium(BigDecimal agentPremium) {
        this.agentPremium = agentPremium;
    }

    public BigDecimal getAgencyDiscount() {
        return agencyDiscount;
    }

    public void setAgencyDiscount(BigDecimal agencyDiscount) {
        this.agencyDiscount = agencyDiscount;
    }

    public BigDecimal getTciAgencyDiscount() {
        return tciAgencyDiscount;
    }

    public void setTciAgencyDiscount(BigDecimal tciAgencyDiscount) {
        this.tciAgencyDiscount = tciAgencyDiscount;
    }

    public BigDecimal getAgentDiscount() {
        return agentDiscount;
    }

    public void setAgentDiscount(BigDecimal agentDiscount) {
        this.agentDiscount = agentDiscount;
    }

    public BigDecimal getTciAgentDiscount() {
        return tciAgentDiscount;
    }

    public void setTciAgentDiscount(BigDecimal tciAgentDiscount) {
        this.tciAgentDiscount = tciAgentDiscount;
    }

    public BigDecimal getRackbackPremium() {
        return rackbackPremium;
    }

    public void setRackbackPremium(BigDecimal rackbackPremium) {
        this.rackbackPremium = rackbackPremium;
    }

    public BigDecimal getNetFeePremium() {
        return netFeePremium;
    }

    public void setNetFeePremium(BigDecimal netFeePremium) {
        this.netFeePremium = netFeePremium;
    }
}
