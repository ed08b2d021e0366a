/*
 * Policy coverage entity extended with a name and an assortment, and ordered by the sort number of
 * its coverage code.
 */
package com.welrefen.karma.dto;

import com.welrefen.karma.domain.model.AtinPolicyCoverage;
import com.welrefen.karma.service.common.ServiceUtil;

public class PolicyCoverageDto extends AtinPolicyCoverage implements
		Comparable<PolicyCoverageDto> {
	private String name;
	private Integer assortment;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getAssortment() {
		return assortment;
	}

	public void setAssortment(Integer assortment) {
		this.assortment = assortment;
	}

	@Override
	public int compareTo(PolicyCoverageDto o) {
		// Subtracts the two sort numbers that ServiceUtil.getSortNum gives, so sorting is
		// ascending: sort numbers 3 and 7 give -4, which puts this coverage first.
		return ServiceUtil.getSortNum(this.getCoverageCode())
				.intValue()
				- ServiceUtil.getSortNum(
				o.getCoverageCode()).intValue();
	}

}
