/*
 * Looks up the two-field user info, id and nickname, by openid.
 */
package com.welrefen.karma.mapper;

import com.welrefen.karma.domain.model.AtinUserInfo;

public interface AtinUserInfoMapper extends BaseMapper<AtinUserInfo> {
    AtinUserInfo findUserInfoByOpenId(String openId);
}
