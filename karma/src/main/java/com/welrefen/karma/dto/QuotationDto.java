/*
 * Quotation entity extended with the linked order id, the company name, the final payable amount,
 * a rate, a seed-user marker and a coverage list. Two of these fields start with values rather
 * than null.
 */
package com.welrefen.karma.dto;

import com.welrefen.karma.domain.model.AtinQuotation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class QuotationDto extends AtinQuotation {

	private Integer orderId;
	// 保险公司中文名称
	private String insuComName;

	// 最终应付金额
	private BigDecimal agentDiscountPremium;
	
	private BigDecimal rate;
	
	/**
	 * Defaults to 0, so a quotation that was never given a value still reads as 0, not null.
	 */
	private Integer isSeedUser=0;

	public Integer getIsSeedUser() {
		return isSeedUser;
	}

	public void setIsSeedUser(Integer isSeedUser) {
		this.isSeedUser = isSeedUser;
	}

	public Integer getOrderId() {
		return orderId;
	}

	public void setOrderId(Integer orderId) {
		this.orderId = orderId;
	}

	/**
	 * Starts as an empty ArrayList, so callers can add to it or iterate it without a null check,
	 * unless the setter was passed null.
	 */
	private List<QuotationCoverageDto> coverageList = new ArrayList<QuotationCoverageDto>();

	public List<QuotationCoverageDto> getCoverageList() {
		return coverageList;
	}

	public void setCoverageList(List<QuotationCoverageDto> coverageList) {
		this.coverageList = coverageList;
	}

	public String getInsuComName() {
		return insuComName;
	}

	public void setInsuComName(String insuComName) {
		this.insuComName = insuComName;
	}

	public BigDecimal getAgentDiscountPremium() {
		return agentDiscountPremium;
	}

	public void setAgentDiscountPremium(BigDecimal agentDiscountPremium) {
		this.agentDiscountPremium = agentDiscountPremium;
	}

	public BigDecimal getRate() {
		return rate;
	}

	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}
}
