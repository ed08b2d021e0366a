/*
 * Adds a batch insert of policy coverage rows, whose int result is the number of affected rows.
 */
package com.welrefen.karma.mapper;

import com.welrefen.karma.domain.model.AtinPolicyCoverage;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AtinPolicyCoverageMapper extends BaseMapper<AtinPolicyCoverage> {
    int batchInsert(@Param("list") List<AtinPolicyCoverage> list);
}
