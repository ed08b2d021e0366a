/*
 * Ties a user to a role and records an agency id and a parent id with it. AtinUserRolesMapper
 * queries these by user, role, agency and parent. All fields are nullable Integer wrappers, so an
 * unset id reads as null, not zero.
 */
package com.welrefen.karma.domain.model;

public class AtinUserRoles {
    private Integer id;
    private Integer userId;
    private Integer roleId;
    private Integer agencyId;
    /**
     * Passed together with the role and agency ids to selectUserIdsByRole, to find the users under
     * one parent.
     */
    private Integer parentId;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getRoleId() {
        return roleId;
    }

    public void setRoleId(Integer roleId) {
        this.roleId = roleId;
    }

    public Integer getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(Integer agencyId) {
        this.agencyId = agencyId;
    }

    public Integer getParentId() {
        return parentId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }
}
