/*
 * Spring service for user-role rows (AtinUserRoles). Most calls pass straight through to
 * AtinUserRolesMapper, which is also supplied as the base mapper for the inherited BaseServiceImpl
 * operations. Only doUpdateUserRoles combines several mapper calls, and it starts from the row
 * found for the user.
 */
package com.welrefen.karma.service.impl;

import com.welrefen.karma.domain.model.AtinUserRoles;
import com.welrefen.karma.mapper.AtinUserRolesMapper;
import com.welrefen.karma.mapper.BaseMapper;
import com.welrefen.karma.service.UserRolesService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UserRolesServiceImpl extends BaseServiceImpl<AtinUserRoles> implements UserRolesService {
    @Autowired
    private AtinUserRolesMapper atinUserRolesMapper;

    @Override
    public BaseMapper<AtinUserRoles> getBaseMapper() {
        return atinUserRolesMapper;
    }

    @Override
    public int updateUserRoles(int userId, int roleId) {
        return atinUserRolesMapper.updateUserRoles(userId, roleId);
    }

    @Override
    public int insertUserRoles(int userId, int roleId) {
        return atinUserRolesMapper.insertUserRoles(userId, roleId);
    }

    @Override
    public Integer selectRoleIdByUserId(Integer userId) {
        AtinUserRoles userRoles = atinUserRolesMapper.findByUserId(userId);
        return userRoles.getRoleId();
    }

    @Override
    public AtinUserRoles findByUserId(Integer userId) {
        return atinUserRolesMapper.findByUserId(userId);
    }

	@Override
	public List<AtinUserRoles> queryListByUserId(Integer userId) {
		return atinUserRolesMapper.queryRolesByUserId(userId);
	}
	
	@Override
	public Integer doUpdateUserRoles(Integer userId,Integer curRoleId,List<Integer> roleIds,Integer agencyId) {
		AtinUserRoles atinUserRoles = atinUserRolesMapper.findByUserId(userId);
		// A new role id of 3 first runs updateStatusByUserId on the user's rows and then inserts
		// one row per entry in roleIds. Any other value only moves the existing row to the given
		// agency.
		if(curRoleId == 3){//修改到普通管理员
			//修改之前保存的角色状态
			atinUserRolesMapper.updateStatusByUserId(userId);
			
			for(int i=0; i<roleIds.size(); i++){
				// The fetched row serves as a template. Clearing its id makes each insertSelective
				// write a new row, so roleIds [4, 5] gives two rows that copy the other fields and
				// carry role ids 4 and 5.
				atinUserRoles.setId(null);
				atinUserRoles.setRoleId(roleIds.get(i));
				atinUserRolesMapper.insertSelective(atinUserRoles);
			}
			
		}else{
			atinUserRoles.setAgencyId(agencyId);
			atinUserRolesMapper.updateByPrimaryKeySelective(atinUserRoles);
		}
		// Returns 1 on both branches, whatever the mapper calls report.
		return 1;
	}

	@Override
	public AtinUserRoles findByUserIdAndRoleId(Integer userId) {
		return atinUserRolesMapper.findByUserIdAndRoleId(userId);
	}
	
}
