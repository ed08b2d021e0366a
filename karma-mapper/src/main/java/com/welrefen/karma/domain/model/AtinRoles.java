/*
 * Carries only a role id. AtinRolesMapper reads and writes it through the shared id operations.
 */
package com.welrefen.karma.domain.model;

public class AtinRoles {
    private Integer id;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
