package com.welrefen.karma.service;

import com.welrefen.karma.domain.model.AtinUserAgency;

import java.util.List;

/**
 * Every parameter is a primitive int except in findByUserIdAndType, so passing a null Integer
 * throws NullPointerException on unboxing.
 */
public interface UserAgencyService extends BaseService<AtinUserAgency> {

    /**
     * @Description TODO(添加用户邀请代理商用户)
     * @param inviter,userId
     * @return int
     */
    public int insertUserAgency(int inviter, int userId);

    /**
     * @Description TODO(根据用户ID获取代理商ID)
     * @param userId
     * @return int
     */
    public int getAgencyIdByUserId(int userId);

    /**
     * @Description TODO(根据用户ID获取所属代理商ID)
     * @param userId
     * @return List<AtinUserAgency>
     */
	public List<AtinUserAgency> getUserAgencyListByUserId(int userId);
	
	/**
     * @Description TODO(根据userId及用户关联的agency类型获取用户关联的代理商)
     */
	public AtinUserAgency findByUserIdAndType(Integer userId, String type);
}
