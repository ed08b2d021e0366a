/*
 * Response wrapper holding vehicle discount rate details for each company in one list; if the list
 * is never set, it is null.
 */
package com.welrefen.karma.dto;

import java.util.List;

public class RakeRateResDto {
	
	/**
	 * 车险费率集合
	 */
	private List<RakeRateDetailDto> vehicleRateList;

	public List<RakeRateDetailDto> getVehicleRateList() {
		return vehicleRateList;
	}

	public void setVehicleRateList(List<RakeRateDetailDto> vehicleRateList) {
		this.vehicleRateList = vehicleRateList;
	}

}
