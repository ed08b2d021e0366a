/*
 * Finds a policy by number, and updates its two status strings in one call keyed by that number.
 */
package com.welrefen.karma.mapper;

import com.welrefen.karma.domain.model.NPolicy;

import org.apache.ibatis.annotations.Param;

public interface NPolicyMapper extends BaseMapper<NPolicy> {
    NPolicy selectNPolicyByPolicyNo(String policyNo);

    /**
     * The arguments are policyNoStatus, wdPolicyNoStatus, then policyNo. Swapping the two status
     * strings still compiles but writes each into the other's column.
     */
    int updateNPolicyStatus(@Param("policyNoStatus") String policyNoStatus, @Param("wdPolicyNoStatus") String wdPolicyNoStatus, @Param("policyNo") String policyNo);
}
