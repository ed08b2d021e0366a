/*
 * Reads agency rate rows: either one row for an agency, insurer code and city code, or every row.
 */
package com.welrefen.karma.mapper;

import com.welrefen.karma.domain.model.AtinAgencySupportInsuc;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AtinAgencySupportInsucMapper extends BaseMapper<AtinAgencySupportInsuc> {
    /**
     * Returns a single object, so MyBatis fails if the three keys match more than one row, and
     * returns null if they match none.
     */
    AtinAgencySupportInsuc getAgencyInsurerCityRate(@Param("agencyId") Integer agencyId, @Param("insuCom") String insuCom, @Param("cityCode") String cityCode);

    List<AtinAgencySupportInsuc> getAll();
}
