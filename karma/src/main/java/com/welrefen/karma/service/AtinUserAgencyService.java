/*
 * Adds one AtinUserAgency lookup by user id and user type, with both arguments named through
 * MyBatis @Param annotations.
 */
package com.welrefen.karma.service;

import com.welrefen.karma.domain.model.AtinUserAgency;

import org.apache.ibatis.annotations.Param;

public interface AtinUserAgencyService extends  BaseService<AtinUserAgency> {
    
    AtinUserAgency findByUserType(@Param("userId")Integer userId, @Param("userType")String userType);

}
