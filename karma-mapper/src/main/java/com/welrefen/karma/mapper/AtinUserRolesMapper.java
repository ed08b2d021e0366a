/*
 * Reads and writes user-role links by user, role, agency and parent id.
 */
package com.welrefen.karma.mapper;

import com.welrefen.karma.domain.model.AtinUserRoles;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AtinUserRolesMapper extends BaseMapper<AtinUserRoles> {
    /**
     * updateUserRoles and insertUserRoles take primitive ints. A null Integer passed in unboxes to
     * a NullPointerException before any query runs.
     */
    int updateUserRoles(@Param("userId") int userId, @Param("roleId") int roleId);

    int insertUserRoles(@Param("userId") int userId, @Param("roleId") int roleId);

    AtinUserRoles findByUserId(Integer userId);

    /**
     * Its only parameter is a user id; no role id is passed.
     */
    AtinUserRoles findByUserIdAndRoleId(Integer userId);

    List<AtinUserRoles> queryRolesByUserId(Integer userId);

    List<AtinUserRoles> queryRolesByAgencyIdAndRoleId(@Param("agencyId") Integer agencyId, @Param("roleId") Integer roleId);

    /**
     * All three ids are bound by name, so their order in the call must stay role, agency, parent.
     */
    List<AtinUserRoles> selectUserIdsByRole(@Param("roleId") Integer roleId, @Param("agencyId") Integer agencyId, @Param("parentId") Integer parentId);

    int updateStatusByUserId(Integer userId);
}
