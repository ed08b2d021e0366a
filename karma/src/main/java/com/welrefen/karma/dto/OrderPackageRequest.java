/*
 * Holds the insured person and the service package sent to the policy push service. The XStream
 * alias makes orderPackageRequest the root element, and every field is a string, so values such as
 * the effect time go out exactly as set.
 */
package com.welrefen.karma.dto;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * 保单推送服务的xml请求：被保人及服务包信息
 */
@XStreamAlias("orderPackageRequest")
public class OrderPackageRequest extends BaseDto {

	private static final long serialVersionUID = 1L;

	private String name;
	private String mobile;
	private String idCard;
	/**
	 * The push test's server answers code 0 only for the package code PD344.
	 */
	private String packageCode;
	private String partnerPackageName;
	private String effectTime;
	/**
	 * That server also requires the action type "1" and a non-null id card.
	 */
	private String actionType;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getIdCard() {
		return idCard;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	public String getPackageCode() {
		return packageCode;
	}

	public void setPackageCode(String packageCode) {
		this.packageCode = packageCode;
	}

	public String getPartnerPackageName() {
		return partnerPackageName;
	}

	public void setPartnerPackageName(String partnerPackageName) {
		this.partnerPackageName = partnerPackageName;
	}

	public String getEffectTime() {
		return effectTime;
	}

	public void setEffectTime(String effectTime) {
		this.effectTime = effectTime;
	}

	public String getActionType() {
		return actionType;
	}

	public void setActionType(String actionType) {
		this.actionType = actionType;
	}
}
