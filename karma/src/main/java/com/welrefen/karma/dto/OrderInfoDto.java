/*
 * Order entity extended with everything an order detail view needs: the user, policy details with
 * their coverages, order roles, the agency, expiry information, the electronic invoice flag, a
 * rate, and the seed-user and first-order markers. Each part is filled separately through its
 * setter. Any part left unset reads as null, except isFirstOrder, which reads as 0.
 * OrderInfoResDto carries the same fields on a response base type instead of the order entity.
 */
package com.welrefen.karma.dto;

import com.welrefen.karma.domain.model.AtinAgency;
import com.welrefen.karma.domain.model.AtinOrder;
import com.welrefen.karma.domain.model.AtinOrderRoles;
import com.welrefen.karma.domain.model.AtinUser;

import java.math.BigDecimal;
import java.util.Map;

/**
 * 订单详细信息DTO
 *
 */
public class OrderInfoDto extends AtinOrder {
	
	// 用户信息
	private AtinUser user;
	// 保单详细信息
	private PolicyDto policyDto;
	// 保单参与人信息
	private AtinOrderRoles orderRoles;
	// 网点信息
	private AtinAgency agency;
	// 当前订单过期时间
	private Map expireTime;
	// 是否开具电子发票
	private String isElcInvoice;
	// 百分比率
	private BigDecimal rate;
	
	/**
	 * Boxed, so it can be null when unset, unlike the primitive isFirstOrder below.
	 */
	private Integer isSeedUser;

	private int isFirstOrder;

	/**
	 * A raw Map with no type parameters, so callers must know its keys and values and cast them.
	 */
	public Map getExpireTime() {
		return expireTime;
	}

	public void setExpireTime(Map expireTime) {
		this.expireTime = expireTime;
	}

	public AtinUser getUser() {
		return user;
	}

	public void setUser(AtinUser user) {
		this.user = user;
	}

	public PolicyDto getPolicyDto() {
		return policyDto;
	}

	public void setPolicyDto(PolicyDto policyDto) {
		this.policyDto = policyDto;
	}

	public AtinOrderRoles getOrderRoles() {
		return orderRoles;
	}

	public void setOrderRoles(AtinOrderRoles orderRoles) {
		this.orderRoles = orderRoles;
	}

	public AtinAgency getAgency() {
		return agency;
	}

	public void setAgency(AtinAgency agency) {
		this.agency = agency;
	}

	public String getIsElcInvoice() {
		return isElcInvoice;
	}

	public void setIsElcInvoice(String isElcInvoice) {
		this.isElcInvoice = isElcInvoice;
	}

	public BigDecimal getRate() {
		return rate;
	}

	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}

	public Integer getIsSeedUser() {
		return isSeedUser;
	}

	public void setIsSeedUser(Integer isSeedUser) {
		this.isSeedUser = isSeedUser;
	}

	public int getIsFirstOrder() {
		return isFirstOrder;
	}

	public void setIsFirstOrder(int isFirstOrder) {
		this.isFirstOrder = isFirstOrder;
	}

	
}
