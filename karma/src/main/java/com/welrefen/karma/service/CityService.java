/*
 * Exposes only the inherited BaseService operations for AtinCity.
 */
package com.welrefen.karma.service;

import com.welrefen.karma.domain.model.AtinCity;

public interface CityService extends BaseService<AtinCity> {

}
