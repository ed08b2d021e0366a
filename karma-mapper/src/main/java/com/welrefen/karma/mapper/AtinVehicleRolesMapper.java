/*
 * Finds a vehicle roles record either by user id with license number or by quotation id alone.
 */
package com.welrefen.karma.mapper;

import com.welrefen.karma.domain.model.AtinVehicleRoles;

import org.apache.ibatis.annotations.Param;

public interface AtinVehicleRolesMapper extends BaseMapper<AtinVehicleRoles> {
    AtinVehicleRoles selectByUserIdAndLicenseNo(@Param("userId") Integer userId, @Param("licenseNo") String licenseNo);

    AtinVehicleRoles selectOneByQuotationId(Integer quotationId);
}
