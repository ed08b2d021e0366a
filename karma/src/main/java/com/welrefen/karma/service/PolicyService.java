/*
 * Adds a no-argument query that returns policy counts as a list of CountPolicyDto.
 */
package com.welrefen.karma.service;

import com.welrefen.karma.domain.model.AtinPolicy;
import com.welrefen.karma.dto.CountPolicyDto;

import java.util.List;

public interface PolicyService extends BaseService<AtinPolicy> {
	/**
	 * @Description TODO(查询保单总量)
	 * @return List<CountPolicyDto>
	 */
	public List<CountPolicyDto> countPolicyList();
}
