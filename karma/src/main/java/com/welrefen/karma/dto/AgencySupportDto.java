/*
 * Agency-support entity extended with three display strings for the agency, the insurance company
 * and the city, held beside the entity's own fields; nothing in this class keeps them in step with
 * the related records.
 */
package com.welrefen.karma.dto;

import com.welrefen.karma.domain.model.AtinAgencySupportInsuc;

/**
 * <p>
 * 功能描述:保险网点机构与保险子产品的关系 Entity dto
 * </p>
 * 
 */
public class AgencySupportDto extends AtinAgencySupportInsuc {

	/** 网点名称 */
	private String agencyName;

	/** 保险公司 */
	private String insuComName;

	/** 城市名称 */
	private String cityName;

	public String getAgencyName() {
		return agencyName;
	}

	public void setAgencyName(String agencyName) {
		this.agencyName = agencyName;
	}

	public String getInsuComName() {
		return insuComName;
	}

	public void setInsuComName(String insuComName) {
		this.insuComName = insuComName;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

}
