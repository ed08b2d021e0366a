/*
 * Adds one list lookup by agency id to the BaseService operations for AtinAgencySupportInsuc.
 */
package com.welrefen.karma.service;

import com.welrefen.karma.domain.model.AtinAgencySupportInsuc;

import java.util.List;

public interface AtinAgencySupportInsucService extends BaseService<AtinAgencySupportInsuc>{

    public List<AtinAgencySupportInsuc> getByAgencyId(Integer id);
}
