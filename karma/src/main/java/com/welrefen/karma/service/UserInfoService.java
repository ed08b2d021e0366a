/*
 * Adds a single AtinUserInfo lookup by openId to the base operations.
 */
package com.welrefen.karma.service;

import com.welrefen.karma.domain.model.AtinUserInfo;

public interface UserInfoService extends BaseService<AtinUserInfo>{

	public AtinUserInfo findUserInfoByOpenId(String openId);

}
