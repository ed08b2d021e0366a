/*
 * Holds only a nullable Integer id behind a getter and setter.
 */
package com.welrefen.karma.domain.model;

public class AtinBank {
    private Integer id;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
