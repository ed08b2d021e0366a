/*
 * Adds a findAll listing of AtinRoles to the BaseService operations.
 */
package com.welrefen.karma.service;

import com.welrefen.karma.domain.model.AtinRoles;

import java.util.List;

public interface AtinRolesService extends BaseService<AtinRoles> {
	public List<AtinRoles> findAll();
}
