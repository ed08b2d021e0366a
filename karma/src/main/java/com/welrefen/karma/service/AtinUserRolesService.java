/*
 * Adds to the AtinUserRoles base operations one query by user id that returns role ids as lists in
 * a map keyed by String.
 */
package com.welrefen.karma.service;

import com.welrefen.karma.domain.model.AtinUserRoles;

import java.util.List;
import java.util.Map;

public interface AtinUserRolesService extends BaseService<AtinUserRoles> {

    /**
     * @Description TODO(根据用户id获取roleIds用户对应所有角色id)
     * @return Map
     */
	public Map<String, List<Integer>> findRoleIdsByUserId(Integer userId);

}
