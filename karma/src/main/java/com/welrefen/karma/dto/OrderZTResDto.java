/*
 * Response carrying an order id, its insuCom and a policy status, on top of a shared response base
 * type.
 */
package com.welrefen.karma.dto;

import com.welrefen.zeus.dto.BaseResDto;

public class OrderZTResDto extends BaseResDto{

	private String insuCom;
	private Integer orderId;
	/**
	 * Boxed Integer, so a status that was never set stays null.
	 */
	private Integer policyStatus;

	public String getInsuCom() {
		return insuCom;
	}




	public void setInsuCom(String insuCom) {
		this.insuCom = insuCom;
	}




	public Integer getOrderId() {
		return orderId;
	}




	public void setOrderId(Integer orderId) {
		this.orderId = orderId;
	}




	public Integer getPolicyStatus() {
		return policyStatus;
	}




	public void setPolicyStatus(Integer policyStatus) {
		this.policyStatus = policyStatus;
	}

	
}
