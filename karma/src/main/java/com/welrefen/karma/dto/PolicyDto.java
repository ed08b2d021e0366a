/*
 * Policy entity extended with the insurance company's abbreviation and name and a list of coverage
 * details.
 */
package com.welrefen.karma.dto;

import com.welrefen.karma.domain.model.AtinPolicy;

import java.util.List;

public class PolicyDto extends AtinPolicy {

	private String abbreviation;

	/**
	 * Starts as null, unlike the list in QuotationDto, so callers must check it before iterating;
	 * its elements sort by their coverage sort number.
	 */
	private List<PolicyCoverageDto> coverageList;

	private String insuComName;

	public String getAbbreviation() {
		return abbreviation;
	}

	public void setAbbreviation(String abbreviation) {
		this.abbreviation = abbreviation;
	}

	public List<PolicyCoverageDto> getCoverageList() {
		return coverageList;
	}

	public void setCoverageList(List<PolicyCoverageDto> coverageList) {
		this.coverageList = coverageList;
	}

	public String getInsuComName() {
		return insuComName;
	}

	public void setInsuComName(String insuComName) {
		this.insuComName = insuComName;
	}

}
