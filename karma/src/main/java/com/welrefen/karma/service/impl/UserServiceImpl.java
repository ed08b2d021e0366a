/*
 * Spring service for back-office users. It finds users by open id, mobile, login name or invite
 * code, checks logins, and turns a user into an encrypted cookie string and back. It also creates
 * and updates users together with their AtinUserRoles rows. Role ids drive scoping: queryUserIds,
 * getOrgnization and saveManager each branch on the role, and the first two read the agency id
 * stored on the caller's role row. getPermissionHolder turns a list of role ids into module and
 * module-element lists. All data access goes through the injected mappers, and the class keeps no
 * other state.
 */
package com.welrefen.karma.service.impl;

import com.alibaba.fastjson.JSON;
import com.welrefen.Tiny.page.bean.Page;
import com.welrefen.Tiny.util.CommonUtil;
import com.welrefen.Tiny.util.EncryptUtil;
import com.welrefen.karma.domain.model.AtinAgency;
import com.welrefen.karma.domain.model.AtinCompany;
import com.welrefen.karma.domain.model.AtinRolesPermission;
import com.welrefen.karma.domain.model.AtinUser;
import com.welrefen.karma.domain.model.AtinUserAgency;
import com.welrefen.karma.domain.model.AtinUserInfo;
import com.welrefen.karma.domain.model.AtinUserRoles;
import com.welrefen.karma.dto.OrganizationDto;
import com.welrefen.karma.mapper.AtinAgencyMapper;
import com.welrefen.karma.mapper.AtinCompanyMapper;
import com.welrefen.karma.mapper.AtinModuleMapper;
import com.welrefen.karma.mapper.AtinPermissionMapper;
import com.welrefen.karma.mapper.AtinRolesMapper;
import com.welrefen.karma.mapper.AtinRolesPermissionMapper;
import com.welrefen.karma.mapper.AtinUserAgencyMapper;
import com.welrefen.karma.mapper.AtinUserInfoMapper;
import com.welrefen.karma.mapper.AtinUserMapper;
import com.welrefen.karma.mapper.AtinUserRolesMapper;
import com.welrefen.karma.mapper.BaseMapper;
import com.welrefen.karma.service.UserService;
import com.welrefen.karma.service.exception.ServiceException;
import com.welrefen.karma.util.SysUserPermissionHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class UserServiceImpl extends BaseServiceImpl<AtinUser> implements UserService {

    /**
     * Spring injects all ten mappers. getBaseMapper gives userMapper to the inherited
     * BaseServiceImpl code, and the methods below use the others.
     */
    @Autowired
    private AtinUserMapper userMapper;
    @Autowired
    private AtinUserInfoMapper userInfoMapper;
    @Autowired
    private AtinUserRolesMapper userRolesMapper;
    @Autowired
    private AtinUserAgencyMapper userAgencyMapper;
    @Autowired
    private AtinRolesMapper rolesMapper;
    @Autowired
    private AtinCompanyMapper companyMapper;
    @Autowired
    private AtinAgencyMapper agencyMapper;
    @Autowired
    private AtinRolesPermissionMapper rolesPermissionMapper;
    @Autowired
    private AtinModuleMapper moduleMapper;
    @Autowired
    private AtinPermissionMapper permissionMapper;

    @Override
    public BaseMapper<AtinUser> getBaseMapper() {
        return userMapper;
    }

    @Override
    public AtinUser findOneByOpenId(String openId) {

        return userMapper.findOneByOpenId(openId);
    }

    @Override
    public Integer findUserIdByOpenId(String openId) {
        return userMapper.findUserIdByOpenId(openId);
    }

    @Override
    public Integer findUserByMobile(String mobile) {
        return userMapper.findUserByMobile(mobile);
    }

    @Override
    public AtinUser findOneByMobile(String mobile) {
        return userMapper.findOneByMobile(mobile);
    }

    @Override
    public List obscureSelectByNickName(String name) {
        List<AtinUser> users = userMapper.obscureSelectByNickName(name);
        return users;
    }

    @Override
    public AtinUserInfo findUserInfoById(String openid) {
        return userInfoMapper.findUserInfoByOpenId(openid);
    }

    /**
     * Returns the id of the user whose login name matches. Every failure is raised as an exception
     * instead of a null result.
     */
    @Override
    public Integer login(String loginName, String password) {

        // 检验用户名和密码不能为空
        Assert.hasText(loginName, "用户名为空");
        // Spring's Assert.hasText throws IllegalArgumentException for null, empty or
        // whitespace-only input, before any database lookup.
        Assert.hasText(password, "密码为空");

        // 根据用户名查找用户信息
        AtinUser user = this.findOneByLoginName(loginName);
        if (user == null) {
            throw new ServiceException("用户不存在");
        }

        // The checks run in order, so a disabled account (status 2) given a wrong password reports
        // the password error first. The password match ignores letter case.
        if (!password.equalsIgnoreCase(user.getPassword())) {
            throw new ServiceException("密码错误");
        }

        if (user.getStatus() == 2) {
            throw new ServiceException("用户名已停用");
        }

        return user.getId();

    }

    /***
     * 将user对象转换成可以存放到cookie中的字符串
     *
     * @param user
     */
    @Override
    public String parseToCookieValue(AtinUser user) {
        // A null user gives an empty string, which parseFromCookieValue maps back to null.
        if (user == null) {
            return "";
        }
        // fastjson serialises the user to JSON and EncryptUtil encrypts the result.
        // parseFromCookieValue undoes the two steps in reverse order.
        return EncryptUtil.encrypt(JSON.toJSONString(user));
    }

    @Override
    public AtinUser parseFromCookieValue(String cookieValue) {
        // Null or blank input returns null without trying to decrypt.
        if (!StringUtils.hasText(cookieValue)) {
            return null;
        }
        return JSON.parseObject(EncryptUtil.decrypt(cookieValue), AtinUser.class);
    }

    /**
     * Searches by name or phone only among users tied to the agency. These are users linked
     * through AtinUserAgency rows plus users holding role 5 in that agency.
     */
    @Override
    public List obsureByNameOrPhone(String queryStr, boolean isNumber, Integer agencyId) {

        //根据机构id查询用户与机构对应关系及3级用户对4级的关系
        List<AtinUserAgency> userAgencyList = userAgencyMapper.getUserAgencyListByAgencyId(agencyId);
        List<AtinUserRoles> userRolesList = userRolesMapper.queryRolesByAgencyIdAndRoleId(agencyId, 5);

        List<Integer> userIds = new ArrayList<>();
        List<AtinUser> users = new ArrayList<>();
        for (AtinUserAgency userAgency : userAgencyList) {
            userIds.add(userAgency.getUserId());
        }
        if (CommonUtil.isNotEmpty(userRolesList)) {
            for (AtinUserRoles userRoles : userRolesList) {
                // The contains check keeps each user id once when a user appears in both lists.
                if (!userIds.contains(userRoles.getUserId())) {
                    userIds.add(userRoles.getUserId());
                }
            }
        }

        if (userIds != null) {
            // isNumber is passed to the mapper together with the collected ids.
            users = userMapper.obscureSelectByNameOrPhone(queryStr, isNumber, userIds);

            List<AtinUser> atinUsers = new ArrayList<>();
            userIds.clear();

            for (AtinUser user : users) {
                userIds.add(user.getId());
            }
            if (CommonUtil.isNotEmpty(users) && users.size() > 5) {
                users = users.subList(0, 4);
            }
            return users;
        }

        return users;

    }

    @Override
    public AtinUser findOneByLoginName(String loginName) {
        return userMapper.findOneByLoginName(loginName);
    }

    @Override
    public List<AtinUser> findAll() {
        return userMapper.findAll();
    }

    /**
     * Builds one page of the users visible to the given user. The user's role row supplies the
     * role and agency that queryUserIds uses to pick the ids.
     */
    @Override
    public Page<AtinUser> queryUserDtoList(AtinUser user, Integer pageNo, Integer pageSize) {
        List<Integer> idList = new ArrayList<>();
        AtinUserRoles atinUserRoles = userRolesMapper.findByUserId(user.getId());
        //根据用户所在的角色, 和机构id查询用户id
        idList = queryUserIds(atinUserRoles.getRoleId(), atinUserRoles.getAgencyId());
        //把总页数和总条数放进分页对象里
        Page<AtinUser> result = new Page<AtinUser>(pageNo, pageSize);
        if (CommonUtil.isNotEmpty(idList)) {
            //根据所属用户id, 机构id, 和角色id查询页面所需的信息
            Integer count = userMapper.countByUserIds(idList);
            // The offset is (pageNo - 1) * pageSize, so pageNo counts from 1. For example, pageNo
            // 3 with pageSize 10 skips 20 rows.
            List<AtinUser> atinUserList = userMapper.selectUserListByUserIds(idList, (pageNo - 1) * pageSize, pageSize);


            if (CommonUtil.isNotEmpty(atinUserList)) {
                // Rounds up, so a count of 25 with pageSize 10 gives 3 pages. Totals and results
                // are set only when the fetched page is non-empty.
                result.setTotalPage(count % pageSize == 0 ? count / pageSize : count / pageSize + 1);
                result.setTotalRecord(count);
                result.setResults(atinUserList);
            }
        } else {
            // With no visible user ids the page reports zero records, zero pages and null results.
            result.setTotalRecord(0);
            result.setTotalPage(0);
            result.setResults(null);
        }

        return result;

    }


    /**
     * Maps a role to the user ids it can see. Role 1 passes null and 0 as the last two arguments
     * of selectUserIdsByRole, role 2 puts the agency id in the third slot, and any other role puts
     * it in the second.
     */
    private List<Integer> queryUserIds(Integer roleId, Integer agencyId) {
        List<Integer> idList = new ArrayList<>();
        List<AtinUserRoles> userRolesList = new ArrayList<>();
        //根据所在组织和身份查询相对应的用户
        switch (roleId) {
            case 1:
                userRolesList = userRolesMapper.selectUserIdsByRole(roleId, null, 0);
                break;
            case 2:
                userRolesList = userRolesMapper.selectUserIdsByRole(roleId, null, agencyId);
                break;
            default:
                userRolesList = userRolesMapper.selectUserIdsByRole(roleId, agencyId, null);
                break;
        }
        for (AtinUserRoles atinUserRoles : userRolesList) {
            idList.add(atinUserRoles.getUserId());
        }
        return idList;
    }

    @Override
    public List<OrganizationDto> getOrgnization(Integer roleId, Integer userId) {

        List<OrganizationDto> organizationDtoList = new ArrayList<>();
        // Role 1 lists every company. Role 2 lists the agencies of the company stored on the
        // user's role row, and any other role lists only the user's own agency. Each entry becomes
        // an OrganizationDto carrying the id and name.
        switch (roleId) {
            case 1:
                //查所有公司
                List<AtinCompany> companyList = new ArrayList<>();
                companyList = companyMapper.getAllCompany();
                for (AtinCompany atinCompany : companyList) {
                    OrganizationDto organizationDto = new OrganizationDto();
                    organizationDto.setId(atinCompany.getId());
                    organizationDto.setName(atinCompany.getCompanyName());
                    organizationDtoList.add(organizationDto);
                }
                break;
            case 2:
                //查登录用户所在公司的所有门店
                AtinUserRoles userRoles = userRolesMapper.findByUserId(userId);
                // For role 2 the row's agencyId value is used as the company id when filtering
                // agencies.
                Integer companyId = userRoles.getAgencyId();
                List<AtinAgency> agencyList = new ArrayList<>();
                agencyList = agencyMapper.getAllAgency(companyId);
                for (AtinAgency atinAgency : agencyList) {
                    OrganizationDto organizationDto = new OrganizationDto();
                    organizationDto.setId(atinAgency.getId());
                    organizationDto.setName(atinAgency.getAgencyName());
                    organizationDtoList.add(organizationDto);
                }
                break;

            default:
                //查询登录用户自身的门店
                AtinUserRoles atinUserRoles = userRolesMapper.findByUserId(userId);
                AtinAgency atinAgency = agencyMapper.selectByPrimaryKey(atinUserRoles.getAgencyId());
                OrganizationDto organizationDto = new OrganizationDto();
                organizationDto.setId(atinAgency.getId());
                organizationDto.setName(atinAgency.getAgencyName());
                organizationDtoList.add(organizationDto);

        }


        return organizationDtoList;
    }


    /**
     * Creates a user and the user's role rows. Returns false without writing anything when a user
     * with the same mobile already exists.
     */
    @Override
    public boolean saveManager(AtinUser user, Integer agencyId, Integer roleId, List<Integer> roleIds) {
        AtinUser existUser = userMapper.findOneByMobile(user.getMobile());
        AtinAgency atinAgency = new AtinAgency();
        if (existUser != null) {
            return false;
        }
        // The role row below reads user.getId() after this insert, so it depends on the insert
        // leaving the new id on the object.
        userMapper.insertSelective(user);

        AtinUserRoles atinUserRoles = new AtinUserRoles();
        atinUserRoles.setAgencyId(agencyId);
        atinUserRoles.setUserId(user.getId());

        // The new user's role follows from roleId. Role 1 gives role 2 with parent 0, and role 3
        // takes roleIds.get(0) as given. Any other role gives roleId + 1, so 2 gives 3. Outside
        // role 1, the parent is the agency's company id.
        switch (roleId) {
            case 1:
                atinUserRoles.setParentId(0);
                atinUserRoles.setRoleId(roleId + 1);
                break;
            case 3:
                atinAgency = agencyMapper.selectByPrimaryKey(agencyId);
                atinUserRoles.setParentId(atinAgency.getCompanyId());
                atinUserRoles.setRoleId(roleIds.get(0));
                break;
            default:
                atinAgency = agencyMapper.selectByPrimaryKey(agencyId);
                atinUserRoles.setParentId(atinAgency.getCompanyId());
                atinUserRoles.setRoleId(roleId + 1);
                break;
        }


        userRolesMapper.insertSelective(atinUserRoles);

        if (roleIds.size() > 1) {
            // Clearing the id lets the same object be inserted again as a second row with
            // roleIds.get(1). For role 1 the parent stays 0, since the agency was not loaded on
            // that branch.
            atinUserRoles.setId(null);
            atinUserRoles.setParentId(roleId == 1 ? 0 : atinAgency.getCompanyId());
            atinUserRoles.setRoleId(roleIds.get(1));
            userRolesMapper.insertSelective(atinUserRoles);
        }

        return true;
    }

    /**
     * Sets the user's status to 0. When the user has role rows, it also calls updateStatusByUserId
     * on them. Returns true whenever it completes.
     */
    @Override
    public boolean updateUserStatus(Integer userId, Integer roleId) {

        AtinUser user = userMapper.selectByPrimaryKey(userId);
        user.setStatus(0);
        userMapper.updateByPrimaryKeySelective(user);
        List<Integer> ids = new ArrayList<>();
        List<AtinUserRoles> atinUserRolesList = userRolesMapper.queryRolesByUserId(userId);
        if (CommonUtil.isNotEmpty(atinUserRolesList)) {
            for (AtinUserRoles atinUserRoles : atinUserRolesList) {
                ids.add(atinUserRoles.getId());
            }
            userRolesMapper.updateStatusByUserId(userId);
        }

        return true;
    }


    @Override
    public SysUserPermissionHolder getPermissionHolder(Integer userId, List<Integer> roleIds) {

        // Each guard returns the shared SysUserPermissionHolder.EMPTY: when there is no id, no
        // such user, or no roles.
        if (userId == null || userId == 0) {
            return SysUserPermissionHolder.EMPTY;
        }

        AtinUser user = userMapper.selectByPrimaryKey(userId);
        if (user == null) {
            return SysUserPermissionHolder.EMPTY;
        }

        if (CollectionUtils.isEmpty(roleIds)) {
            return SysUserPermissionHolder.EMPTY;
        }

        List<AtinRolesPermission> rolesPermissions = new ArrayList<>();
        rolesPermissions = rolesPermissionMapper.findByRoleIds(roleIds);

        List<Integer> moduleIds = new ArrayList<>();
        List<Integer> permissionIds = new ArrayList<>();

        // Resource "module" collects module ids and "moduleElement" collects permission ids. Rows
        // with any other resource are ignored.
        for (AtinRolesPermission rolesPermission : rolesPermissions) {
            if ("module".equals(rolesPermission.getResource())) {
                moduleIds.add(rolesPermission.getResourceId());
            }

            if ("moduleElement".equals(rolesPermission.getResource())) {
                permissionIds.add(rolesPermission.getResourceId());
            }
        }

        // 去除重复的id
        HashSet<Integer> moduleIdSet = new HashSet<Integer>();
        // Going through a HashSet drops ids granted by several roles, so [7, 7, 9] becomes two
        // ids. The list order afterwards follows the set, not the query.
        HashSet<Integer> permissionIdSet = new HashSet<Integer>();
        moduleIdSet.addAll(moduleIds);
        moduleIds.clear();
        moduleIds.addAll(moduleIdSet);

        permissionIdSet.addAll(permissionIds);
        permissionIds.clear();
        permissionIds.addAll(permissionIdSet);

        SysUserPermissionHolder holder = new SysUserPermissionHolder();

        // moduleMapper resolves the module ids and permissionMapper resolves the element ids.
        holder.setSysModuleList(moduleMapper.findByIdList(moduleIds));
        holder.setSysModuleElementList(permissionMapper.findByIdList(permissionIds));

        return holder;
    }

    @Override
    public AtinUser findOneByInvitCode(String invitCode) {
        return userMapper.findOneByInvitCode(invitCode);
    }

    @Override
    public AtinUser getUserByOpenId(String openId) {
        return userMapper.selectUserByOpenId(openId);
    }

    @Override
    public void cancelUserSendMsgNum() {
        userMapper.cancelUserSendMsgNum();
    }
}
