/*
 * Links a permission entry to a resource, which is named by a string and an id.
 * AtinRolesPermissionMapper.findByRoleIds returns lists of these for several role ids at once.
 */
package com.welrefen.karma.domain.model;

public class AtinRolesPermission {
    private Integer id;
    private String resource;
    /**
     * Kept apart from resource, so the name and the id can be set or left null independently.
     */
    private Integer resourceId;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public Integer getResourceId() {
        return resourceId;
    }

    public void setResourceId(Integer resourceId) {
        this.resourceId = resourceId;
    }
}
