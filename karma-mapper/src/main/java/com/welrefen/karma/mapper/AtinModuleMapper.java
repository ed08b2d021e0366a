/*
 * Loads modules for a list of ids, bound under the name "ids", in addition to the shared
 * operations.
 */
package com.welrefen.karma.mapper;

import com.welrefen.karma.domain.model.AtinModule;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AtinModuleMapper extends BaseMapper<AtinModule> {
    List<AtinModule> findByIdList(@Param("ids") List<Integer> ids);
}
