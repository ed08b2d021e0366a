/*
 * Wraps a list of agency-and-insurer pairs so it can be passed or returned as one object.
 */
package com.welrefen.karma.dto;

import java.util.List;

public class AgencyInsuComListDto {
	
	// 网点列表
	List<AgencyInsuComDto> agencyDtoList ;

	public List<AgencyInsuComDto> getAgencyDtoList() {
		return agencyDtoList;
	}

	public void setAgencyDtoList(List<AgencyInsuComDto> agencyDtoList) {
		this.agencyDtoList = agencyDtoList;
	}

}
