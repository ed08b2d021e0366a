/*
 * Agency entity extended with a list of its insurers, with equality decided by agency id and
 * agency name.
 */
package com.welrefen.karma.dto;

import com.welrefen.karma.domain.model.AtinAgency;

import java.util.List;

public class AgencyDto extends AtinAgency {

	
	private List<InsurerDto> insurerList;


	@Override
	public boolean equals(Object object) {
		// Only AgencyDto instances or their subclasses can match; ids are compared with == and
		// names with equals, so this side's agency name must be non-null.
		if(object instanceof AgencyDto){
			AgencyDto agencyDto = (AgencyDto)object;
			if(this.getId()==(agencyDto.getId()) && this.getAgencyName().equals((agencyDto.getAgencyName()))){
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}
	
	
	public List<InsurerDto> getInsurerList() {
		return insurerList;
	}

	public void setInsurerList(List<InsurerDto> insurerList) {
		this.insurerList = insurerList;
	}
}
