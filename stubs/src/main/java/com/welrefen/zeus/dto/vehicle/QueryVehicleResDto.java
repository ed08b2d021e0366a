// Stands in for outside code: the zeus gateway's DTO (insurers' quote, policy-date and vehicle-registry server).
package com.welrefen.zeus.dto.vehicle;

import com.welrefen.zeus.dto.BaseResDto;
import java.util.List;

public class QueryVehicleResDto extends BaseResDto {

	private List<VehicleDesInfoDto> vehicleList;

	public List<VehicleDesInfoDto> getVehicleList() {
		return vehicleList;
	}

	public void setVehicleList(List<VehicleDesInfoDto> vehicleList) {
		this.vehicleList = vehicleList;
	}
}
