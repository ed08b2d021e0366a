/*
 * Extends the AtinInsurer BaseService operations with a lookup over a list of names and a list by
 * agency.
 */
package com.welrefen.karma.service;

import com.welrefen.karma.domain.model.AtinInsurer;

import java.util.List;

public interface AtinInsurerService extends BaseService<AtinInsurer> {

    List<AtinInsurer> findeDistinctInsurers(List<String> names);
    
    List<AtinInsurer> getAccessList(Integer agencyId);

}
