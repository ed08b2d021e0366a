/*
 * User queries by openid, mobile, login name, invitation code and nickname, together with counted
 * and paged lists over a set of user ids.
 */
package com.welrefen.karma.mapper;

import com.welrefen.karma.domain.model.AtinUser;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AtinUserMapper extends BaseMapper<AtinUser> {
    AtinUser findOneByOpenId(String openId);

    /**
     * Returns only the id, as a nullable Integer, and null when no row matches.
     */
    Integer findUserIdByOpenId(String openId);

    /**
     * Returns an Integer rather than the row. Use findOneByMobile to get the full AtinUser.
     */
    Integer findUserByMobile(String mobile);

    AtinUser findOneByMobile(String mobile);

    AtinUser findOneByLoginName(String loginName);

    AtinUser findOneByInvitCode(String invitCode);

    /**
     * Only forwards to findOneByOpenId.
     */
    default AtinUser selectUserByOpenId(String openId) {
        return findOneByOpenId(openId);
    }

    List<AtinUser> obscureSelectByNickName(String nickName);

    /**
     * The caller passes isNumber in; nothing here works it out from queryStr.
     */
    List<AtinUser> obscureSelectByNameOrPhone(@Param("queryStr") String queryStr, @Param("isNumber") boolean isNumber, @Param("userIds") List<Integer> userIds);

    List<AtinUser> findAll();

    List<AtinUser> findUserIdsByNickName(String nickName);

    List<AtinUser> getUserListByUserIds(@Param("nickName") String nickName, @Param("userIds") List<Integer> userIds);

    Integer countByUserIds(@Param("userIds") List<Integer> userIds);

    /**
     * Takes the same id list as countByUserIds, so the count and each page cover one set. For
     * example, offset 20 with pageSize 10 gives the third page of ten.
     */
    List<AtinUser> selectUserListByUserIds(@Param("userIds") List<Integer> userIds, @Param("offset") Integer offset, @Param("pageSize") Integer pageSize);

    int cancelUserSendMsgNum();
}
