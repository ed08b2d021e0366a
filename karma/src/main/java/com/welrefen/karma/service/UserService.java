package com.welrefen.karma.service;

import com.welrefen.Tiny.page.bean.Page;
import com.welrefen.karma.domain.model.AtinUser;
import com.welrefen.karma.domain.model.AtinUserInfo;
import com.welrefen.karma.dto.OrganizationDto;
import com.welrefen.karma.util.SysUserPermissionHolder;

import java.util.List;

/**
 * findOneByOpenId and getUserByOpenId both map a String openId to an AtinUser, and
 * findUserInfoById takes an openId String, unlike the Integer in BaseService.getByID.
 */
public interface UserService extends BaseService<AtinUser> {

    /**
     * @Description TODO(根据用户openId返回这个用户实体对象)
     * @return AtinUser
     */
    public AtinUser findOneByOpenId(String openId);
    /**
     * @Description TODO(根据用户openId返回这个用户id)
     * @return AtinUser.id
     */
    public Integer findUserIdByOpenId(String openId);
    
    /**
     * @Description TODO(根据mobile返回这个用户id)
     * @return Integer
     */
    public Integer findUserByMobile(String mobile);
    
    /**
     * @Description TODO(根据mobile返回这个用户实体对象)
     * @return AtinUser
     */
    public AtinUser findOneByMobile(String mobile);

    /**
     * @Description TODO(根据id返回userInfo)
     * @return AtinUserInfo
     */
    public AtinUserInfo findUserInfoById(String openId);

    /**
     * @Description TODO(根据登录名返回AtinUser)
     * @return AtinUser
     */
    public AtinUser findOneByLoginName(String loginName);

    /**
     * @Description TODO(通过微信昵称查询用户)
     * @param nickName
     * @return
     */
    public List obscureSelectByNickName(String nickName);

    /**
     * Returns an Integer, not the AtinUser the other lookups return.
     */
    public Integer login(String loginName, String loginPwd);

    public String parseToCookieValue(AtinUser user);

    public AtinUser parseFromCookieValue(String cookieValue);

    /**
     * Returns a raw List and takes a boolean isNumber flag; the signature does not fix the element
     * type.
     */
    public List obsureByNameOrPhone(String queryStr, boolean isNumber, Integer agencyId);

	/**
	 * Has no parameters, so no filter can narrow the result.
	 */
	public List<AtinUser> findAll();

	Page<AtinUser> queryUserDtoList(AtinUser atinUser, Integer pageNo, Integer pageSize);

	/**
	 * @Description TODO(根据userId和agencyId获取组织结构信息列表)
	 * @param roleId
	 * 
	 * @param userId
	 * @return
	 */
	public List<OrganizationDto> getOrgnization(Integer roleId, Integer userId);

	/**
	 * @Description TODO(保存用户信息)
	 * @param user
	 * @param agencyId
	 * @param roleId
	 * @param roleIds
	 * @return
	 */
	boolean saveManager(AtinUser user, Integer agencyId, Integer roleId, List<Integer> roleIds);

	/**
	 * @Description TODO(更新用户状态)
	 * @param userId 用户id
	 * @param roleId 角色id
	 */
	boolean updateUserStatus(Integer userId, Integer roleId);

	/**
	 * @Description TODO(获取用户信息)
	 * @param userId 用户id
	 * @param roleIds 角色id
	 */
	SysUserPermissionHolder getPermissionHolder(Integer userId, List<Integer> roleIds);

	/**
	 * @Description TODO(根据邀请码查找一个对象)
	 * @param inviteCode
	 * @return
	 */
	AtinUser findOneByInvitCode(String inviteCode);

	/**
	 * @param openId
	 */
	AtinUser getUserByOpenId(String openId);

	/**
	 * 微信取消用户发送信息对通知
	 */
	void cancelUserSendMsgNum();
}
