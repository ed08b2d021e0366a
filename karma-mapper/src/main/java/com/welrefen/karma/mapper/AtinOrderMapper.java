/*
 * Order lookups by id or by policy id. Both default methods only forward: selectAtinOrderById to
 * selectByPrimaryKey, and findOrderByPolicyId to getOrderByPolicyId. Each pair therefore returns
 * identical results.
 */
package com.welrefen.karma.mapper;

import com.welrefen.karma.domain.model.AtinOrder;

public interface AtinOrderMapper extends BaseMapper<AtinOrder> {
    default AtinOrder selectAtinOrderById(Integer id) {
        return selectByPrimaryKey(id);
    }

    AtinOrder getOrderByPolicyId(Integer policyId);

    default AtinOrder findOrderByPolicyId(Integer policyId) {
        return getOrderByPolicyId(policyId);
    }
}
