/*
 * Fetches one rate row for an agent id and insurance id pair, in addition to the shared id
 * operations.
 */
package com.welrefen.karma.mapper;

import com.welrefen.karma.domain.model.AtinAgentRate;

import org.apache.ibatis.annotations.Param;

public interface AtinAgentRateMapper extends BaseMapper<AtinAgentRate> {
    AtinAgentRate getAgenyDiscount(@Param("agentId") Integer agentId, @Param("insuranceId") Integer insuranceId);
}
