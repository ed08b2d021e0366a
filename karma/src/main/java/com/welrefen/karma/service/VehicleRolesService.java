/*
 * Service for user-to-vehicle rows; beyond the base operations it fetches the single row for a
 * user id and plate.
 */
package com.welrefen.karma.service;

import com.welrefen.karma.domain.model.AtinVehicleRoles;

/**
 * 车辆与用户关系Service
 */
public interface VehicleRolesService extends BaseService<AtinVehicleRoles> {

	public AtinVehicleRoles selectByUserIdAndLicenseNo(Integer userId, String licenseNo);
}
