// Stands in for outside code: the zeus gateway's vehicle-registry interface.
package com.welrefen.zeus.api;

import com.welrefen.zeus.dto.vehicle.QueryVehicleReqDto;
import com.welrefen.zeus.dto.vehicle.QueryVehicleResDto;
import com.welrefen.zeus.dto.vehicle.VehicleBaseResDto;

public interface VehicleInfoRService {

	/** The registered vehicle of a plate; errCode 0 when found. */
	VehicleBaseResDto queryVehicleBase(String licenseNo);

	/** The models that fit the request's vehicle. */
	QueryVehicleResDto queryVehicleInfo(QueryVehicleReqDto queryVehicleReqDto);
}
