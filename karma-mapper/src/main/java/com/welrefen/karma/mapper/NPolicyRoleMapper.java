/*
 * Returns the applicant or the insured of a policy id through two separate queries.
 */
package com.welrefen.karma.mapper;

import com.welrefen.karma.domain.model.NPolicyRole;

public interface NPolicyRoleMapper extends BaseMapper<NPolicyRole> {
    NPolicyRole findApplicantByPolicyId(Integer policyId);

    NPolicyRole findInsuredByPolicyId(Integer policyId);
}
