/*
 * Loads permissions for a list of ids, bound under the name "ids", in the same way as
 * AtinModuleMapper.
 */
package com.welrefen.karma.mapper;

import com.welrefen.karma.domain.model.AtinPermission;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AtinPermissionMapper extends BaseMapper<AtinPermission> {
    List<AtinPermission> findByIdList(@Param("ids") List<Integer> ids);
}
