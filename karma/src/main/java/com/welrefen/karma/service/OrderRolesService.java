/*
 * Adds a list lookup and a batch update for AtinOrderRoles to the base operations.
 */
package com.welrefen.karma.service;

import com.welrefen.karma.domain.model.AtinOrderRoles;

import java.util.List;

public interface OrderRolesService extends BaseService<AtinOrderRoles> {
	
    /**
     * Takes an insureNo String, not an Integer user id.
     */
    public List<AtinOrderRoles> findListByUserId(String insureNo);

    /**
     * @Description TODO(批量修改保单情况)
     * @param orderRoles
     * @return int
     */
    public int batchUpdate(List<AtinOrderRoles> orderRoles);
}
