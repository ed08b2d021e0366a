/*
 * Adds one no-argument lookup, findVehicleAndNProductRakeRate, which returns a single
 * RakeRateResDto.
 */
package com.welrefen.karma.service;

import com.welrefen.karma.domain.model.RakeRate;
import com.welrefen.karma.dto.RakeRateResDto;

public interface RakeRateService extends BaseService<RakeRate> {
	/**
	 * @Description TODO(根据车险和非车险的code查询车险和非车险的返点-查询已有发布状态的)
	 * @return RakeRateResDto
	 */
	public RakeRateResDto findVehicleAndNProductRakeRate();

}
