/*
 * Adds to the AtinRoles base operations one list lookup keyed by a role id.
 */
package com.welrefen.karma.service;

import com.welrefen.karma.domain.model.AtinRoles;

import java.util.List;

public interface RoleService extends BaseService<AtinRoles> {

    /**
     * @Description TODO(根据角色id获取下级角色信息)
     * @param roleId
     * @return
     */
    public List<AtinRoles> getRoleList(Integer roleId);
}
