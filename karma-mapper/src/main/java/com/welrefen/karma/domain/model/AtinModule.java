/*
 * Holds an Integer id and an Integer parent; parent is boxed, so a node can have a null parent.
 */
package com.welrefen.karma.domain.model;

public class AtinModule {
    private Integer id;
    private Integer parent;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getParent() {
        return parent;
    }

    public void setParent(Integer parent) {
        this.parent = parent;
    }
}
