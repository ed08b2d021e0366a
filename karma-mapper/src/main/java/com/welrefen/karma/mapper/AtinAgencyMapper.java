/*
 * Adds to the shared id operations a list of agencies filtered by one company id.
 */
package com.welrefen.karma.mapper;

import com.welrefen.karma.domain.model.AtinAgency;

import java.util.List;

public interface AtinAgencyMapper extends BaseMapper<AtinAgency> {
    List<AtinAgency> getAllAgency(Integer companyId);
}
