/*
 * Adds three AtinAgentRate calls to BaseService: a lookup by insurance id and agent id, a bulk
 * insert and a list by user id.
 */
package com.welrefen.karma.service;

import com.welrefen.karma.domain.model.AtinAgentRate;

import java.util.List;

public interface AgentRateService extends BaseService<AtinAgentRate>{


    public AtinAgentRate getAgenyDiscount(Integer insuranceId,Integer agentId);

    /**
     * @Description TODO(批量数据插入)
     * @param agentRates
     * @return int
     */
    public int batchInsert(List<AtinAgentRate> agentRates);

	public List<AtinAgentRate> getAgentRateByUserId(Integer userId);
}
