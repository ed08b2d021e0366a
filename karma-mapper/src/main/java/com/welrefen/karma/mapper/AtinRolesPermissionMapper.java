/*
 * Returns permission links for several roles in one call, with the list bound under the name
 * "roleIds".
 */
package com.welrefen.karma.mapper;

import com.welrefen.karma.domain.model.AtinRolesPermission;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AtinRolesPermissionMapper extends BaseMapper<AtinRolesPermission> {
    List<AtinRolesPermission> findByRoleIds(@Param("roleIds") List<Integer> roleIds);
}
