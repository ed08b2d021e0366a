/*
 * Looks up vehicles by user and plate, and sets each user's active-vehicle flag through update
 * calls.
 */
package com.welrefen.karma.mapper;

import com.welrefen.karma.domain.model.AtinVehicle;

import org.apache.ibatis.annotations.Param;

public interface AtinVehicleMapper extends BaseMapper<AtinVehicle> {
    AtinVehicle getVehicleByUserIdAndLicenseNo(@Param("userId") Integer userId, @Param("licenseNo") String licenseNo);

    AtinVehicle getVehicleByLicenseNo(String licenseNo);

    AtinVehicle getActiveVehicleByUserId(Integer userId);

    /**
     * The update methods return affected row counts. This one binds both the vehicle id and the
     * user id, while setActiveVehicleByVehicleId binds only the id.
     */
    int setActiveVehicleById(@Param("id") Integer id, @Param("userId") Integer userId);

    int setActiveVehicleByVehicleId(Integer id);

    int setNoActiveVehicleByUserId(Integer userId);
}
