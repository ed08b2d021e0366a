package com.welrefen.karma.dto;

import com.welrefen.karma.domain.model.AtinAgency;
import com.welrefen.karma.domain.model.AtinInsurer;

/**
 * <p>
 * 功能描述: 网点信息/保险公司 Entity dto
 * </p>
 * 
 */
public class AgencyInsuComDto {

	/** 网点信息 */
	private AtinAgency agency;
	/** 保险公司 */
	private AtinInsurer insurer;

	/**
	 * @return agency
	 */
	public AtinAgency getAgency() {
		return agency;
	}

	/**
	 * @param agency
	 *            要设置的 agency
	 */
	public void setAgency(AtinAgency agency) {
		this.agency = agency;
	}

	/**
	 * @return insurer
	 */
	public AtinInsurer getInsurer() {
		return insurer;
	}

	/**
	 * @param insurer
	 *            要设置的 insurer
	 */
	public void setInsurer(AtinInsurer insurer) {
		this.insurer = insurer;
	}

}
