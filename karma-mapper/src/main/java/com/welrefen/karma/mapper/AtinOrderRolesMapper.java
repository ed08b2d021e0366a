/*
 * Adds one lookup of an order roles row by an openid string.
 */
package com.welrefen.karma.mapper;

import com.welrefen.karma.domain.model.AtinOrderRoles;

public interface AtinOrderRolesMapper extends BaseMapper<AtinOrderRoles> {
    AtinOrderRoles selectUserOrderByOpenId(String openid);
}
