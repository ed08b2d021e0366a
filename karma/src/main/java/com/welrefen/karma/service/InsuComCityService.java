/*
 * Typed on AtinAgencySupportInsuc, it adds a no-argument sync call and a full listing to the base
 * operations.
 */
package com.welrefen.karma.service;

import com.welrefen.karma.domain.model.AtinAgencySupportInsuc;

import java.util.List;

public interface InsuComCityService extends BaseService<AtinAgencySupportInsuc> {

    //同步现存的保险公司
    void syncInsuComCity();

    //获取所有现存的保险公司
    List<AtinAgencySupportInsuc> getAll();
}
