/*
 * Holds a nullable Integer id and a companyName string, accessed only through plain getters and
 * setters.
 */
package com.welrefen.karma.domain.model;

public class AtinCompany {
    private Integer id;
    private String companyName;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
