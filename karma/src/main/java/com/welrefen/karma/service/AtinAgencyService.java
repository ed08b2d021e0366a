/*
 * Exposes only the inherited BaseService operations for AtinAgency and adds no methods.
 */
package com.welrefen.karma.service;

import com.welrefen.karma.domain.model.AtinAgency;

public interface AtinAgencyService extends BaseService<AtinAgency>{

}
