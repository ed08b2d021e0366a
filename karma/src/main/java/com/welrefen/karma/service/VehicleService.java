/*
 * Service for vehicles. Beyond the base operations it finds vehicles by plate, alone or with a
 * user id, and queries a remote vehicle service. It copies user input or a remote
 * VehicleDesInfoDto onto a vehicle, and records which vehicle is a user's active one.
 */
package com.welrefen.karma.service;

import com.welrefen.karma.domain.model.AtinVehicle;
import com.welrefen.zeus.dto.vehicle.QueryVehicleResDto;
import com.welrefen.zeus.dto.vehicle.VehicleDesInfoDto;

/**
 * 车辆Service
 */
public interface VehicleService extends BaseService<AtinVehicle> {

	public QueryVehicleResDto vehicleQuery(AtinVehicle vehicle);

	public AtinVehicle getVehicleByUserIdAndLicenseNo(Integer userId, String licenseNo);

	public AtinVehicle updateByUserInput(AtinVehicle vehicle, Integer userId);

	public AtinVehicle updateByVehicleDesInfoDto(VehicleDesInfoDto vehicleDesInfoDto, AtinVehicle vehicle);

	public AtinVehicle getActiveVehicleByUserId(Integer userId);

	public void setActiveVehicleById(Integer id, Integer userId);

	public AtinVehicle getVehicleByLicenseNo(String licenseNo);

	public AtinVehicle getVehicleInfoByUserIdAndLicenseNo(Integer userId, String licenseNo);

	public AtinVehicle findVehicleByRemoteService(Integer userId, String licenseNo);

	public void updateUserVehicle(Integer userId, AtinVehicle vehicle);

	public void setUserActiveVehicle(AtinVehicle vehicle, Integer userId, String licenseNo,
			String frameNo, String engineNo, String brandName);
}
