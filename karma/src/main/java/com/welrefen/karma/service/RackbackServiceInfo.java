/*
 * Adds a single AtinRakebackInfo lookup by user id to the base operations.
 */
package com.welrefen.karma.service;

import com.welrefen.karma.domain.model.AtinRakebackInfo;

public interface RackbackServiceInfo extends BaseService<AtinRakebackInfo> {

	public AtinRakebackInfo findOneByUserId(Integer userId);

}
