/*
 * Declares agency lookups on top of the generic BaseService operations for AtinAgency. They return
 * entity rows or agency DTOs, keyed by user id, agency id or invite code.
 */
package com.welrefen.karma.service;

import com.welrefen.karma.domain.model.AtinAgency;
import com.welrefen.karma.dto.AgencyDto;
import com.welrefen.karma.dto.AgencyInsuComDto;
import com.welrefen.karma.dto.AgencySupportDto;
import com.welrefen.karma.dto.InsurerListDto;

import java.util.List;

public interface AgencyService extends BaseService<AtinAgency> {

    List<AgencyInsuComDto> getAgencyListByUserId(Integer userId);

    List<AgencyDto> getAgencyDtoListById(Integer id);

    List<AgencyDto> getAgencyDtoListByUserId(Integer userId);

    /**
     * Takes a city alongside the agency id and returns support DTOs, not the AtinAgency entity
     * that getAgencyDtoByAgencyId returns.
     */
    List<AgencySupportDto> getAgencyDtoListByAgencyId(Integer agencyId,String city);

    AtinAgency getAgencyDtoByAgencyId(Integer agencyId);

    List<InsurerListDto> getInsurerDtoListByUserId(Integer inviterId,String city);

	List<AtinAgency> getAllAgency();

	AtinAgency findAgencyByInviteCode(String inviteCode);


}
