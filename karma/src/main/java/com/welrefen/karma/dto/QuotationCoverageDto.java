/*
 * Quotation coverage entity extended with a name and an assortment, and ordered the same way as
 * policy coverages.
 */
package com.welrefen.karma.dto;

import com.welrefen.karma.domain.model.AtinQuotationCoverage;
import com.welrefen.karma.service.common.ServiceUtil;

public class QuotationCoverageDto extends AtinQuotationCoverage implements
		Comparable<QuotationCoverageDto> {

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
	public int compareTo(QuotationCoverageDto o) {
		// Returns the difference of the ServiceUtil.getSortNum values for the two coverage codes;
		// with 5 and 2 the result is 3, so this coverage sorts after the other.
		return ServiceUtil.getSortNum(this.getCoverageCode())
				.intValue()
				- ServiceUtil.getSortNum(
						o.getCoverageCode()).intValue();
	}
}
