/*
 * Carries one order: its orderSn, links to a user, agency, policy, order-roles record and
 * nPolicyId, three status codes, a push status and a set of BigDecimal amounts. The static
 * constants name Integer codes for orderStatus, payStatus and shippingStatus, but the setters
 * accept any Integer or null. Each property is a plain field behind a getter and setter, and none
 * is derived from another.
 */
package com.welrefen.karma.domain.model;

import java.math.BigDecimal;

public class AtinOrder {
    /** 订单状态: 已提交 */
    public static final Integer ORDER_STATUS_SUBMIT = 0;
    /** 订单状态: 核保成功 */
    public static final Integer ORDER_STATUS_SUBMIT_SUCCESS = 1;
    /** 订单状态: 用户已支付 */
    public static final Integer ORDER_STATUS_USER_PAID = 2;
    /** 订单状态: 平台已支付 */
    public static final Integer ORDER_STATUS_LUOBO_PAID = 3;
    /** 订单状态: 已取消 */
    public static final Integer ORDER_STATUS_CANCEL = 4;
    /** 支付状态: 未支付 */
    public static final Integer PAY_STATUS_UNPAID = 0;
    /** 配送状态: 未配送 */
    public static final Integer SHIP_STATUS_UN_SEND = 0;

    private Integer id;
    private String orderSn;
    private Integer userId;
    private Integer agencyId;
    private Integer policyId;
    private Integer orderRolesId;
    private Integer nPolicyId;
    /**
     * Takes the ORDER_STATUS_ codes 0 to 4. The field and the constants are both boxed Integers,
     * so equals compares their values while == compares object identity.
     */
    private Integer orderStatus;
    /**
     * PAY_STATUS_UNPAID is 0, the same number as ORDER_STATUS_SUBMIT, so a 0 only has meaning
     * together with the field it is stored in.
     */
    private Integer payStatus;
    /**
     * SHIP_STATUS_UN_SEND, also 0, is the only shipping code named in the class; no other shipping
     * values are defined here.
     */
    private Integer shippingStatus;
    /**
     * wdPushStatus has no named constants in this class and is stored as any Integer or null.
     */
    private Integer wdPushStatus;
    /**
     * The amount fields below are independent BigDecimals: the class derives none of them from
     * another, and any of them may be null.
     */
    private BigDecimal sumAmount;
    private BigDecimal marketPremium;
    private BigDecimal agencyPremium;
    private BigDecimal agentPremium;
    /**
     * agencyDiscount and agentDiscount carry no scale or range limit here. AtinOrder has no tci
     * forms of these discounts, unlike AtinPolicy and AtinQuotation.
     */
    private BigDecimal agencyDiscount;
    private BigDecimal agentDiscount;
    private BigDecimal rackbackPremium;
    private BigDecimal netFeePremium;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(Integer agencyId) {
        this.agencyId = agencyId;
    }

    public Integer getPolicyId() {
        return policyId;
    }

    public void setPolicyId(Integer policyId) {
        this.policyId = policyId;
    }

    public Integer getOrderRolesId() {
        return orderRolesId;
    }

    public void setOrderRolesId(Integer orderRolesId) {
        this.orderRolesId = orderRolesId;
    }

    /**
     * The accessor names keep the lowercase n after get and set, so JavaBeans introspection
     * reports the property as nPolicyId, matching the field. Naming them getNPolicyId and
     * setNPolicyId would make that property NPolicyId instead.
     */
    public Integer getnPolicyId() {
        return nPolicyId;
    }

    public void setnPolicyId(Integer nPolicyId) {
        this.nPolicyId = nPolicyId;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public Integer getShippingStatus() {
        return shippingStatus;
    }

    public void setShippingStatus(Integer shippingStatus) {
        this.shippingStatus = shippingStatus;
    }

    public Integer getWdPushStatus() {
        return wdPushStatus;
    }

    public void setWdPushStatus(Integer wdPushStatus) {
        this.wdPushStatus = wdPushStatus;
    }

    public BigDecimal getSumAmount() {
        return sumAmount;
    }

    public void setSumAmount(BigDecimal sumAmount) {
        this.sumAmount = sumAmount;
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

    public BigDecimal getAgentDiscount() {
        return agentDiscount;
    }

    public void setAgentDiscount(BigDecimal agentDiscount) {
        this.agentDiscount = agentDiscount;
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
