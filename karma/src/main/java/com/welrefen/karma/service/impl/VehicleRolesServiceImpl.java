/*
 * Spring service for vehicle-user relation rows (AtinVehicleRoles). It gives
 * AtinVehicleRolesMapper to the inherited BaseServiceImpl operations as the base mapper. It also
 * passes the lookup by user id and licence number to that same mapper.
 */
package com.welrefen.karma.service.impl;

import com.welrefen.karma.domain.model.AtinVehicleRoles;
import com.welrefen.karma.mapper.AtinVehicleRolesMapper;
import com.welrefen.karma.mapper.BaseMapper;
import com.welrefen.karma.service.VehicleRolesService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 车辆与用户关系Service实现
 */
@Service
public class VehicleRolesServiceImpl extends BaseServiceImpl<AtinVehicleRoles> implements VehicleRolesService {

    @Autowired
    private AtinVehicleRolesMapper vehicleRolesMapper;

    @Override
    public BaseMapper<AtinVehicleRoles> getBaseMapper() {
        return vehicleRolesMapper;
    }

    @Override
    public AtinVehicleRoles selectByUserIdAndLicenseNo(Integer userId, String licenseNo) {
        return vehicleRolesMapper.selectByUserIdAndLicenseNo(userId, licenseNo);
    }
}
