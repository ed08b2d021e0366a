/*
 * Pairs a row id with a user id. AtinUserAgencyMapper returns lists of these for one agency id.
 */
package com.welrefen.karma.domain.model;

public class AtinUserAgency {
    private Integer id;
    private Integer userId;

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
}
