/*
 * Holds an Integer id and a domId string behind plain getters and setters, with no checks.
 */
package com.welrefen.karma.domain.model;

public class AtinPermission {
    private Integer id;
    private String domId;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getDomId() {
        return domId;
    }

    public void setDomId(String domId) {
        this.domId = domId;
    }
}
