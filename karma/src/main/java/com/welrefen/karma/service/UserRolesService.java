package com.welrefen.karma.service;

import com.welrefen.karma.domain.model.AtinUserRoles;

import java.util.List;

/**
 * updateUserRoles and insertUserRoles take primitive int, so a null Integer argument fails on
 * unboxing before the call is made.
 */
public interface UserRolesService extends BaseService<AtinUserRoles> {

    /**
     * @Description TODO(根据用户openId修改对应角色)
     * @return int
     */
    public int updateUserRoles(int userId,int roleId);

    /**
     * @Description TODO(根据用户openId增加对应角色)
     * @return int
     */
    public int insertUserRoles(int userId,int roleId);

    public Integer selectRoleIdByUserId(Integer userId);

    public AtinUserRoles findByUserId(Integer userId);

    public List<AtinUserRoles> queryListByUserId(Integer userId);

    /**
     * Mixes Integer ids with a list of role ids; the user id and the current role id are adjacent,
     * so keep their order.
     */
    public Integer doUpdateUserRoles(Integer userId, Integer curRoleId, List<Integer> roleIds, Integer agencyId);
    
    /**
     * @Description TODO(根据userId查找是否存在用户角色信息)
     * @return
     */
    public AtinUserRoles findByUserIdAndRoleId(Integer userId);

}
