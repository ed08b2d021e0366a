package com.welrefen.karma.mapper;

import com.welrefen.karma.domain.model.AtinOrder;

public interface AtinOrderMapper extends BaseMapper<AtinOrder> {
    AtinOrder selectAtinOrderById(Integer id);

    AtinOrder getOrderByPolicyId(Integer policyId);

    AtinOrder findOrderByPolicyId(Integer policyId);
}
