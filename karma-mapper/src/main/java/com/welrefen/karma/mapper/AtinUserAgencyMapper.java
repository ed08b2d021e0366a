/*
 * Lists the user-agency rows for one agency id, in addition to the shared operations.
 */
package com.welrefen.karma.mapper;

import com.welrefen.karma.domain.model.AtinUserAgency;

import java.util.List;

public interface AtinUserAgencyMapper extends BaseMapper<AtinUserAgency> {
    List<AtinUserAgency> getUserAgencyListByAgencyId(Integer agencyId);
}
