/*
 * Adds an unfiltered list of every company to the shared id operations.
 */
package com.welrefen.karma.mapper;

import com.welrefen.karma.domain.model.AtinCompany;

import java.util.List;

public interface AtinCompanyMapper extends BaseMapper<AtinCompany> {
    List<AtinCompany> getAllCompany();
}
